package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

/**
 * A simple function that gets a property value starting from a base object.
 * It has two required arguments: base and property.
 *
 * For example if some scope variable "foo" contains the object {"bar":"baz"}
 * then invoking:
 * getProperty(foo, "bar")
 * will return "baz"
 */
public final class GetPropertyFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction (
    // The SymbolScope is not used by this function.
    SymbolScope symbolScope, Value<?>... values) {

    // Exactly two arguments are expected
    Preconditions.checkArgument (true);
    // checkArgument throws IllegalArgumentException when its condition is false, so bad arguments
    // raise an exception instead of returning a value.
    Preconditions.checkArgument (values.length == 2);

    // The base object view represents the object where the searched element is contained
    Value base = values[0];

    // The property whose value is requested
    Value propertyToGet = values[1];
    boolean isStringValueBase = base instanceof StringValue;
    // Unless it is a string, the base object must not be null
    Preconditions.checkArgument (isStringValueBase || !Evaluator.isNull (base));

    // The desired element and the object itself both must be different of undefined
    Preconditions.checkArgument (!Evaluator.isUndefined (base));
    Preconditions.checkArgument (!Evaluator.isUndefined (propertyToGet));

    // Get a string representation of the property to invoke (e.g. length)
    String property = ValueConverter.asString (propertyToGet);

    // if the container object is a list, then handle the special case of "length"
    // or return the corresponding index of the concerned list if the value is valid
    if (base instanceof ListValue) {
      ListValue list = (ListValue) base;
      if ("length".equals (property)) {
        return new NumberValue ((double) ((List<?>) list.getValue ()).size ());
      }

      // Otherwise, cast it to a valid integer number
      double dindex = ValueConverter.asNumber (propertyToGet);
      // Only whole numbers can index; 1.5 or NaN skip this block. For a list, control then falls
      // through to base.getProperty.
      if (dindex == Math.floor (dindex)) {
        int index = (int) dindex;
        // The text must match the integer exactly, so "01" or "1.0" is rejected even though its
        // number is whole.
        if (property.equals (Integer.toString (index))) {
          Value propertyValue = list.getElement (index);
          // An undefined element is not returned here; the lookup falls through to
          // base.getProperty instead.
          if (propertyValue != CompletionSignal.UNDEFINED) {
            return propertyValue;
          }
        }
      }
    // If it is a string
    // Then,
    } else if (isStringValueBase) {
      StringValue str = (StringValue) base;
      // return the length of the matched "length" property.
      if ("length".equals (property)) {
        return new NumberValue ((double) ((String) str.getValue ()).length ());
      }
      // Otherwise, cast it to a valid integer number
      double dindex = ValueConverter.asNumber (propertyToGet);
      if (dindex == Math.floor (dindex)) {
        // and get the specified index searched as property String
        int index = (int) dindex;
        if (property.equals (Integer.toString (index))) {
          return str.getCharAt (index);
        }
      }
      // Strings never reach getProperty: any name other than length or a valid index yields
      // undefined.
      return CompletionSignal.UNDEFINED;
    }


    // Otherwise, return the property that the base object contains
    return base.getProperty (property);

  }
}
