package org.objectweb.apollon.descriptor.apollon;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * The info element: its attributes, its nodes while it is parsed, and its writing as XML.
 */
public class InfoImpl extends DefaultHandler2 implements Unmarshallable {
/**
 * Null means absent. marshal writes only the attributes that are non-null.
 */
private String reference;
private String type;
private Unmarshallable currentUNode;
private Unmarshallable parentUNode;
private boolean validate;

public String getReference(){
  return reference;
}
public void setReference(String reference) throws IllegalArgumentException{
  this.reference = reference;
}
public String getType(){
  return type;
}
public void setType(String type) throws IllegalArgumentException{
  this.type = type;
}
public Unmarshallable getCurrentUNode(){
  return currentUNode;
}
public void setCurrentUNode( Unmarshallable currentUNode ){
  this.currentUNode = currentUNode;
}
public void setParentUNode( Unmarshallable parentUNode ){
  this.parentUNode = parentUNode;
}
public void setValidating( boolean validate ){
  this.validate = validate;
}
/**
 * With validation on, a validity error, such as a missing DTD, fails the parse.
 */
public void error( SAXParseException e ) throws SAXException{
  // Without validation the error is dropped and the parse goes on. Malformed XML still fails,
  // because fatalError is not overridden.
  if ( validate )
    throw e;
}
/**
 * Writes the attributes that are set, in the platform default charset that unmarshalBean(File)
 * reads with.
 */
public void marshal( File file ) throws IOException{
  Writer out = new FileWriter( file );
  try {
    out.write( "<info" );
    // Each null attribute is left out, so with both null the output is <info/>.
    if ( reference != null )
      out.write( " reference=\"" + escape( reference ) + "\"" );
    if ( type != null )
      out.write( " type=\"" + escape( type ) + "\"" );
    out.write( "/>\n" );
  }
  finally {
    // Closing in finally releases the file even when a write fails.
    out.close();
  }
}
/**
 * Escapes what an attribute value can't hold as it is, white space included, so it reads back
 * unchanged.
 */
private static String escape( String text ){
  StringBuffer result = new StringBuffer();
  for ( int i = 0; i < text.length(); i++ ) {
    char c = text.charAt( i );
    // '>' and '\'' need no escape inside a double-quoted value. Whitespace goes out as a
    // reference, so "a\tb" becomes "a&#9;b".
    if ( c == '&' )
      result.append( "&amp;" );
    else if ( c == '<' )
      result.append( "&lt;" );
    else if ( c == '"' )
      result.append( "&quot;" );
    else if ( c == '\n' || c == '\r' || c == '\t' )
      result.append( "&#" + (int) c + ";" );
    else
      result.append( c );
  }
  return result.toString();
}
}
