package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * What a presentation model shows through: the app's strings, and short messages to the user.
 */
public class Presenter {
    public final Context context;

    public Presenter(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Shows the message as a short toast.
     */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
