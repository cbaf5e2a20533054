/*
 * Reads the mapattribute file named by the first argument into a bean, prints its label and brick
 * reference, renames it, tells a listener and writes the bean to the file named by the second
 * argument.
 */
import java.io.File;

import org.objectweb.apollon.descriptor.apollon.beans.MapattributeBean;
import org.objectweb.apollon.descriptor.apollon.beans.MapattributeBeanImpl;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Reads a mapattribute, renames it, tells a listener and writes it back:
 * MapattributeExample in.xml out.xml
 */
public class MapattributeExample {
public static void main(String[] args) throws Exception {
  MapattributeBean bean = MapattributeBeanImpl.unmarshalBean(new File(args[0]));
  System.out.println("label: " + bean.idBean());
  System.out.println("brickref: " + bean.getBrickref());
  bean.addMapattributeListener(new Listener(){
    public void refreshData(ModificationEvent event){
      System.out.println("changed: " + ((MapattributeBean) event.getSource()).idBean());
    }
  });
  bean.setName("colour of the label");
  // The event's source is this bean, so the listener prints the new name.
  bean.notifyListeners();
  bean.marshalBean(new File(args[1]));
}
}
