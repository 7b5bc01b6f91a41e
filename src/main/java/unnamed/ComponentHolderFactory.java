package unnamed;

import android.content.Context;

/**
 * Makes the component holder for a context.
 */
public abstract class ComponentHolderFactory {

    public abstract ComponentHolderBase create(Context context);
}
