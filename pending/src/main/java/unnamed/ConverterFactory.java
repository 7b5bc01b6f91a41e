package unnamed;

import org.simpleframework.xml.util.ConcurrentCache;

public class ConverterFactory {
    public final XmlSerializerImpl registry;
    public final KeyValueStore<Converter> cache;

    public ConverterFactory(XmlSerializerImpl registry) {
        this.cache = new ConcurrentCache<>();
        this.registry = registry;
    }

    public Converter getConverter(Class type) throws Exception {
        // Converters are built once per type and cached. Two threads that miss together may both
        // build one, and the last put wins.
        Converter converter = cache.get(type);
        if (converter == null) {

            Schema schema = registry.getSchema(type);
            if (registry.isPrimitiveValue(type)) {
                converter = new PrimitiveConverter(schema);
            } else {
                converter = new ObjectConverter(schema, registry);
                // An object converter that reports itself primitive is replaced by
                // DefaultConverter, unless the type is a collection.
                if (converter.isPrimitive() && !registry.isCollection(type)) {
                    converter = new DefaultConverter(schema, registry);
                }
            }
            cache.put(type, converter);

        }
        return converter;
    }
}
