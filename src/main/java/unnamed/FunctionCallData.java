/*
 * Holds a function name with its argument names, falling back to the two names in defaultArgs.
 */
package unnamed;

public final class FunctionCallData {
    public final String[] args;
    public final String name;

    public static final String[] defaultArgs = new String[]{com.google.android.gms.internal.gtm.zzb.ARG0.toString(), com.google.android.gms.internal.gtm.zzb.ARG1.toString()};

    public FunctionCallData(String functionName) {
        // Assigns the shared static array, so every instance built this way holds the same array
        // object.
        this.args = defaultArgs;
        this.name = functionName;
    }

    public FunctionCallData(String name, String[] args) {
        this.name = name;
        this.args = args;
    }

    public final String getName() {
        return name;
    }

    public final String[] getArgs() {
        return args;
    }
}
