package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Delegate that receives forwarded lifecycle calls.
 */
@KeepForSdk
public interface LifecycleDelegate {
    @KeepForSdk
    void a(Bundle bundle);

    /**
     * Inflate and return the view hierarchy of the {@link LifecycleDelegate}.
     *
     * @return view hierarchy
     */
    @KeepForSdk
    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @KeepForSdk
    void e();

    /**
     * Called when the {@link LifecycleDelegate} is resumed.
     */
    @KeepForSdk
    void onResume();

    /**
     * Called when the {@link LifecycleDelegate} is paused.
     */
    @KeepForSdk
    void onPause();

    @KeepForSdk
    void g();

    /**
     * Called when the {@link LifecycleDelegate} has been destroyed.
     */
    @KeepForSdk
    void onDestroy();

    @KeepForSdk
    void b(Bundle bundle);

    @KeepForSdk
    void l();

    /**
     * The attributes and the saved instance state arrive as two separate bundles.
     */
    @KeepForSdk
    void onInflate(Activity activity, Bundle attrs, Bundle instanceState);

    @KeepForSdk
    void onLowMemory();
}
