package unnamed;


public class ConverterFactory {
    public final XmlSerializerImpl registry;
    public final KeyValueStore<ClassScanner> cache;

    public ConverterFactory(XmlSerializerImpl registry) {
        this.cache = new ConcurrentCache<>();
        this.registry = registry;
    }

    public ClassScanner getConverter(Class type) throws Exception {
        // Scanners are built once per type and cached. Two threads that miss together may both
        // build one, and the last put wins.
        ClassScanner converter = cache.get(type);
        if (converter == null) {

            TypeDetail schema = registry.getSchema(type);
            if (registry.isPrimitiveValue(type)) {
                converter = new PrimitiveConverter(schema);
            } else {
                converter = new ClassScanner(schema, registry);
                // A class scanner that finds no annotated members is replaced by
                // DefaultConverter, which scans every field, unless the type is a collection.
                if (converter.isPrimitive() && !registry.isCollection(type)) {
                    converter = new DefaultConverter(schema, registry);
                }
            }
            cache.put(type, converter);

        }
        return converter;
    }

    public ClassScanner getScanner(Class type) throws Exception {
        return getConverter(type);
    }
}
