/*
 * The static bridge of the tag script runtime. evaluate reduces statements to values within a
 * scope, and executeStatements runs a block and passes control signals up. toObject, toBundle and
 * toValue convert between script values and Java objects. The CompletionSignal constants stand for
 * undefined, null, break, continue and return, and they are compared by identity.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs statements of the tag script runtime and converts between script values and plain Java
 * objects.
 */
public final class Evaluator {
    private Evaluator() {
    }

    /**
     * Runs value when it is a statement (until a plain value comes out); other values stand for
     * themselves.
     */
    public static Value<?> evaluate(SymbolScope scope, Value<?> value) {
        // A statement may return another statement, so running repeats until a value that is not a
        // statement comes out.
        Value<?> result = value;
        while (result instanceof Statement) {
            result = ((Statement) result).run(scope);
        }
        // A null result throws IllegalStateException.
        com.google.android.gms.common.internal.Preconditions.checkState(result != null);
        return result;
    }

    /**
     * The value an argument stands for before a function gets it.
     */
    public static Value<?> resolve(SymbolScope scope, Value<?> value) {
        // Arguments are resolved exactly as evaluate does it.
        return evaluate(scope, value);
    }

    /**
     * Runs the statements in order; stops at break, continue or return and hands that signal back,
     * else gives undefined.
     */
    public static CompletionSignal executeStatements(SymbolScope scope, List<?> statements) {
        for (Object statement : statements) {
            Value<?> result = evaluate(scope, (Value<?>) statement);
            // Other results, including plain values and NULL, are dropped and the loop goes on; an
            // empty list gives UNDEFINED.
            if (result instanceof CompletionSignal) {
                CompletionSignal signal = (CompletionSignal) result;
                if (signal == CompletionSignal.BREAK || signal == CompletionSignal.CONTINUE
                        || signal.isReturn()) {
                    return signal;
                }
            }
        }
        return CompletionSignal.UNDEFINED;
    }

    public static boolean isNull(Value<?> value) {
        return value == CompletionSignal.NULL;
    }

    public static boolean isUndefined(Value<?> value) {
        return value == CompletionSignal.UNDEFINED;
    }

    public static boolean isReference(Value<?> value) {
        return value != null && value.isReference();
    }

    /**
     * The script object as a Bundle: text, numbers and booleans as such, objects as nested
     * bundles, lists as lists of plain objects, undefined and null as null.
     */
    public static Bundle toBundle(Map<String, Value<?>> map) {
        Bundle bundle = new Bundle();
        // A null map gives an empty bundle, not null.
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, Value<?>> entry : map.entrySet()) {
            Object value = toObject(entry.getValue());
            String key = entry.getKey();
            if (value == null) {
                // Undefined and null entries are stored as a null string under their key.
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Map) {
                // toObject gives a Map only for a FunctionValue2, so this cast holds; the nested
                // bundle is built from the original script map, not from the converted one.
                bundle.putBundle(key, toBundle(((FunctionValue2) entry.getValue()).getValue()));
            } else if (value instanceof Serializable) {
                // toObject returns lists as ArrayList, which is Serializable, so lists are stored
                // here.
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // Any value that is neither serializable nor one of the kinds above is stored as
                // its toString text.
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }

    /**
     * The plain Java object a script value holds.
     */
    public static Object toObject(Value<?> value) {
        if (value == null || value == CompletionSignal.UNDEFINED || value == CompletionSignal.NULL) {
            return null;
        }
        if (value instanceof ListValue) {
            ArrayList<Object> list = new ArrayList<>();
            // Items convert recursively, e.g. a list of a number and undefined becomes a list of
            // that number and null.
            for (Value<?> item : ((ListValue) value).getItems()) {
                list.add(toObject(item));
            }
            return list;
        }
        if (value instanceof FunctionValue2) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Value<?>> entry : ((FunctionValue2) value).getValue().entrySet()) {
                map.put(entry.getKey(), toObject(entry.getValue()));
            }
            return map;
        }
        // Strings, numbers and booleans give the Java value they wrap.
        if (value instanceof StringValue || value instanceof NumberValue || value instanceof BooleanValue) {
            return value.getValue();
        }
        // Any other kind of value becomes its text form from ValueConverter.toStr.
        return ValueConverter.toStr(value);
    }

    /**
     * The script value for a plain Java object; a value stays itself, null is undefined.
     */
    public static Value<?> toValue(Object object) {
        if (object == null) {
            // Null maps to UNDEFINED, which toObject turns back into null.
            return CompletionSignal.UNDEFINED;
        }
        if (object instanceof Value) {
            return (Value<?>) object;
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof Boolean) {
            return new BooleanValue((Boolean) object);
        }
        if (object instanceof Number) {
            // Every Number widens to a double, e.g. the Integer 3 becomes 3.0.
            return new NumberValue(((Number) object).doubleValue());
        }
        if (object instanceof Map) {
            Map<String, Value<?>> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys become text through String.valueOf, so a null key becomes "null"; values
                // convert recursively.
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return new FunctionValue2(map);
        }
        if (object instanceof List) {
            List<Value<?>> list = new ArrayList<>();
            for (Object item : (List<?>) object) {
                list.add(toValue(item));
            }
            return new ListValue(list);
        }
        // Any other object becomes a string value of its toString.
        return new StringValue(object.toString());
    }
}
