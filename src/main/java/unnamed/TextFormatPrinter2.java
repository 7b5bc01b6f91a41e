/*
 * Produces a text dump of a message, one "name: value" line per field, by reflection. printMessage
 * scans the class's declared methods and walks zero-argument getters in sorted name order. It
 * classifies each getter as a list, map or single field and hands the value to appendField.
 * appendField writes indented lines and recurses into nested messages and map entries with two
 * more spaces. Both methods append to one shared StringBuilder, and a message's unknown fields are
 * written after its known ones.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter2 {
    /**
     * The output starts with "# " and the class name, and each field then begins on its own line,
     * as in "# Foo\ncount: 3".
     */
    public static String toDebugString(MessageLite2 messageLite, String className) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("# ").append(className);
        TextFormatPrinter2.printMessage(messageLite, stringBuilder, 0);
        return stringBuilder.toString();
    }

    public static void printMessage(MessageLite2 messageLite, StringBuilder stringBuilder, int indent) {
        // getters holds zero-argument methods by name, and methods holds every declared method by
        // name for the setter lookup. The TreeSet sorts the get-names, so fields come out in
        // alphabetical order of their getters.
        Map<String, Method> getters = new HashMap<String, Method>();
        Map<String, Method> methods = new HashMap<String, Method>();
        Set<String> getterNames = new TreeSet<String>();
        for (Method method : messageLite.getClass().getDeclaredMethods()) {
            methods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : getterNames) {
            // Strips the leading "get"; the pattern has no regex metacharacters, so replaceFirst
            // acts literally.
            String suffix = getterName.replaceFirst("get", "");
            boolean hasValue = true;
            // For repeated fields, getTagsList gives the field "tags". OrBuilderList views and a
            // bare getList are not treated as lists, and the getter must return exactly List.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 4);
                Method method = getters.get(getterName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    TextFormatPrinter2.appendField(stringBuilder, indent, TextFormatPrinter2.toSnakeCase(fieldName),
                            DispatchType.invokeGetter(method, messageLite));
                    continue;
                }
            }
            // For map fields, getLabelsMap gives "labels", printed only from public,
            // non-deprecated getters declared to return Map.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 3);
                Method method = getters.get(getterName);
                if (method != null && method.getReturnType().equals(Map.class)
                        && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    TextFormatPrinter2.appendField(stringBuilder, indent, TextFormatPrinter2.toSnakeCase(fieldName),
                            DispatchType.invokeGetter(method, messageLite));
                    continue;
                }
            }
            // A single field counts only when a matching setter is declared, so getFooBar with
            // setFooBar prints as foo_bar.
            if (methods.get("set" + suffix) != null) {
                // a "...Bytes" accessor is skipped when the matching string getter exists
                if (suffix.endsWith("Bytes")
                        && getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
                    continue;
                }
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
                Method getter = getters.get("get" + suffix);
                Method hasMethod = getters.get("has" + suffix);
                if (getter != null) {
                    Object value = DispatchType.invokeGetter(getter, messageLite);
                    // Without a has-method, a default value is omitted: false, zero, an empty
                    // string, a zzdl equal to zzdl.a, the message's own default instance, or an
                    // enum with ordinal 0. Values of other types always print.
                    if (hasMethod == null) {
                        boolean isDefault;
                        if (value instanceof Boolean) {
                            isDefault = !((Boolean) value);
                        } else if (value instanceof Integer) {
                            isDefault = ((Integer) value).intValue() == 0;
                        } else if (value instanceof Float) {
                            isDefault = ((Float) value).floatValue() == 0.0F;
                        } else if (value instanceof Double) {
                            isDefault = ((Double) value).doubleValue() == 0.0;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof zzdl) {
                            isDefault = value.equals(zzdl.a);
                        } else if (value instanceof MessageLite2) {
                            isDefault = value == ((MessageLite2) value).getDefaultInstanceForType();
                        } else if (value instanceof Enum) {
                            isDefault = ((Enum<?>) value).ordinal() == 0;
                        } else {
                            isDefault = false;
                        }
                        if (isDefault) {
                            hasValue = false;
                        }
                    } else {
                        // A has-method decides presence directly, so a set field holding a default
                        // value still prints.
                        hasValue = (Boolean) DispatchType.invokeGetter(hasMethod, messageLite);
                    }
                    if (hasValue) {
                        TextFormatPrinter2.appendField(stringBuilder, indent, TextFormatPrinter2.toSnakeCase(fieldName), value);
                    }
                }
            }
        }
        if (messageLite instanceof DispatchType.ExtensionMessage) {
            Iterator<?> iterator = ((DispatchType.ExtensionMessage) messageLite).extensions.iterator();
            if (iterator.hasNext()) {
                // printing extensions is not supported
                ((Map.Entry<?, ?>) iterator.next()).getKey();
                throw new NoSuchMethodError();
            }
        }
        // Every message reaching this point must be a DispatchType, or the cast throws
        // ClassCastException; unknown fields are appended at the same indent.
        UnknownFields unknownFields = ((DispatchType) messageLite).unknownFields;
        if (unknownFields != null) {
            unknownFields.appendTo(stringBuilder, indent);
        }
    }

    public static final void appendField(StringBuilder stringBuilder, int indent, String name, Object value) {
        // Lists and maps are flattened: each element or entry is written as its own field with the
        // same name, so a two-element list yields two lines.
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                TextFormatPrinter2.appendField(stringBuilder, indent, name, element);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                TextFormatPrinter2.appendField(stringBuilder, indent, name, entry);
            }
            return;
        }
        stringBuilder.append('\n');
        for (int i = 0; i < indent; i++) {
            stringBuilder.append(' ');
        }
        stringBuilder.append(name);
        if (value instanceof String) {
            stringBuilder.append(": \"");
            // Strings go through the same escaping path as byte strings and are then wrapped in
            // double quotes.
            stringBuilder.append(CStringEscaper.escape(new ByteStringWrapper(zzdl.a((String) value))));
            stringBuilder.append('\"');
            return;
        }
        if (value instanceof zzdl) {
            stringBuilder.append(": \"");
            stringBuilder.append(CStringEscaper.escape(new ByteStringWrapper((zzdl) value)));
            stringBuilder.append('\"');
            return;
        }
        // Nested messages open a brace block: at indent 0, a child with x=1 prints "child {", "
        // x: 1" and "}" on separate lines.
        if (value instanceof DispatchType) {
            stringBuilder.append(" {");
            TextFormatPrinter2.printMessage((DispatchType) value, stringBuilder, indent + 2);
            stringBuilder.append("\n");
            for (int i = 0; i < indent; i++) {
                stringBuilder.append(' ');
            }
            stringBuilder.append("}");
            return;
        }
        // Map entries become blocks that hold key and value fields two spaces deeper.
        if (value instanceof Map.Entry) {
            stringBuilder.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            int childIndent = indent + 2;
            TextFormatPrinter2.appendField(stringBuilder, childIndent, "key", entry.getKey());
            TextFormatPrinter2.appendField(stringBuilder, childIndent, "value", entry.getValue());
            stringBuilder.append("\n");
            for (int i = 0; i < indent; i++) {
                stringBuilder.append(' ');
            }
            stringBuilder.append("}");
            return;
        }
        // Any other value prints through toString, so it must not be null at this point.
        stringBuilder.append(": ");
        stringBuilder.append(value.toString());
    }

    /**
     * Inserts an underscore before each uppercase letter and lowercases that letter, so "fooBarId"
     * becomes "foo_bar_id"; a leading capital would give a leading underscore.
     */
    public static final String toSnakeCase(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        while (index < string.length()) {
            char c = string.charAt(index);
            if (Character.isUpperCase(c)) {
                stringBuilder.append("_");
            }
            stringBuilder.append(Character.toLowerCase(c));
            ++index;
        }
        return stringBuilder.toString();
    }
}
