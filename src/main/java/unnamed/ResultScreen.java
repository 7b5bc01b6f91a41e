/*
 * Base for screens launched for a result: subclasses build the Intent, while the request code is
 * fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A screen that is started for a result under its request code.
 */
public abstract class ResultScreen {

    public final int requestCode;

    public ResultScreen(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract Intent createIntent(Context context);
}
