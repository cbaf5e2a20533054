/*
 * Represents an info descriptor node that can be read from XML with SAX, tell its listeners about
 * changes, and expose its children and its extension manager. unmarshalBean creates a new bean and
 * installs it as its own current node and as the parser's content, lexical and error handler
 * before parsing. startElement either passes events on to the current child node or reads the
 * reference and type attributes of the first info element. The listener list is guarded by the
 * bean's monitor.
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

import org.objectweb.apollon.descriptor.apollon.InfoImpl;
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
 * Implementation du noeud Info
 */
public class InfoBeanImpl extends InfoImpl implements InfoBean{
/*
* The list containing the xml structure.
*/
private  List orderedList = new ArrayList();
private  ArrayList infoListeners = new ArrayList();

/**
* this attribute is an object that is used to retrieve information about
* Apollon extensions and plug extended beans.
*/
private ExtensionManager _extManager;
/**
 * Each bean gets its own extension manager, which holds a back reference to this bean.
 */
public InfoBeanImpl() {
    _extManager = new InfoExtensionManager(this);
}

public synchronized void addInfoListener(Listener l) {
  infoListeners.add(l);
}
public synchronized void removeInfoListener(InfoListener l) {
  infoListeners.remove(l);
}
/**
 * The listeners are copied under the lock and called outside it, so refreshData may change the
 * listener list without breaking this loop. One event object is shared by all calls.
 */
public void notifyListeners() {
  ModificationEvent modifEvent = new InfoModificationEvent(this);
  ArrayList lv = null;
  synchronized (this) {
    lv = (ArrayList) (infoListeners.clone());
  }
  for (int i = 0; i < lv.size(); i++) {
    ((Listener) lv.get(i)).refreshData(modifEvent);
  }
}
public ExtensionManager getExtensionManager(){
    return _extManager;
}
/**
 * String entries are reference keys looked up in IndexTable, and unresolved keys are skipped.
 * Other entries are added directly, and the stored order is kept.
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
public void setReference(String reference) throws IllegalArgumentException{
  super.setReference(reference);
}
public void setType(String type) throws IllegalArgumentException{
  super.setType(type);
}
private Unmarshallable zeus_currentUNode;
private Unmarshallable zeus_parentUNode;
private boolean         zeus_thisNodeHandled=false;
private boolean         hasDTD;
private boolean         validate;
private Map             namespaceMappings;
/**
 * The resolver is shared by all instances and takes effect for parsers created after it is set.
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
 * Always parses without validation. The finally block closes the file reader whether parsing
 * succeeds or throws.
 */
public static InfoBean unmarshalBean( File file )
        throws IOException {
  Reader reader = new FileReader( file );
  try {
    return unmarshalBean( reader, false );
  }
  finally {
    reader.close();
  }
}
public static InfoBean unmarshalBean( Reader reader, boolean validate )

        throws IOException {
  InfoBeanImpl info = new InfoBeanImpl();
  info.setValidating( validate );
  // Making the bean its own current node with no parent lets startElement treat the root element
  // as this node.
  info.setCurrentUNode(  info);
  info.setParentUNode( null);
  XMLReader parser = null;
  // The SAX driver named in the org.xml.sax.driver system property is used, with Xerces as the
  // default.
  String parserClass = System.getProperty( "org.xml.sax.driver",
                                           "org.apache.xerces.parsers.SAXParser" );
  try {
    parser = XMLReaderFactory.createXMLReader( parserClass );
    if ( entityResolver != null )
      {
        parser.setEntityResolver( entityResolver );
      }
    parser.setErrorHandler(  info );
    parser.setProperty("http://xml.org/sax/properties/lexical-handler",info);
    parser.setContentHandler(  info );
  }
  catch ( SAXException e ) {
    throw new IOException( "Could not load XML parser: " + e.getMessage() );
  }
  try {
    // Parsers that do not support this feature throw, and parsing then continues with their
    // default behaviour.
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
    // With namespaces on, localName is filled in, and it is the name that startElement checks.
    parser.setFeature( "http://xml.org/sax/features/namespaces", true );
    parser.setFeature("http://xml.org/sax/features/namespace-prefixes",false);
    parser.parse( inputSource );
    return info;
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
  // Nested elements are handled by whichever child node is current.
  if ( current != this ) {
    current.startElement(  namespaceURI,  localName,  qName,  atts );
  }
  else {
    // The handled flag limits attribute reading to the first info element. Each attribute is
    // tested against both names, so one carrying either name is applied and any other is skipped.
    if ( localName.equals( "info" ) &&  !zeus_thisNodeHandled ) {
      int len;
      len = atts.getLength();
      for ( int i = 0; i < len; i++ ) {
        String attName;
        String attValue;

        attName = atts.getLocalName( i );
        attValue = atts.getValue( i );
        if ( attName.equals( "reference" ) ) {
          setReference( attValue );
        }
        if ( attName.equals( "type" ) ) {
          setType( attValue );
        }
      }
      zeus_thisNodeHandled = true;
    }
  }
}
public String idBean(){
  return "[Info]";
}
}
