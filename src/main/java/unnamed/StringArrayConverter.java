/*
 * Converts between a delimited string and an array of componentType. The ArrayTokenizer splits or
 * joins the text, and the element Serializer converts each piece. Reading creates an array with
 * exactly one slot per token.
 */
package unnamed;

import java.lang.reflect.Array;

public class StringArrayConverter implements Serializer {

    public final Serializer converter;
    public final Class componentType;
    public final ArrayTokenizer splitter;

    public StringArrayConverter(Serializer converter, Class componentType) {
        this.splitter = new ArrayTokenizer();
        this.converter = converter;
        this.componentType = componentType;
    }

    @Override
    public Object deserialize(String source) throws Exception {
        String[] list = splitter.split(source);
        int size = list.length;

        return readArray(list, size);
    }

    public final Object readArray(String[] list, int size) throws Exception {
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Object value = converter.deserialize(list[i]);
            // A null element result leaves the slot at its default, null for object arrays or zero
            // for primitive ones. Array.set would reject null for a primitive slot.
            if (value != null) {
                Array.set(array, i, value);
            }
        }
        return array;
    }

    @Override
    public String serialize(Object source) throws Exception {
        int size = Array.getLength(source);

        return writeArray(source, size);
    }

    public final String writeArray(Object source, int size) throws Exception {
        String[] array = new String[size];

        for (int i = 0; i < size; i++) {
            Object item = Array.get(source, i);
            // Null items stay null in the string array and are passed to join that way.
            if (item != null) {
                array[i] = converter.serialize(item);
            }
        }
        return splitter.join(array);
    }
}
