/*
 * Maps a primitive class such as int.class to a new serializer for that type, creating a fresh
 * instance on each call; boxed classes such as Integer.class get null, as does any other class.
 */
package unnamed;

public class PrimitiveCoderFactory implements ServiceLocator {
    @Override // unnamed.ServiceLocator
    public Serializer createService(Class clazz) throws Exception {
        if (clazz == Integer.TYPE) {
            return new IntCoder();
        }
        if (clazz == Boolean.TYPE) {
            return new BooleanCoder();
        }
        if (clazz == Long.TYPE) {
            return new LongCoder();
        }
        if (clazz == Double.TYPE) {
            return new DoubleCoder();
        }
        if (clazz == Float.TYPE) {
            return new FloatConverter();
        }
        if (clazz == Short.TYPE) {
            return new ShortCoder();
        }
        if (clazz == Byte.TYPE) {
            return new ByteCoder();
        }
        if (clazz == Character.TYPE) {
            return new CharCoder();
        }
        return null;
    }
}
