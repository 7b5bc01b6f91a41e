/*
 * Adapts zzdi objects to MapSchema by casting each argument to zzdi. Mutability is read through
 * a() and ended through f(). Merging copies an immutable target before adding the other map.
 * getSerializedSize returns 0 for an empty map and otherwise throws NoSuchMethodError, and
 * getMutableMap always throws it.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdi;

import java.util.Iterator;
import java.util.Map;

public final class MapHelper2 implements MapSchema {
  @Override
  public final int getSerializedSize(int i, Object obj, Object obj2) {
    zzdi map = (zzdi) obj;
    if (map.isEmpty()) {
      return 0;
    }
    Iterator it = map.entrySet().iterator();
    if (!it.hasNext()) {
      return 0;
    }
    Map.Entry entry = (Map.Entry) it.next();
    entry.getKey();
    entry.getValue();
    throw new NoSuchMethodError();
  }

  @Override
  public final Map<?, ?> asMap(Object obj) {
    return (zzdi) obj;
  }

  @Override
  public final Map<?, ?> toMapView(Object obj) {
    return (zzdi) obj;
  }

  @Override
  public final boolean isMutable(Object obj) {
    return ((zzdi) obj).a();
  }

  @Override
  public final Object makeImmutable(Object obj) {
    ((zzdi) obj).f();
    return obj;
  }

  @Override
  public final MapMetadata<?, ?> getMutableMap(Object obj) {
    throw new NoSuchMethodError();
  }

  @Override
  public final Object mergeMaps(Object obj, Object obj2) {
    zzdi map = (zzdi) obj;
    zzdi other = (zzdi) obj2;
    // When the other map is empty, the target is returned untouched, even if it is immutable.
    if (!other.isEmpty()) {
      // Copy first when the target map is not mutable
      if (!map.a()) {
        // The copy replaces the local reference, so callers must keep the returned object as the
        // merged map rather than the one they passed in.
        map = map.c();
      }
      map.a(other);
    }
    return map;
  }

  @Override
  public final Object newMapValue(Object obj) {
    // The argument is ignored, and the result depends only on zzdi.b().
    return zzdi.b().c();
  }
}
