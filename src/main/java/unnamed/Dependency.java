/*
 * An immutable value object that names an interface together with a kind: 0 for optional, 1 for
 * required (TYPE_REQUIRED) or 2 for a set (TYPE_SET). It also holds a direct field in which 0
 * means direct. The three factories always pass 0 for direct. equals and hashCode both use the
 * interface, the type and the direct value, so the two stay consistent.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Represents a component dependency.
 */
@KeepForSdk
public final class Dependency {
  private static final int TYPE_REQUIRED = 1;
  private static final int TYPE_SET = 2;
  private static final int DIRECT_DEPENDENCY = 0;
  public final Class<?> anInterface;
  public final int type;
  public final int direct;

  public Dependency(Class<?> anInterface, int type, int direct) {
    Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
    // A null interface is rejected here, so anInterface is never null after construction. hashCode
    // relies on that.
    this.anInterface = (Class) anInterface;
    this.type = type;
    this.direct = direct;
  }

  @KeepForSdk
  public static Dependency optional(Class<?> anInterface) {
    return new Dependency(anInterface, 0, 0);
  }

  @KeepForSdk
  public static Dependency required(Class<?> anInterface) {
    return new Dependency(anInterface, TYPE_REQUIRED, 0);
  }

  @KeepForSdk
  public static Dependency setOf(Class<?> anInterface) {
    return new Dependency(anInterface, TYPE_SET, 0);
  }

  /**
   * @return the interface this dependency refers to.
   */
  public Class<?> getInterface() {
    return this.anInterface;
  }

  /**
   * @return {@code true} if the dependency is required, otherwise {@code false}.
   */
  public boolean isRequired() {
    return this.type == TYPE_REQUIRED;
  }

  /**
   * @return {@code true} if the dependency is direct, otherwise {@code false}.
   */
  public boolean isDirect() {
    // 0 means direct. Each factory passes 0, so only the public constructor can create a
    // non-direct dependency.
    return this.direct == DIRECT_DEPENDENCY;
  }

  public boolean isSet() {
    return this.type == TYPE_SET;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Dependency)) {
      return false;
    }

    Dependency that = (Dependency) other;
    // Classes are compared by reference. The same class loaded by two different class loaders
    // counts as two interfaces.
    return this.anInterface == that.anInterface
            && this.type == that.type
            && this.direct == that.direct;
  }

  @Override
  public int hashCode() {
    // Starting from 1, multiplies by 1000003 and XORs in each field in turn. Two dependencies that
    // differ only in type or direct therefore hash differently most of the time.
    int h = 1;
    h *= 1000003;
    h ^= anInterface.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= direct;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Dependency{");
    sb.append("anInterface=").append(anInterface);
    // Any type other than 0 or 1 prints as "set", including values the factories never produce.
    sb.append(", type=").append(type == 1 ? "required" : type == 0 ? "optional" : "set");
    sb.append(", direct=").append(direct == 0).append("}");
    return sb.toString();
  }
}
