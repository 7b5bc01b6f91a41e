/*
 * Plugs an XmlSerializer into Retrofit as a converter factory. For plain Class types it returns
 * converters that read response bodies and write request bodies with the serializer. For any other
 * type it returns null, which lets Retrofit try the next factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;

@Deprecated
public final class SerializerConverterFactory
    extends Converter.Factory {
  public final XmlSerializer serializer;
  public final boolean lenient;

  public SerializerConverterFactory(XmlSerializer serializer, boolean z) {
    this.serializer = serializer;
    lenient = z;
  }

  /**
   * create always passes lenient as false. Only the constructor can enable it, and only response
   * converters receive it.
   */
  public static SerializerConverterFactory create(XmlSerializer serializer) {
    if (serializer == null) {
      throw new NullPointerException("serializer == null");
    }
    return new SerializerConverterFactory(serializer, false);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Parameterized types such as List<Foo> are not Class instances, so they get no converter
    // here.
    if (!(type instanceof Class)) {
      return null;
    }
    Class clazz = (Class) type;
    return new XmlResponseBodyConverter<>(clazz, serializer, lenient);
  }

  @Override
  @Nullable
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    if (!(type instanceof Class)) {
      return null;
    }
    return new XmlRequestBodyConverter<>(serializer);
  }
}
