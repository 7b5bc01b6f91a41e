/*
 * Serves two roles under one class. Instances turn a serialized node into an object and back,
 * through a subclass's match and write. The static methods hold the script's conversions.
 * toNumber, toStr and toBoolean map every kind of Value. The equality, ordering, membership and
 * addition helpers build on those three. asNumber, asString, toStringValue, d and isTruthy only
 * forward to the matching conversion.
 */
package unnamed;

import java.util.List;

/**
 * Two things share this name. An instance converts a serialized node to an object and back
 * (match reads, write writes; subclasses say how). The static methods convert values of the tag
 * script runtime the way script operators do (to number, to text, to boolean, comparison).
 */
public abstract class ValueConverter {
    public ValueConverter() {
    }

    public abstract Object match(Object node) throws Exception;

    public abstract void write(Object node, Object value) throws Exception;

    /**
     * The number a script value stands for: undefined is NaN, null and false 0, true 1, text is
     * parsed (blank text is 0, text that is no number is NaN), lists and objects go by their text.
     */
    public static double toNumber(Value<?> value) {
        // A Java null is read as undefined, so a missing value gives NaN instead of failing.
        if (value == null || value == CompletionSignal.UNDEFINED) {
            return Double.NaN;
        }
        if (value == CompletionSignal.NULL) {
            return 0.0d;
        }
        if (value instanceof NumberValue) {
            return ((NumberValue) value).getValue();
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).getValue() ? 1.0d : 0.0d;
        }
        if (value instanceof StringValue) {
            return parseNumber(((StringValue) value).getValue());
        }
        // Lists and objects go through their text: a list holding 5 is the text 5 and gives 5, a
        // list of 1 and 2 is 1,2 and gives NaN, and an empty list is blank text and gives 0.
        if (value instanceof ListValue || value instanceof FunctionValue2) {
            return parseNumber(toStr(value));
        }
        // Function values and any other kind end here as NaN.
        return Double.NaN;
    }

    public static double asNumber(Value<?> value) {
        return toNumber(value);
    }

    /**
     * The number made whole toward zero; NaN gives 0.
     */
    public static double toInteger(Value<?> value) {
        // Truncates toward zero: 2.7 becomes 2 and -2.7 becomes -2.
        double number = toNumber(value);
        if (Double.isNaN(number)) {
            return 0.0d;
        }
        // Infinities and both zeros are returned as they are, so -0.0 keeps its sign.
        if (Double.isInfinite(number) || number == 0.0d) {
            return number;
        }
        // The sign times the floor of the magnitude truncates: for -2.7 that is -1 times 2, giving
        // -2.
        return Math.signum(number) * Math.floor(Math.abs(number));
    }

    private static double parseNumber(String text) {
        // Surrounding white space is ignored, so the text " 42 " gives 42.
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return 0.0d;
        }
        // Only these exact spellings mean infinity; "infinity" in lower case ends in y and gives
        // NaN below.
        if (trimmed.equals("Infinity") || trimmed.equals("+Infinity")) {
            return Double.POSITIVE_INFINITY;
        }
        if (trimmed.equals("-Infinity")) {
            return Double.NEGATIVE_INFINITY;
        }
        char last = trimmed.charAt(trimmed.length() - 1);
        // Java would read a type suffix or the words NaN/Infinity; script text takes digits only.
        if (!Character.isDigit(last) && last != '.') {
            // So "5d" gives NaN here, while "5." passes the test and parses as 5.
            return Double.NaN;
        }
        // Text ending in a digit can still fail to parse, as "1,2" or "1.2.3" do; that gives NaN.
        try {
            return Double.parseDouble(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * The text a script value stands for.
     */
    public static String toStr(Value<?> value) {
        // A Java null prints as undefined, matching toNumber.
        if (value == null || value == CompletionSignal.UNDEFINED) {
            return "undefined";
        }
        if (value == CompletionSignal.NULL) {
            return "null";
        }
        if (value instanceof StringValue) {
            return ((StringValue) value).getValue();
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).getValue() ? "true" : "false";
        }
        if (value instanceof NumberValue) {
            return numberToString(((NumberValue) value).getValue());
        }
        if (value instanceof ListValue) {
            StringBuilder builder = new StringBuilder();
            // Items are joined by commas with no spaces, and a null, undefined or null item leaves
            // an empty slot: 1, undefined and the text a give 1,,a.
            List<Value<?>> items = ((ListValue) value).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    builder.append(',');
                }
                Value<?> item = items.get(i);
                if (item != null && item != CompletionSignal.UNDEFINED && item != CompletionSignal.NULL) {
                    // Nested lists recurse into the same comma text, so a list of [1,2] and 3
                    // gives 1,2,3.
                    builder.append(toStr(item));
                }
            }
            return builder.toString();
        }
        if (value instanceof FunctionValue2) {
            // Every FunctionValue2 prints this same fixed text, whatever properties it holds.
            return "[object Object]";
        }
        if (value instanceof FunctionValue) {
            return "function";
        }
        // Any other kind falls back to its own toString.
        return String.valueOf(value);
    }

    public static String asString(Value<?> value) {
        return toStr(value);
    }

    public static String toStringValue(Value<?> value) {
        return toStr(value);
    }

    public static String d(Value<?> value) {
        return toStr(value);
    }

    private static String numberToString(double number) {
        if (Double.isNaN(number)) {
            return "NaN";
        }
        if (Double.isInfinite(number)) {
            return number > 0 ? "Infinity" : "-Infinity";
        }
        // Whole values go through a long cast and print without a decimal point: 3.0 gives 3 and
        // -0.0 gives 0. Other values use Double.toString, so 0.5 gives 0.5.
        if (number == Math.rint(number) && Math.abs(number) < 1e21) {
            return Long.toString((long) number);
        }
        return Double.toString(number);
    }

    /**
     * False for undefined, null, false, 0, NaN and empty text; true for everything else.
     */
    public static boolean toBoolean(Value<?> value) {
        // Only a few falsy values exist; text is tested for emptiness alone, so "0" and " " are
        // true.
        if (value == null || value == CompletionSignal.UNDEFINED || value == CompletionSignal.NULL) {
            return false;
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).getValue();
        }
        if (value instanceof NumberValue) {
            double number = ((NumberValue) value).getValue();
            // Both zeros and NaN are false.
            return number != 0.0d && !Double.isNaN(number);
        }
        if (value instanceof StringValue) {
            return !((StringValue) value).getValue().isEmpty();
        }
        // Lists, objects and functions are true even when empty.
        return true;
    }

    public static boolean isTruthy(Value<?> value) {
        return toBoolean(value);
    }

    public static double add(Value<?> left, Value<?> right) {
        // Always numeric, never joining text: "1" plus "2" gives 3, and "a" plus 1 gives NaN.
        return toNumber(left) + toNumber(right);
    }

    /**
     * True when needle occurs in haystack: an item of a list, or a piece of a text.
     */
    public static boolean indexOf(Value<?> needle, Value<?> haystack) {
        // In a list the item must match strictly, so the number 1 is not found in a list holding
        // the text 1, and null items are skipped.
        if (haystack instanceof ListValue) {
            for (Value<?> item : ((ListValue) haystack).getItems()) {
                if (item != null && strictEquals(needle, item)) {
                    return true;
                }
            }
            return false;
        }
        // Any other haystack is searched as text, so the number 23 is found in the number 1234.
        return toStr(haystack).contains(toStr(needle));
    }

    /**
     * Equality without conversion: same kind and same value (objects: the same one).
     */
    public static boolean strictEquals(Value<?> left, Value<?> right) {
        if (left == right) {
            // The same object is equal to itself unless it is a NaN number, so NaN never equals
            // itself.
            return !(left instanceof NumberValue) || !Double.isNaN(((NumberValue) left).getValue());
        }
        if (left instanceof NumberValue && right instanceof NumberValue) {
            // Compared as doubles, so two separate number objects with equal values match, and 0
            // equals -0.
            return ((NumberValue) left).getValue().doubleValue() == ((NumberValue) right).getValue().doubleValue();
        }
        if (left instanceof StringValue || left instanceof BooleanValue) {
            // Text and booleans go by the value classes' equals.
            return left.equals(right);
        }
        // Lists, objects and functions are strictly equal only as the same object, which the first
        // test handles.
        return false;
    }

    /**
     * Equality with the script's conversions: undefined equals null, numbers compare with text
     * and booleans as numbers, lists and objects compare with text and numbers by their text.
     */
    public static boolean isEqual(Value<?> left, Value<?> right) {
        boolean leftNothing = left == CompletionSignal.UNDEFINED || left == CompletionSignal.NULL;
        boolean rightNothing = right == CompletionSignal.UNDEFINED || right == CompletionSignal.NULL;
        // The undefined and null signals equal each other and nothing else.
        if (leftNothing || rightNothing) {
            return leftNothing && rightNothing;
        }
        if (left.getClass() == right.getClass()) {
            // Same class goes by strict equality, so two lists compare by identity.
            return strictEquals(left, right);
        }
        if (left instanceof BooleanValue || right instanceof BooleanValue) {
            // Booleans become 1 or 0 and the comparison starts again. For true against the text 1,
            // 1 meets "1" as numbers and the result is true.
            return isEqual(left instanceof BooleanValue ? new NumberValue(toNumber(left)) : left,
                    right instanceof BooleanValue ? new NumberValue(toNumber(right)) : right);
        }
        if ((left instanceof NumberValue || left instanceof StringValue)
                && (right instanceof NumberValue || right instanceof StringValue)) {
            // Number and text meet as numbers: 0 equals the empty text, since blank text is 0,
            // while text that reads as NaN equals nothing.
            return toNumber(left) == toNumber(right);
        }
        if (left instanceof ListValue || left instanceof FunctionValue2) {
            // A list or object compares only with a number or text, through its own text: a list
            // holding 5 becomes the text 5, which equals the number 5.
            return (right instanceof NumberValue || right instanceof StringValue)
                    && isEqual(new StringValue(toStr(left)), right);
        }
        if (right instanceof ListValue || right instanceof FunctionValue2) {
            return (left instanceof NumberValue || left instanceof StringValue)
                    && isEqual(left, new StringValue(toStr(right)));
        }
        // Other mixes, such as a list with a function value, are unequal.
        return false;
    }

    /**
     * left &lt; right: texts compare by their characters, other values as numbers (NaN never
     * compares).
     */
    public static boolean lessThan(Value<?> left, Value<?> right) {
        // Lists, objects and functions are compared by their text, so a list of 1 and 2 becomes
        // 1,2.
        if (left instanceof ListValue || left instanceof FunctionValue2 || left instanceof FunctionValue) {
            left = new StringValue(toStr(left));
        }
        if (right instanceof ListValue || right instanceof FunctionValue2 || right instanceof FunctionValue) {
            right = new StringValue(toStr(right));
        }
        if (left instanceof StringValue && right instanceof StringValue) {
            // Two texts compare by UTF-16 code units, so "10" is less than "9" and "Z" is less
            // than "a".
            return ((StringValue) left).getValue().compareTo(((StringValue) right).getValue()) < 0;
        }
        double leftNumber = toNumber(left);
        double rightNumber = toNumber(right);
        // Mixed kinds compare as numbers, and any NaN makes the answer false: both "a" < 1 and 1 <
        // "a" are false, as is anything compared with undefined.
        return !Double.isNaN(leftNumber) && !Double.isNaN(rightNumber) && leftNumber < rightNumber;
    }
}
