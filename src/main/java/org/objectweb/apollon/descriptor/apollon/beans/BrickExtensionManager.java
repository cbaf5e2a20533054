/*
 * Loads and caches extension handlers for one brick bean. Each handler class is found by
 * reflection from a dotted name, created, and given this manager. Lookups search the cache first
 * and load a class only on a miss, so later requests for the same name reuse that instance.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

public class BrickExtensionManager implements ExtensionManager {
private BrickBean _source;
private List extensionList;

public BrickExtensionManager(BrickBean source){
    _source = source;
    extensionList = new LinkedList();
}
public Bean getSource(){
    return _source;
}
/**
 * A handler matches when its toString ends with the requested name. On a miss, one load is tried
 * and only the newly appended entry is checked. The result is null if loading failed or if that
 * entry's text does not match.
 */
public Extension getExtensionByName(String wantedExtension){
    Extension extension = null;
    Iterator i = extensionList.iterator();
    while(i.hasNext()){
    extension = (Extension) i.next();
    if(extension.toString().endsWith(wantedExtension))
        return extension;
    }
    // not loaded yet: load the handler class, then check the one it added, if any
    int loaded = extensionList.size();
    addExtension(wantedExtension);
    if(extensionList.size() == loaded)
        return null;
    extension = (Extension) extensionList.get(loaded);
    if(extension.toString().endsWith(wantedExtension))
        return extension;
    return null;
}
public void addExtension(String wantedExtensionClass){
        try{
          // For "x.Y" this loads org.objectweb.apollon.descriptor.apollon.x.BrickYHandler. A name
          // with no dot makes substring throw, and the catch then leaves the list unchanged.
          Extension extension = (Extension) Class.forName("org.objectweb.apollon.descriptor.apollon."+wantedExtensionClass.substring(0,wantedExtensionClass.lastIndexOf("."))+".Brick"+wantedExtensionClass.substring(wantedExtensionClass.lastIndexOf(".")+1)+"Handler").newInstance();
          extension.setManager(this);
          extensionList.add(extension);
        }catch(Exception e){e.printStackTrace();}
}
}
