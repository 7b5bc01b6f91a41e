package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation.BookingConfirmationFragment;

/**
 * Injector for BookingConfirmationFragment; Callbacks is its factory type with no extra members.
 */
public interface ConfirmationContract extends InjectorComponent<BookingConfirmationFragment> {

  interface Callbacks extends InjectorComponent.Factory<BookingConfirmationFragment> {
    
  }
}
