/*
 * Holds a replaceable Target; the static getTarget reads it from the host it is given, which must
 * not be null.
 */
package unnamed;

/**
 * Holds the target whose listener a ForwardingListener hands each event to.
 */
public class ForwardingHost {

    public Target target;

    public ForwardingHost(Target target) {
        this.target = target;
    }

    public static Target getTarget(ForwardingHost host) {
        return host.target;
    }

    public interface Target {
        EventListener2 getListener();
    }
}
