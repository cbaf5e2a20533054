package org.objectweb.apollon.descriptor.apollon;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A node of the descriptor that a parse hands its elements to.
 */
public interface Unmarshallable {
public void startElement( String namespaceURI, String localName, String qName,
                          Attributes atts )
        throws SAXException;
/**
 * The node that receives the next elements. The Impl classes only store and return it.
 */
public Unmarshallable getCurrentUNode();
public void setCurrentUNode( Unmarshallable currentUNode );
public void setParentUNode( Unmarshallable parentUNode );
}
