/*
 * Builds a log tag from the simple class name of the object's runtime class; the object must not
 * be null, and getTag only delegates.
 */
package unnamed;

public final class LogTags {
   public static final String tagOf(Object $this$tag) {
      Preconditions2.checkParameterNotNull($this$tag, "$this$tag");
      String simpleName = $this$tag.getClass().getSimpleName();
      Preconditions2.checkExpressionNotNull((Object)simpleName, "this::class.java.simpleName");
      return simpleName;
   }

   public static String getTag(Object object) {
      return tagOf(object);
   }
}
