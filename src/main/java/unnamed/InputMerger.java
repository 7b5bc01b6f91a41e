/*
 * Base class for combining several WorkData inputs into one. create instantiates a subclass by
 * class name through its public no-argument constructor.
 */
package unnamed;

import java.util.List;

public abstract class InputMerger {
    public static final String TAG = Logger3.tagWithPrefix("InputMerger");
    public abstract WorkData merge(List<WorkData> inputs);

    public static InputMerger create(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            // Any failure, such as an unknown class or a failed cast, is logged, and the method
            // then returns null.
            Logger3.get().error(TAG, "Trouble instantiating + " + className, e);
        }

        return null;
    }
}
