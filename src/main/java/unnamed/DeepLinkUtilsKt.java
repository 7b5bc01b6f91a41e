/*
 * Maps a deep link to a screen-view name, and tests whether a link is a shortcut to a hotel detail
 * page or a hotel list page. screenViewName first compares b() with six fixed keys, each of which
 * gives its own name. If none of them match, it falls back to the flags X() and W(), then to the
 * numbers D() and G(), then to the texts l() and y(). That fallback yields "Homepage", "Hotel
 * List" or "Hotel Detail Offer". The two shortcut checks both require Z() and do not use
 * screenViewName.
 */
package unnamed;

import com.garnolor.android.deeplink.DeepLink;

public final class DeepLinkUtilsKt {

	/**
	 *
	 * @return screen view name for the deep link
	 */
	public static final String screenViewName(DeepLink $this$screenViewName) {
		String screenViewName;

		// Each branch compares b() with one fixed key through Preconditions2.a; the first match
		// decides the name and the later keys are not checked.
		if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"myHRSLogin")) {
			screenViewName = "MyBrand Login Form";
		}
		else if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"myHRSRegister")) {
			screenViewName = "MyBrand Registration Form";
		}
		else if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"bookingRequest")) {
			screenViewName = "Find Booking Form";
		}
		else if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"HRSDeals")) {
			screenViewName = "Hotel List Deals";
		}
		else if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"HRSDealDetail")) {
			screenViewName = "Hotel Detail Deals";
		}
		else if (Preconditions2.a((Object)$this$screenViewName.b(), (Object)"corporateConfig")) {
			screenViewName = "Corporate Configuration";
		}
		else {
			// When X() is false, only W() counts: true gives "Hotel Detail Offer" and false gives
			// "Homepage".
			if (!$this$screenViewName.X()) {
				if (!$this$screenViewName.W()) {
					screenViewName = "Homepage";
				}
				else {
					screenViewName = "Hotel Detail Offer";
				}
			}
			else if ($this$screenViewName.D() != 0 || $this$screenViewName.G() != 0) {
				// When X() is true, a non-zero D() or G() is enough for the list name; for
				// example, D() = 0 and G() = 3 gives "Hotel List".
				screenViewName = "Hotel List";
			}
			else {
				CharSequence $receiver = $this$screenViewName.l();
				// This branch is reached only when D() and G() are both zero. A non-empty l()
				// still gives "Hotel List"; otherwise y() decides, with null or empty giving
				// "Homepage". The ternary 1 : 0 compared with 0 is just an emptiness test.
				if (($receiver == null || $receiver.length() == 0 ? 1 : 0) != 0) {
					$receiver = $this$screenViewName.y();
					if (($receiver == null || $receiver.length() == 0 ? 1 : 0) != 0) {
						screenViewName = "Homepage";
					}
					else {
						screenViewName = "Hotel Detail Offer";
					}
				}
				else {
					screenViewName = "Hotel List";
				}
			}
		}

		return screenViewName;
	}

	/**
	 *
	 * @return true if is deep link to hotel details page
	 */
	public static final boolean isHotelDetailsShortcut(DeepLink $this$isShortcutToHotelDetails) {

		// True only when Z() holds and m() equals "hotel"; when Z() is false, m() is not read.
		return $this$isShortcutToHotelDetails.Z() && Preconditions2.a((Object)$this$isShortcutToHotelDetails.m(), (Object)"hotel");
	}

	/**
	 * @return true if is deep link to hotel list page
	 */
	public static final boolean isHotelListShortcut(DeepLink $this$isShortcutToHotelList) {

		// Unlike screenViewName, this ignores D(), G() and l(): Z() and X() both true is enough.
		return $this$isShortcutToHotelList.Z() && $this$isShortcutToHotelList.X();
	}
}
