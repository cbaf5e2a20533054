/*
 * Tests the beans' listeners, brick references and extensions through their interfaces, with a
 * minimal brick and a listener that records each event. Brick references resolve through the
 * static IndexTable, so ids registered here stay visible to later reads. Extension lookups load
 * the handler classes of the handlers package by name.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.objectweb.apollon.descriptor.apollon.handlers.BrickEchoHandler;
import org.objectweb.apollon.descriptor.apollon.handlers.MapattributeEchoHandler;
import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Listeners, brick references and extensions, as a caller of the beans uses them.
 */
public class BeansTest {

/**
 * A brick with no extension manager and no children, labelled "[Brick]"; each call makes a
 * distinct object, so assertSame can tell two of them apart.
 */
private static BrickBean brick(){
  return new BrickBean(){
    public ExtensionManager getExtensionManager(){ return null; }
    public List getChildrenList(){ return Collections.EMPTY_LIST; }
    public void notifyListeners(){}
    public String idBean(){ return "[Brick]"; }
  };
}

/**
 * Keeps each event it is told of; with removeFrom set it unregisters itself from inside
 * refreshData, which checks that notification survives the listener list changing mid-loop.
 */
private static class Recorder implements MapattributeListener {
  List events = new ArrayList();
  MapattributeBean removeFrom;
  public void refreshData(ModificationEvent event){
    events.add(event);
    if(removeFrom != null)
      removeFrom.removeMapattributeListener(this);
  }
}

@Test
public void listenersAddedAreToldUntilRemoved() {
  MapattributeBean bean = new MapattributeBeanImpl();
  Recorder recorder = new Recorder();
  bean.addMapattributeListener(recorder);
  bean.notifyListeners();
  assertEquals(1, recorder.events.size());
  ModificationEvent event = (ModificationEvent) recorder.events.get(0);
  assertTrue(event instanceof MapattributeModificationEvent);
  assertSame(bean, event.getSource());

  bean.removeMapattributeListener(recorder);
  bean.notifyListeners();
  assertEquals(1, recorder.events.size());
}

@Test
public void aListenerRemovingItselfLetsTheOthersBeTold() {
  MapattributeBean bean = new MapattributeBeanImpl();
  Recorder leaving = new Recorder();
  leaving.removeFrom = bean;
  Recorder staying = new Recorder();
  bean.addMapattributeListener(leaving);
  bean.addMapattributeListener(staying);
  // The first notification tells both and removes leaving; the second tells only staying, which
  // gives counts of one and two.
  bean.notifyListeners();
  bean.notifyListeners();
  assertEquals(1, leaving.events.size());
  assertEquals(2, staying.events.size());
}

@Test
public void brickrefsResolveThroughIndexTable() throws Exception {
  Bean first = brick();
  Bean second = brick();
  // Registering the ids before the read lets pullBrickref resolve them; the registry is static, so
  // these entries outlive this test.
  IndexTable.register("first brick", first);
  IndexTable.register("second brick", second);
  MapattributeBean bean = MapattributeBeanImpl.unmarshalBean(
      new StringReader("<mapattribute name=\"size\" brickref=\"first brick\"/>"), false);
  assertSame(first, bean.pullBrickref());
  assertEquals(Collections.singletonList(first), bean.getChildrenList());

  bean.setBrickref("second brick");
  assertSame(second, bean.pullBrickref());
  assertEquals(Collections.singletonList(second), bean.getChildrenList());

  // An id with no bean resolves to null and leaves the children list empty rather than holding
  // null.
  bean.setBrickref("no such brick");
  assertNull(bean.pullBrickref());
  assertTrue(bean.getChildrenList().isEmpty());
}

@Test
public void managersLoadAHandlerByNameOnce() {
  // The same name loads a different class for each manager: MapattributeEchoHandler for the
  // mapattribute bean and BrickEchoHandler for the brick.
  ExtensionManager[] managers = { new MapattributeBeanImpl().getExtensionManager(),
                                  new BrickExtensionManager(brick()) };
  Class[] handlers = { MapattributeEchoHandler.class, BrickEchoHandler.class };
  for (int i = 0; i < managers.length; i++) {
    Extension extension = managers[i].getExtensionByName("handlers.Echo");
    assertSame(handlers[i], extension.getClass());
    // The cast holds for both because BrickEchoHandler extends MapattributeEchoHandler; setManager
    // must have been handed the manager that loaded it.
    assertSame(managers[i], ((MapattributeEchoHandler) extension).manager);
    // A second lookup answers the very object loaded first, so each name loads once per manager.
    assertSame(extension, managers[i].getExtensionByName("handlers.Echo"));
  }
}

@Test
public void managersAnswerNullForAHandlerNotFound() {
  ExtensionManager[] managers = { new MapattributeBeanImpl().getExtensionManager(),
                                  new BuildparamBeanImpl().getExtensionManager(),
                                  new InfoBeanImpl().getExtensionManager(),
                                  new BrickExtensionManager(brick()) };
  for (int i = 0; i < managers.length; i++) {
    // A name without the package part, or one naming no class, answers null rather than throwing.
    assertNull(managers[i].getExtensionByName("Echo"));
    assertNull(managers[i].getExtensionByName("handlers.Missing"));
  }
  // loaded, but its text does not end with the name
  assertNull(managers[1].getExtensionByName("handlers.Echo"));
}
}
