/*
 * Gathers Gson settings in one GsonBuilder through chained calls, then create() turns them into a
 * JsonSerializer. Registrations add up, and the builder can keep being used after create().
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;

/**
 * Configures a JsonSerializer: Gson type adapters, serializers and adapter factories.
 */
public class JsonSerializerBuilder {
    public final GsonBuilder builder = new GsonBuilder();

    public JsonSerializerBuilder addFactory(TypeAdapterFactory factory) {
        // A later factory does not replace earlier ones; Gson consults all registered factories.
        builder.registerTypeAdapterFactory(factory);
        return this;
    }

    public JsonSerializerBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        // Applies only to this exact type; Gson rejects an adapter object that is none of its
        // adapter, serializer, deserializer or instance-creator kinds.
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public JsonSerializerBuilder registerTypeHierarchyAdapter(Class<?> baseType, Object typeAdapter) {
        // Unlike registerTypeAdapter, this also covers every subclass of the base type.
        builder.registerTypeHierarchyAdapter(baseType, typeAdapter);
        return this;
    }

    /**
     * Lets NaN and the infinities be written instead of failing.
     */
    public JsonSerializerBuilder serializeSpecialFloatValues() {
        // Without this, Gson throws when it meets NaN or an infinity while writing.
        builder.serializeSpecialFloatingPointValues();
        return this;
    }

    /**
     * Each call builds a new Gson from every registration made so far.
     */
    public JsonSerializer create() {
        return new JsonSerializer(builder.create());
    }
}
