package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.reservationmask.widget.BookingMaskRoomCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for handling properly displaying the BookingMaskRoomCardViews. Provides methods for
 * saving state of the contained views and setting them up when the properties are set from outside.
 *
 */
public class BookingMaskRoomsController {

  public final Context context;
  public final GuestNameListener guestNameListener;

  public GridLayout roomsGrid;
  public TextView titleView;
  public ArrayList<BookingMaskRoomCardView> roomCards;
  public final StringCallback callbacks;

  public boolean profileLoaded;

  /**
   * Copies edits from the orderer form to every room card so all rooms stay in sync.
   */
  private class GuestNameListener
      implements BookingOrdererForm.ProfileChangeListener {

    @Override public void onFirstFieldChanged(String firstName, String lastName) {
      updateFirstGuestNames(firstName, lastName, false);
    }

    @Override public void onSecondFieldChanged(String firstName, String lastName) {
      applyGuestNames(firstName, lastName, false);
    }
  }

  public static final class GuestInfo {
    public String firstName;
    public String lastName;
    public String email;

    /**
     * Null values become empty strings, so the getters never return null.
     */
    public GuestInfo(String firstName, String lastName, String email) {
      this.firstName = StringUtils.emptyIfNull(firstName);
      this.lastName = StringUtils.emptyIfNull(lastName);
      this.email = StringUtils.emptyIfNull(email);
    }

    public String getEmail() {
      return email;
    }

    public String getFirstName() {
      return firstName;
    }

    public String getLastName() {
      return lastName;
    }

    /** First and last name, divided by a space; empty without a name. */
    public String getFullName() {
      return (firstName + " " + lastName).trim();
    }
  }

  public BookingMaskRoomsController(Context context, View view, StringCallback callbacks) {
    guestNameListener = new GuestNameListener();
    this.context = context;
    this.callbacks = callbacks;

    bindViews(view);
  }

  public final void bindViews(View view) {
    roomsGrid = (GridLayout) view.findViewById(R.id.booking_mask_rooms_grid);
    titleView = (TextView) view.findViewById(R.id.booking_mask_rooms_title_text);
  }

  /**
   * Gathers data from all room views and wraps it into a list of GuestInfo objects.
   */
  public ArrayList<GuestInfo> collectGuests() {
    ArrayList<GuestInfo> value = new ArrayList<>();
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        value.add(
            new GuestInfo(roomCard.getFirstGuestFistName(), roomCard.getFirstGuestLastName(),
                roomCard.getFirstGuestEmail()));

        if (roomCard.isSecondGuestVisible()) {
          value.add(
              new GuestInfo(roomCard.getSecondGuestFirstName(), roomCard.getSecondGuestLastName(),
                  roomCard.getSecondGuestEmail()));
        }
      }
    }
    return value;
  }

  /**
   * Saves all room data.
   */
  public void saveRoomState(Bundle bundle) {
    if (roomCards != null) {
      int count = 0;
      for (BookingMaskRoomCardView roomCard : roomCards) {
        // Keys are prefixed with the room id, so id 12 gives "12first_guest_forename". Cards
        // without an id are skipped.
        if (roomCard.getRoomId() != null) {
          bundle.putString(roomCard.getRoomId() + "first_guest_forename",
              roomCard.getFirstGuestFistName());
          bundle.putString(roomCard.getRoomId() + "first_guest_lastname",
              roomCard.getFirstGuestLastName());
          bundle.putString(roomCard.getRoomId() + "first_guest_email",
              roomCard.getFirstGuestEmail());
          bundle.putString(roomCard.getRoomId() + "second_guest_forename",
              roomCard.getSecondGuestFirstName());
          bundle.putString(roomCard.getRoomId() + "second_guest_lastname",
              roomCard.getSecondGuestLastName());
          bundle.putString(roomCard.getRoomId() + "second_guest_email",
              roomCard.getSecondGuestEmail());
          bundle.putBoolean(roomCard.getRoomId() + "room_view_collapsed",
              roomCard.isCollapsed());
          bundle.putBoolean(roomCard.getRoomId() + "first_guest_follows_orderer",
              roomCard.firstGuestFollowsOrderer);
          // Here count counts only cards with an id, so the last-saved name comes from the first
          // such card.
          if (count == 0) {
            bundle.putString("last_firstname_saved", roomCard.getFirstGuestFistName());
            bundle.putString("last_lastname_saved", roomCard.getFirstGuestLastName());
          }
          count++;
        }
      }
    }

    // Saved even when no rooms exist, and read back in populateRooms.
    bundle.putBoolean("bookingProfileLoaded", profileLoaded);
  }

  /**
   * Validates all room views and expands the ones with more than one guest name. Requests the
   * focus for the first view returned by the validation if asked to.
   *
   * @return True, if the validation of at least one room view returned a view.
   */
  public boolean focusFirstRoom(boolean requestFocus) {
    View firstRoomView = null;
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        // Every card is validated so all show their errors, but only the first non-null focus view
        // is kept.
        View guestNameFocus = roomCard.validateFields();

        if (firstRoomView == null) {
          firstRoomView = guestNameFocus;
        }
      }
    }

    // Expansion runs whether or not validation found a problem.
    expandGuestNames();

    if (firstRoomView != null) {
      if (requestFocus) {
        firstRoomView.requestFocus();
      }

      return true;
    }

    return false;
  }

  /**
   * Fills the layout according to the given criteria and offer data.
   */
  public void bindRooms(Bundle savedInstanceState, HotelDetailRateManager manager,
      HRSHotelDetail hotelDetail, Fragment callbacks, boolean flag) {
    populateRooms(savedInstanceState, manager.getRoomCriteria(), manager, hotelDetail,
        callbacks, flag);
  }

  /**
   * Set room price view visibility.
   */
  public void setRoomPriceVisible(boolean visible) {
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        roomCard.setShowRoomPrice(visible);
      }
    }
  }

  /**
   * Returns the listener that keeps all roomviews synced when one is edited.
   */
  public BookingOrdererForm.ProfileChangeListener getGuestNameListener() {
    return guestNameListener;
  }

  /**
   * Sets the given guest names to all roomviews.
   */
  public final void applyGuestNames(String firstName, String lastName, boolean keepValuesIfEmpty) {
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        roomCard.updateSecondGuestName(firstName, lastName, keepValuesIfEmpty);
      }
    }
  }

  /**
   * Expands all bookingmaskroomcardviews that contain more than one guest name.
   */
  public final void expandGuestNames() {
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        if (roomCard.hasMultipleGuests()) {
          roomCard.setGuestNamesViewExpanded(true);
        }
      }
    }
  }

  /**
   * Sets all reservation types to null.
   */
  public void resetReservationTypes() {
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        roomCard.setReservationType(null, false);
      }
    }
  }

  /**
   * Iterates through the given CriterionList and adds one BookingMaskRoomCardView per criterion.
   */
  public final void populateRooms(Bundle savedInstanceState, List<HRSHotelAvailRoomCriterion> criterionList,
      HotelDetailRateManager manager, HRSHotelDetail hotelDetail,
      Fragment callbacks, boolean flag) {
    // A null list leaves the existing cards untouched.
    if (criterionList == null) {
      return;
    }

    // Room numbers are 1-based, for example 1, 2, 3 for three rooms; a single room gets -1.
    roomCards = new ArrayList<>();
    updateTitle(criterionList.size());
    boolean onlyOneRoom = criterionList.size() == 1;

    for (int ii = 0; ii < criterionList.size(); ii++) {
      HRSHotelAvailRoomCriterion criterion = criterionList.get(ii);
      BookingMaskRoomCardView view = new BookingMaskRoomCardView(context, this.callbacks);

      Integer agrId = criterion.getId();
      // Criteria without an id still get a card, but without a tag, data or restored state.
      if (agrId != null) {
        String offerId = manager.getOfferKeys().get(agrId);
        HRSHotelOfferDetail offerDetail = manager.findOfferDetailByKey(offerId);

        // findCardById matches cards by this tag.
        view.setTag(criterion.getId());
        view.setData(manager, hotelDetail, criterion, offerDetail, false,
            onlyOneRoom ? -1 : (ii + 1), callbacks, flag);

        if (savedInstanceState != null) {
          view.restoreState(savedInstanceState, agrId);

          // Only the first card restores the last-saved name, matching the single entry written by
          // saveRoomState.
          if (ii == 0) {
            view.restoreLastSavedName(savedInstanceState);
          }
        }
      }

      roomsGrid.addView(view);
      roomCards.add(view);

      LayoutInflater inflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Spacing is inflated after every card, including the last one.
      inflater.inflate(R.layout.jolo_view_booking_mask_room_card_spacing, roomsGrid);
    }

    if (savedInstanceState != null) {
      profileLoaded = savedInstanceState.getBoolean("bookingProfileLoaded");
    }
  }

  /**
   * Updates the title. Uses the singular title if only one room is present.
   */
  public final void updateTitle(int roomCount) {
    // Zero rooms also use the plural title.
    if (roomCount == 1) {
      titleView.setText(R.string.Reservation_Rooms_View_Title_Singular);
    } else {
      titleView.setText(R.string.Reservation_Rooms_View_Title_Plural);
    }
  }

  /**
   * Set the values for the first guest field to all roomviews.
   */
  public void setFirstGuestName(String firstName, String lastName) {
    // Skipped only when both names are empty; a single empty name is still applied.
    if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
      return;
    }

    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        roomCard.setFirstGuestName(firstName, lastName);
      }
    }
  }

  /**
   * Fills the roomviews with the name from the user's profile.
   */
  public void bindProfile(BookingProfile profile) {
    // The flag is false while cards are updated and true only after the loop. The first card gets
    // the profile name, the others get it as a plain first guest name.
    profileLoaded = false;
    int i = 0;
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        if (i == 0) {
          roomCard.setProfileGuestName(profile.getFirstName(), profile.getLastName());
        } else {
          roomCard.setFirstGuestName(profile.getFirstName(), profile.getLastName());
        }
        i++;
      }
    }
    profileLoaded = true;
  }

  /**
   * Sets the given firstname and lastname to the first guest and/or fill of the second guest fields
   * of every roomcardview
   */
  public final void updateFirstGuestNames(String firstName, String lastName, boolean keepValuesIfEmpty) {
    if (roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        roomCard.updateFirstGuestName(firstName, lastName, keepValuesIfEmpty);
      }
    }
  }

  public BookingMaskRoomCardView findCardById(Integer id) {
    // A null id or unpopulated rooms return null.
    if (id != null && roomCards != null) {
      for (BookingMaskRoomCardView roomCard : roomCards) {
        if (id.equals(roomCard.getTag())) {
          return roomCard;
        }
      }
    }

    return null;
  }
}
