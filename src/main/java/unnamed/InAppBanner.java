/*
 * Holds a banner's fixed id and its target; both the target and its url may be replaced after
 * creation.
 */
package unnamed;

/**
 * A banner in-app message: its id and the page it opens.
 */
public class InAppBanner {

    /** What a click opens. */
    public static class Target {
        public String url;

        public Target(String url) {
            this.url = url;
        }
    }

    public final String id;
    public Target target;

    public InAppBanner(String id, Target target) {
        this.id = id;
        this.target = target;
    }
}
