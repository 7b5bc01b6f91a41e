/*
 * Holds five independent boolean flags, all false until set. The setters return this so calls can
 * be chained, and static getters read the field of a given instance.
 */
package unnamed;

public final class FlagSet {
    public boolean secondFlag;

    public boolean thirdFlag;

    public boolean fourthFlag;
    public boolean fifthFlag;

    public boolean firstFlag;

    /**
     * The getters take the instance as an argument, so passing null throws NullPointerException.
     */
    public static boolean getFirstFlag(FlagSet flagSet) {

        return flagSet.firstFlag;
    }

    public static boolean getSecondFlag(FlagSet flagSet) {
        return flagSet.secondFlag;
    }

    public static boolean getThirdFlag(FlagSet flagSet) {
        return flagSet.thirdFlag;
    }

    public static boolean getFourthFlag(FlagSet flagSet) {
        return flagSet.fourthFlag;
    }

    public static boolean getFifthFlag(FlagSet flagSet) {
        return flagSet.fifthFlag;
    }

    /**
     * Returns the same instance for chaining, for example new
     * FlagSet().setFirstFlag(true).setThirdFlag(true) leaves the other three flags false.
     */
    public final FlagSet setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
        return this;
    }

    public final FlagSet setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
        return this;
    }

    public final FlagSet setThirdFlag(boolean b) {
        this.thirdFlag = b;
        return this;
    }

    public final FlagSet setFourthFlag(boolean b) {
        this.fourthFlag = b;
        return this;
    }

    // The argument sets this flag on or off.
    public final FlagSet setFifthFlag(boolean value) {
        this.fifthFlag = value;
        return this;
    }
}
