/*
 * A plain mutable holder, so the listener can be swapped or cleared after creation.
 */
package unnamed;

/**
 * What an ad event goes to: the listener of the page showing the ad, or null.
 */
public class AdEventTarget {
    public RemoteAdListener pageTracker;
}
