/*
 * Wraps a binder for a rewarded video ad creator by passing it and the interface descriptor to
 * BinderProxy; it declares no calls of its own.
 */
package unnamed;

import android.os.IBinder;

/**
 * Binder proxy of a rewarded video ad creator of another process.
 */
public final class RewardedVideoAdCreatorProxy extends BinderProxy implements RewardedVideoAdCreatorInterface {
    public RewardedVideoAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdCreator");
    }
}
