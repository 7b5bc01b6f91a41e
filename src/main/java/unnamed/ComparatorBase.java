/*
 * Does the work shared by the script's comparison operators: invokeFunction turns the two
 * arguments into a pair of numbers and asks the subclass's test about them.
 */
package unnamed;

/**
 * A comparison operator of the tag script runtime. Each operator writes the one test it is
 * (greater or equal, greater than, less or equal); the tests it doesn't write are false. Texts
 * compare by their characters, other values as numbers.
 */
public abstract class ComparatorBase extends AbstractFunctionCall {
    @Override
    public Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(args.length == 2);
        double left;
        double right;
        // Two texts become compareTo's result set against zero; "a" against "b" gives -1 and 0, so
        // only a less-or-equal test holds.
        if (args[0] instanceof StringValue && args[1] instanceof StringValue) {
            left = ((StringValue) args[0]).getValue().compareTo(((StringValue) args[1]).getValue());
            right = 0.0d;
        } else {
            // Mixed pairs and non-text pairs are converted to numbers by ValueConverter.
            left = ValueConverter.toNumber(args[0]);
            right = ValueConverter.toNumber(args[1]);
        }
        // The three tests are joined by or, since every test a subclass doesn't override returns
        // false.
        return new BooleanValue(isGreaterOrEqual(left, right) || isGreaterThan(left, right)
                || isLessOrEqual(left, right));
    }

    public boolean isGreaterOrEqual(double left, double right) {
        return false;
    }

    public boolean isGreaterThan(double left, double right) {
        return false;
    }

    public boolean isLessOrEqual(double left, double right) {
        return false;
    }
}
