/*
 * Reads and writes a node's text value for a field, turning text into an object through a property
 * lookup and an ObjectConverter. Plain nodes have their value read directly. Reference nodes first
 * ask the converter for a cached instance; if that instance is not valid, the value is read and
 * stored into it. Text equal to the default value is returned as that text without conversion.
 * Reading into an existing object is refused.
 */
package unnamed;

import org.simpleframework.xml.core.PersistenceException;

public class ValueConverter2 implements NodeConverter {

   public final ObjectConverter converter;
   public final String defaultValue;
   public final FieldType contact;
   public final SerializationContext label;
   public final Class type;

   public ValueConverter2(SerializationContext label, FieldType contact) {
      this(label, contact, null);
   }
   public ValueConverter2(SerializationContext label, FieldType contact, String defaultValue) {
      this.converter = new ObjectConverter(label, contact);
      this.type = contact.getType();
      this.label = label;
      this.defaultValue = defaultValue;
      this.contact = contact;
   }
   @Override
   public Object read(InputNode source) throws Exception {
      return source.isReference() ? readCached(source) : readValue(source, type);
   }

   public final Object readCached(InputNode node) throws Exception {
      ValueInstance result = converter.read(node);
      if (result.isValid()) {
         return result.getValue();
      }
      // When the cached instance has no valid value, the freshly read value is stored into it
      // before being returned.
      return readResult(node, result);
   }

   @Override
   public Object read(InputNode source, Object value) throws Exception {
      if (value != null) {
         throw new PersistenceException("Can not read existing %s for %s", type, contact);
      }
      return read(source);
   }

   public Object readValue(InputNode node, Class type) throws Exception {
      String value = node.getValue();

      if (value == null) {
         return null;
      }
      // When the text matches the default, the default string itself is returned, even if the
      // field type is not String.
      if (defaultValue != null) {
         if (value.equals(defaultValue)) {
            return defaultValue;
         }
      }
      return readProperty(value, type);
   }

   public final Object readResult(InputNode node, ValueInstance result) throws Exception {
      Object value = readValue(node, type);
      if (result != null) {
         result.setValue(value);
      }
      return value;
   }

   public final Object readProperty(String text, Class type) throws Exception {
      // The raw text is first resolved through the context's properties; if no property is found,
      // null is returned rather than the raw text.
      String property = label.getProperty(text);

      if (property != null) {
         return converter.readValue(property, type);
      }
      return null;
   }

   @Override
   public void write(OutputNode node, Object source) throws Exception {
      String value = converter.writeValue(source);

      // A null written value leaves the node's value unset.
      if (value != null) {
         node.setValue(value);
      }
   }
}
