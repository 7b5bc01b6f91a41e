/*
 * A set of static setters, each writing one dependency into a field of an InjectionTarget. The
 * class holds no state of its own, and the setters are independent, so they can be called in any
 * order.
 */
package unnamed;

public final class ComponentMembersInjector implements MembersInjector<InjectionTarget> {
  public static void setAppTrackerBuilder(InjectionTarget instance, AppTracker.AppTrackerBuilder appTrackerBuilder) {
    instance.appTrackerBuilder = appTrackerBuilder;
  }

  public static void setService(InjectionTarget instance, InjectedService service) {
    instance.service = service;
  }

  public static void setManager(InjectionTarget instance, InjectedManager manager) {
    instance.manager = manager;
  }

  public static void setUtility(InjectionTarget instance, InjectedUtility utility) {
    instance.utility = utility;
  }
}
