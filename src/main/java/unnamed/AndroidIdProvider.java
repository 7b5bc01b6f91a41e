package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.common.internal.Preconditions;

/** Provides the Android ID for the device it is running on. */
public final class AndroidIdProvider implements Function {
    public final Context context;

    /**
     * Creates a new instance.
     *
     * @param context The context to use for obtaining the android ID.
     */
    public AndroidIdProvider(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Passing {@code null} for {@code scope} is supported. If you pass any values for {@code params}, an
     * exception is thrown.
     */
    @Override
    public final Value<?> evaluate(SymbolScope scope, Value<?>... params) {
        // Any argument, or a null array, throws IllegalArgumentException before the settings
        // lookup, so this function takes no parameters.
        Preconditions.checkArgument(params != null);
        Preconditions.checkArgument(params.length == 0);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The settings lookup returns null when the ID is absent, so callers never get a
        // StringValue holding null.
        if (androidId != null) {
            return new StringValue(androidId);
        }
        // Fail silently, returning UNDEFINED.
        return CompletionSignal.UNDEFINED;
    }
}
