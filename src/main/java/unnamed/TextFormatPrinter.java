/*
 * Renders a message as indented text in a protobuf-like format, using reflection rather than a
 * schema. printMessage collects the zero-argument get methods of the message's own class, sorts
 * them by name, and sorts each into one of three kinds. A getter named like getXList that returns
 * List is a repeated field. A public, non-deprecated getter named like getXMap that returns Map is
 * a map field. Any other getter with a matching setX method is a singular field. printField writes
 * each value on its own line, expanding lists and map entries and recursing into nested messages
 * two spaces deeper. Extensions and unknown fields follow the declared fields.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter {
    /**
     * Output starts with a header line; each field printed after it begins with its own newline,
     * e.g. name "Foo" and int field id 3 give "# Foo\nid: 3".
     */
    public static String toDebugString(ClearcutRecordMessage message, String name) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(name);
        printMessage(message, sb, 0);
        return sb.toString();
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it, e.g. "fooBar" becomes
     * "foo_bar" and "fooURL" becomes "foo_u_r_l"; callers lowercase the first letter first to
     * avoid a leading underscore.
     */
    public static final String toSnakeCase(String camelCase) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                result.append("_");
            }
            result.append(Character.toLowerCase(ch));
        }
        return result.toString();
    }

    public static void printMessage(ClearcutRecordMessage message, StringBuilder sb, int indent) {
        // Holds only zero-argument methods, which are the callable getters; nameToMethod holds
        // every declared method and is used to look up setters.
        Map<String, Method> builderNameToMethod = new HashMap<>();
        Map<String, Method> nameToMethod = new HashMap<>();
        // A TreeSet, so fields are printed in alphabetical order of their getter names, not
        // declaration order.
        Set<String> getters = new TreeSet<>();
        // getDeclaredMethods returns no inherited methods, so only getters declared on the
        // concrete message class are printed.
        for (Method method : message.getClass().getDeclaredMethods()) {
            nameToMethod.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                builderNameToMethod.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getters.add(method.getName());
                }
            }
        }
        for (String getter : getters) {
            // Every name here starts with "get", so replacing the first "get" removes exactly the
            // prefix.
            String nameWithoutGet = getter.replaceFirst("get", "");
            if (nameWithoutGet.endsWith("List") && !nameWithoutGet.endsWith("OrBuilderList") && !nameWithoutGet.equals("List")) {
                // Example: getFooBarList gives "FooBarList", then "fooBar", printed as "foo_bar";
                // a getter that does not return List falls through to the map and singular checks.
                String listNameSuffix = nameWithoutGet.substring(0, 1).toLowerCase() + nameWithoutGet.substring(1, nameWithoutGet.length() - "List".length());
                Method listGetter = builderNameToMethod.get(getter);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    List<?> list = (List) ProtoMessageBase.invokeMethod(listGetter, message);
                    printField(sb, indent, toSnakeCase(listNameSuffix), list);
                    continue;
                }
            }
            if (nameWithoutGet.endsWith("Map") && !nameWithoutGet.equals("Map")) {
                String mapNameSuffix = nameWithoutGet.substring(0, 1).toLowerCase() + nameWithoutGet.substring(1, nameWithoutGet.length() - "Map".length());
                Method mapGetter = builderNameToMethod.get(getter);
                // A deprecated or non-public Map getter is not treated as a map field and falls
                // through to the singular check.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    Map<?, ?> map = (Map) ProtoMessageBase.invokeMethod(mapGetter, message);
                    printField(sb, indent, toSnakeCase(mapNameSuffix), map);
                    continue;
                }
            }
            Method hasHas = nameToMethod.get(new StringBuilder(4 + String.valueOf(nameWithoutGet).length()).append("set").append(nameWithoutGet).toString());
            // A field is singular only if a setX method exists; an XBytes getter is skipped when
            // getX also exists, so one string field is not printed twice.
            if (hasHas != null && (!nameWithoutGet.endsWith("Bytes") || !builderNameToMethod.containsKey(new StringBuilder(String.valueOf(nameWithoutGet.substring(0, nameWithoutGet.length() - "Bytes".length())).length() + 3).append("get").append(nameWithoutGet.substring(0, nameWithoutGet.length() - "Bytes".length())).toString()))) {
                String singularFieldNameSuffix = nameWithoutGet.substring(0, 1).toLowerCase() + nameWithoutGet.substring(1);
                Method simpleGet = builderNameToMethod.get(new StringBuilder(3 + String.valueOf(nameWithoutGet).length()).append("get").append(nameWithoutGet).toString());
                Method hasField = builderNameToMethod.get(new StringBuilder(3 + String.valueOf(nameWithoutGet).length()).append("has").append(nameWithoutGet).toString());
                // Without a zero-argument getter nothing is printed for this name.
                if (simpleGet != null) {
                    Object value = ProtoMessageBase.invokeMethod(simpleGet, message);
                    // Without a hasX() method, a field is printed only when it differs from its default value.
                    boolean printValue;
                    if (hasField == null) {
                        boolean defaultValue = false;
                        if (value instanceof Boolean) {
                            // For booleans, false is the default, so only true is printed.
                            defaultValue = !((Boolean) value).booleanValue();
                        } else if (value instanceof Integer) {
                            defaultValue = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            defaultValue = ((Float) value).floatValue() == 0.0f;
                        } else if (value instanceof Double) {
                            defaultValue = ((Double) value).doubleValue() == 0.0d;
                        } else if (value instanceof String) {
                            defaultValue = value.equals("");
                        } else if (value instanceof zzbb) {
                            defaultValue = value.equals(zzbb.a);
                        } else if (value instanceof ClearcutRecordMessage) {
                            // Compared by identity, so a nested message is treated as default only
                            // if it is the very default instance; an equal but separate copy is
                            // printed.
                            defaultValue = value == ((ClearcutRecordMessage) value).defaultInstance();
                        } else if (value instanceof Enum) {
                            // Enums count as default at ordinal 0; values of any other type, such
                            // as Long, never count as default and are always printed.
                            defaultValue = ((Enum) value).ordinal() == 0;
                        }
                        printValue = !defaultValue;
                    } else {
                        // When hasX exists, its result alone decides, so a field explicitly set to
                        // its default value is still printed.
                        printValue = ((Boolean) ProtoMessageBase.invokeMethod(hasField, message)).booleanValue();
                    }
                    if (printValue) {
                        printField(sb, indent, toSnakeCase(singularFieldNameSuffix), value);
                    }
                }
            }
        }
        if (message instanceof ProtoMessageBase.ExtendableMessage) {
            ProtoMessageBase.ExtendableMessage extendable = (ProtoMessageBase.ExtendableMessage) message;
            Iterator<?> iter = extendable.extensions.iterator();
            while (iter.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
                int fieldNumberForDisplay = ((ProtoMessageBase.ExtensionDescriptor) entry.getKey()).number;
                // Extensions have no getter names, so they are labelled by field number, e.g.
                // number 7 prints as "[7]".
                String fieldName = new StringBuilder(13).append("[").append(fieldNumberForDisplay).append("]").toString();
                printField(sb, indent, fieldName, entry.getValue());
            }
        }
        // The cast requires every message to be a ProtoMessageBase; unknown fields print last,
        // through the store's own printTo.
        UnknownFieldStore unknownFields = ((ProtoMessageBase) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printTo(sb, indent);
        }
    }

    /**
     * Writes one field; lists and maps recurse with the same name, so a list of three values
     * prints three lines named alike.
     */
    public static final void printField(StringBuilder sb, int indent, String name, Object value) {
        if (value instanceof List) {
            List<?> list = (List) value;
            for (Object object : list) {
                printField(sb, indent, name, object);
            }
            return;
        }
        if (value instanceof Map) {
            Map<?, Object> map = (Map) value;
            for (Map.Entry<?, Object> entry : map.entrySet()) {
                // Each map entry is passed back in and printed by the Map.Entry branch as a block
                // with "key" and "value" lines.
                printField(sb, indent, name, entry);
            }
            return;
        }
        // Each field starts on a new line indented by indent spaces, e.g. indent 2 and name
        // "count" with value 5 give "\n  count: 5".
        sb.append('\n');
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        sb.append(name);
        // Strings and zzbb values print in quotes, passed through CStringEscaper.escape.
        if (value instanceof String) {
            sb.append(": \"");
            sb.append(CStringEscaper.escape(zzbb.a((String) value)));
            sb.append('\"');
            return;
        }
        if (value instanceof zzbb) {
            sb.append(": \"");
            sb.append(CStringEscaper.escape((zzbb) value));
            sb.append('\"');
            return;
        }
        if (value instanceof ProtoMessageBase) {
            sb.append(" {");
            // A nested message opens a brace block, prints its fields two spaces deeper, and
            // closes the brace on its own line at the outer indent.
            printMessage((ProtoMessageBase) value, sb, indent + 2);
            sb.append("\n");
            for (int i2 = 0; i2 < indent; i2++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry<?, ?> entry2 = (Map.Entry) value;
            printField(sb, indent + 2, "key", entry2.getKey());
            printField(sb, indent + 2, "value", entry2.getValue());
            sb.append("\n");
            for (int i3 = 0; i3 < indent; i3++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        // Other values print through toString, so a null value here throws NullPointerException.
        sb.append(": ").append(value.toString());
    }
}
