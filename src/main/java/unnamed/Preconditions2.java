package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null and equality checks that compiled Kotlin code runs on parameters, expression values and
 * late-initialized properties. A failed check throws at once.
 */
public class Preconditions2 {

    protected Preconditions2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwUninitializedProperty(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitializedProperty(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedProperty(propertyName);
    }
}
