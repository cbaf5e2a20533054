/*
 * Tests the XML side of the three beans: reading attributes from a string, writing with
 * marshalBean and reading the file back unchanged, and the IOException that a malformed or invalid
 * document raises.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Reading the three elements from XML, writing them back, and the errors of a read.
 */
public class XmlTest {

/**
 * Hands each test a fresh folder that JUnit deletes afterwards.
 */
@Rule
public TemporaryFolder folder = new TemporaryFolder();

private static StringReader xml(String text){
  return new StringReader(text);
}

@Test
public void eachElementReadsItsAttributes() throws Exception {
  // The boolean turns validation on or off; with it off, a document with no DTD reads without
  // complaint.
  BuildparamBean buildparam = BuildparamBeanImpl.unmarshalBean(xml("<buildparam value=\"-O2\"/>"), false);
  assertEquals("-O2", buildparam.getValue());
  assertEquals("[Buildparam]", buildparam.idBean());

  InfoBean info = InfoBeanImpl.unmarshalBean(xml("<info reference=\"help.html\" type=\"html\"/>"), false);
  assertEquals("help.html", info.getReference());
  assertEquals("html", info.getType());
  assertEquals("[Info]", info.idBean());

  MapattributeBean named = MapattributeBeanImpl.unmarshalBean(xml("<mapattribute name=\"size\" brickref=\"b\"/>"), false);
  assertEquals("b", named.getBrickref());
  assertEquals("size", named.idBean());
  // An empty name makes idBean fall back to the fixed label "[Mapattribute]".
  MapattributeBean unnamed = MapattributeBeanImpl.unmarshalBean(xml("<mapattribute name=\"\"/>"), false);
  assertEquals("[Mapattribute]", unnamed.idBean());
}

@Test
public void writtenBeansReadBackTheSame() throws Exception {
  // Holds an ampersand, a less-than, quotes and a newline; the newline must be written as a
  // character reference, since a raw one would read back as a space.
  String awkward = "a & b < \"c\"\n";
  // One file serves all three beans; each marshalBean overwrites what the previous one wrote.
  File file = folder.newFile();

  BuildparamBean buildparam = new BuildparamBeanImpl();
  buildparam.setValue(awkward);
  buildparam.marshalBean(file);
  assertEquals(awkward, BuildparamBeanImpl.unmarshalBean(file).getValue());

  InfoBean info = new InfoBeanImpl();
  info.setReference(awkward);
  info.setType("type " + awkward);
  info.marshalBean(file);
  InfoBean infoRead = InfoBeanImpl.unmarshalBean(file);
  assertEquals(awkward, infoRead.getReference());
  assertEquals("type " + awkward, infoRead.getType());

  MapattributeBean mapattribute = new MapattributeBeanImpl();
  mapattribute.setName(awkward);
  mapattribute.setBrickref("brick " + awkward);
  mapattribute.marshalBean(file);
  MapattributeBean mapattributeRead = MapattributeBeanImpl.unmarshalBean(file);
  assertEquals(awkward, mapattributeRead.getName());
  assertEquals("brick " + awkward, mapattributeRead.getBrickref());
}

/**
 * Passes only if the read throws an IOException whose message carries the parse-error prefix; any
 * other exception escapes and fails the test.
 */
private static void assertUnreadable(String text, boolean validate){
  try {
    MapattributeBeanImpl.unmarshalBean(xml(text), validate);
    fail("read: " + text);
  }
  catch (IOException e) {
    assertTrue(e.getMessage(), e.getMessage().startsWith("Error parsing XML document: "));
  }
}

@Test
public void malformedOrInvalidDocumentsFailToRead() throws Exception {
  // An unclosed element is malformed, so it fails even with validation off; the same text
  // self-closed fails only with validation on, because it has no DTD.
  assertUnreadable("<mapattribute name=\"size\">", false);
  assertUnreadable("<mapattribute name=\"size\"/>", true);

  // The resolver is static, so the finally block below resets it to null to keep it from affecting
  // later reads.
  MapattributeBeanImpl.setEntityResolver(new EntityResolver(){
    public InputSource resolveEntity(String publicId, String systemId){
      // Returning null lets the parser open the system id itself.
      if (!systemId.endsWith("mapattribute.dtd"))
        return null;
      return new InputSource(xml("<!ELEMENT mapattribute EMPTY>"
          + "<!ATTLIST mapattribute name CDATA #IMPLIED brickref CDATA #IMPLIED>"));
    }
  });
  try {
    String doctype = "<!DOCTYPE mapattribute SYSTEM \"mapattribute.dtd\">";
    MapattributeBean valid = MapattributeBeanImpl.unmarshalBean(
        xml(doctype + "<mapattribute name=\"size\"/>"), true);
    assertEquals("size", valid.getName());
    // colour is not declared in the ATTLIST, so the validating read rejects it.
    assertUnreadable(doctype + "<mapattribute colour=\"red\"/>", true);
  }
  finally {
    MapattributeBeanImpl.setEntityResolver(null);
  }
}
}
