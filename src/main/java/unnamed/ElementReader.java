/*
 * Every method takes the XmlInputNode to start from and may throw Exception; readChild comes in
 * two forms, one of which also takes a name.
 */
package unnamed;

/**
 * Reads the document for its element nodes: their children, their text, and skipping.
 */
public interface ElementReader {
    XmlInputNode readChild(XmlInputNode from) throws Exception;

    XmlInputNode readChild(XmlInputNode from, String name) throws Exception;

    String readValue(XmlInputNode from) throws Exception;

    boolean isEmpty(XmlInputNode from) throws Exception;

    void skip(XmlInputNode from) throws Exception;
}
