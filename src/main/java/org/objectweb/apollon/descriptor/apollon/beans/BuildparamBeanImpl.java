/*
 * Represents a buildparam descriptor node that can be read from XML with SAX, tell its listeners
 * about changes, and expose its children and its extension manager. unmarshalBean creates a new
 * bean and makes it its own current node and the parser's content, lexical and error handler, then
 * parses. startElement either passes events on to the current child node or reads the value
 * attribute of the first buildparam element. The listener list is guarded by the bean's monitor.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.objectweb.apollon.descriptor.apollon.BuildparamImpl;
import org.objectweb.apollon.descriptor.apollon.Unmarshallable;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Implementation du noeud Buildparam
 */
public class BuildparamBeanImpl extends BuildparamImpl implements BuildparamBean{
/*
* The list containing the xml structure.
*/
private  List orderedList = new ArrayList();
private  ArrayList buildparamListeners = new ArrayList();

/**
* this attribute is an object that is used to retrieve information about
* Apollon extensions and plug extended beans.
*/
private ExtensionManager _extManager;
/**
 * Each bean owns its own extension manager, built with a back reference so that handlers can reach
 * the bean.
 */
public BuildparamBeanImpl() {
    _extManager = new BuildparamExtensionManager(this);
}

public synchronized void addBuildparamListener(Listener l) {
  buildparamListeners.add(l);
}
public synchronized void removeBuildparamListener(BuildparamListener l) {
  buildparamListeners.remove(l);
}
/**
 * The listener list is copied under the lock and the listeners are called outside it. A listener
 * can therefore add or remove listeners during refreshData without disturbing this loop or
 * blocking other threads. All listeners receive the same event object.
 */
public void notifyListeners() {
  ModificationEvent modifEvent = new BuildparamModificationEvent(this);
  ArrayList lv = null;
  synchronized (this) {
    lv = (ArrayList) (buildparamListeners.clone());
  }
  for (int i = 0; i < lv.size(); i++) {
    ((Listener) lv.get(i)).refreshData(modifEvent);
  }
}
public ExtensionManager getExtensionManager(){
    return _extManager;
}
/**
 * String entries are reference keys resolved through IndexTable, and keys with no registered bean
 * are dropped. Any other entry is returned as it is, and the order of entries is kept.
 */
public List getChildrenList(){
  List result = new LinkedList();
  Iterator i = orderedList.iterator();
  while(i.hasNext()){
     Object child = i.next();
     if(child instanceof String){
       if(IndexTable.lookup((String) child) != null)
	 result.add(IndexTable.lookup((String) child));
     }
     else
       result.add(child);
  }
  return result;
}
public void setValue(String value) throws IllegalArgumentException{
  super.setValue(value);
}
private Unmarshallable zeus_currentUNode;
private Unmarshallable zeus_parentUNode;
private boolean         zeus_thisNodeHandled=false;
private boolean         hasDTD;
private boolean         validate;
private Map             namespaceMappings;
/**
 * The resolver is static, so it applies to every parser that unmarshalBean creates after it is
 * set, in all threads.
 */
private static EntityResolver entityResolver;
public static void setEntityResolver( EntityResolver resolver ) {
  entityResolver = resolver;
}
private static ErrorHandler errorHandler;
public void marshalBean( File file )
        throws IOException {
  marshal( file );
}
/**
 * Parses without validation and closes the reader in the finally block even when parsing throws.
 */
public static BuildparamBean unmarshalBean( File file )
        throws IOException {
  Reader reader = new FileReader( file );
  try {
    return unmarshalBean( reader, false );
  }
  finally {
    reader.close();
  }
}
public static BuildparamBean unmarshalBean( Reader reader, boolean validate )

        throws IOException {
  BuildparamBeanImpl buildparam = new BuildparamBeanImpl();
  buildparam.setValidating( validate );
  // The bean starts as its own current node with no parent, so startElement handles the root
  // element itself.
  buildparam.setCurrentUNode(  buildparam);
  buildparam.setParentUNode( null);
  XMLReader parser = null;
  // The parser class comes from the org.xml.sax.driver system property, and Xerces is used when
  // the property is not set.
  String parserClass = System.getProperty( "org.xml.sax.driver",
                                           "org.apache.xerces.parsers.SAXParser" );
  try {
    parser = XMLReaderFactory.createXMLReader( parserClass );
    if ( entityResolver != null )
      {
        parser.setEntityResolver( entityResolver );
      }
    parser.setErrorHandler(  buildparam );
    parser.setProperty("http://xml.org/sax/properties/lexical-handler",buildparam);
    parser.setContentHandler(  buildparam );
  }
  catch ( SAXException e ) {
    throw new IOException( "Could not load XML parser: " + e.getMessage() );
  }
  try {
    // Some parsers reject this feature. The failure is ignored and parsing continues with that
    // parser's default.
    parser.setFeature( "http://xml.org/sax/features/external-general-entities", false );
  }
  catch ( SAXException e ) {
    // parser does not allow turning off external entities
  }
  InputSource inputSource;
  inputSource = new InputSource( reader );
  try {
    parser.setFeature( "http://xml.org/sax/features/validation",
                       validate );
    // Namespace processing must be on so the parser fills in localName, which startElement
    // compares against.
    parser.setFeature( "http://xml.org/sax/features/namespaces", true );
    parser.setFeature("http://xml.org/sax/features/namespace-prefixes",false);
    parser.parse( inputSource );
    return buildparam;
  }
  catch ( SAXException e ) {
    throw new IOException( "Error parsing XML document: " + e.getMessage() );
  }
}
public void startElement( String namespaceURI, String localName, String qName,
                          Attributes atts )
        throws SAXException {
  Unmarshallable current;
  current = getCurrentUNode();
  // Events for nested elements are passed to whichever child node is current.
  if ( current != this ) {
    current.startElement(  namespaceURI,  localName,  qName,  atts );
  }
  else {
    // Because of the handled flag, only the first buildparam element seen at this level sets the
    // value, and later ones are ignored.
    if ( localName.equals( "buildparam" ) &&  !zeus_thisNodeHandled ) {
      int len;
      len = atts.getLength();
      for ( int i = 0; i < len; i++ ) {
        String attName;
        String attValue;

        attName = atts.getLocalName( i );
        attValue = atts.getValue( i );
        if ( attName.equals( "value" ) ) {
          setValue( attValue );
        }
      }
      zeus_thisNodeHandled = true;
    }
  }
}
public String idBean(){
  return "[Buildparam]";
}
}
