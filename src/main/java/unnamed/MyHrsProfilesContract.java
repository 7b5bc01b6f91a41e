/*
 * Injector component type for MyHrsProfilesFragment; its Callbacks factory type adds no members.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.MyHrsProfilesFragment;

public interface MyHrsProfilesContract extends InjectorComponent<MyHrsProfilesFragment> {

  interface Callbacks extends InjectorComponent.Factory<MyHrsProfilesFragment> {
    
  }
}
