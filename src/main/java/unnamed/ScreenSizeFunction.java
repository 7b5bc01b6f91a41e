/*
 * A function taking no arguments that returns the default display's current size in pixels as a
 * string of the form width, "x", height.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.common.internal.Preconditions;

public final class ScreenSizeFunction implements Function
{
    public Context context;
    public DisplayMetrics displayMetrics;
    
    public ScreenSizeFunction(final Context context) {
        this.context = context;
        // One DisplayMetrics instance is reused, and every call overwrites it.
        this.displayMetrics = new DisplayMetrics();
    }
    
    @Override
    public final Value<?> invoke(final SymbolScope symbolScope, final Value<?>... array) {
        Preconditions.checkArgument(array != null);
        // Passing any argument fails this check with IllegalArgumentException.
        Preconditions.checkArgument(array.length == 0);
        ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getMetrics(this.displayMetrics);
        // Read right after the metrics are refreshed; a 1080 by 1920 display yields "1080x1920".
        final int widthPixels = this.displayMetrics.widthPixels;
        final int heightPixels = this.displayMetrics.heightPixels;
        return new StringValue(new StringBuilder().append(widthPixels).append("x").append(heightPixels).toString());
    }
}
