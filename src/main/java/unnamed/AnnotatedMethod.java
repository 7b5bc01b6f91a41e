/*
 * Wraps a reflected method together with the annotation that selected it and the method's full
 * annotation array, and exposes them through the MethodContact interface. Name and method type are
 * copied from the MethodInfo once, at construction. Declaring class, parameter types and return
 * type are read from the Method on each call. Annotation lookup by type is served from a cache
 * keyed by annotation type and filled on first use.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;


public class AnnotatedMethod implements MethodContact
{
    public final KeyValueStore<Annotation> annotationCache;
    public final Method method;
    public final String name;
    public final MethodType methodType;
    public final Annotation annotation;
    public final Annotation[] annotations;
    
    public AnnotatedMethod(final MethodInfo methodInfo, final Annotation annotation, final Annotation[] annotations) {
        this.annotationCache = new ConcurrentCache<Annotation>();
        this.method = methodInfo.getMethod();
        this.name = methodInfo.getName();
        this.methodType = methodInfo.getMethodType();
        this.annotation = annotation;
        this.annotations = annotations;
    }
    
    @Override
    public Class getDeclaringClass() {
        return this.method.getDeclaringClass();
    }
    
    @Override
    public Class[] getParameterTypes() {
        return ReflectionUtil.getParameterDependents(this.method);
    }
    
    @Override
    public Class getDependent() {
        return ReflectionUtil.getReturnDependent(this.method);
    }
    
    /**
     * On the first lookup the cache is empty, so every annotation in the array is stored under its
     * annotationType; later calls go straight to fetch. If the array is empty, the cache stays
     * empty and the fill loop runs again on every call.
     */
    @Override
    public <T extends Annotation> T getAnnotation(final Class<T> clazz) {
        if (this.annotationCache.isEmpty()) {
            for (final Annotation annotation : this.annotations) {
                this.annotationCache.cache(annotation.annotationType(), annotation);
            }
        }
        return (T)this.annotationCache.fetch(clazz);
    }
    
    @Override
    public Annotation getAnnotation() {
        return this.annotation;
    }
    
    @Override
    public Method getMethod() {
        if (!this.method.isAccessible()) {
            this.method.setAccessible(true);
        }
        return this.method;
    }
    
    @Override
    public MethodType getMethodType() {
        return this.methodType;
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public Class getType() {
        return this.method.getReturnType();
    }
    
    @Override
    public String toString() {
        return this.method.toGenericString();
    }
}
