/*
 * A page view event whose populate returns the given event unchanged, adding nothing from the
 * context. toString lists only the site and hierarchy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class OmniturePageView extends OmnitureEvent {

  public OmniturePageView(String omnitureSite, String hierarchy, Bundle extras) {
    super(omnitureSite, hierarchy, extras);
  }

  @Override
  public TrackingEvent populate(Context ctx, TrackingEvent omniture) {
    return omniture;
  }

  @Override
  public String toString() {
    return "OmniturePageViewDefault [getOmnitureSite()=" + getOmnitureSite() + ", getOmnitureHierarchy()=" + getOmnitureHierarchy() + "]";
  }
}
