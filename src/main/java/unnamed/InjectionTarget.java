/*
 * Four public fields, null until assigned, with no logic of their own.
 */
package unnamed;

/**
 * An object that gets an app tracker builder, a service, a manager and a utility injected.
 */
public class InjectionTarget {
    public AppTracker.AppTrackerBuilder appTrackerBuilder;
    public InjectedService service;
    public InjectedManager manager;
    public InjectedUtility utility;
}
