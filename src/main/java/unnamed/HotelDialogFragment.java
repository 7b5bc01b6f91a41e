/*
 * Offers to pin a launcher shortcut for one hotel. The factories put the dialog texts, hotel key
 * and hotel name into the arguments; the content view is a single text field for the name; the
 * positive button requests the pin and closes the dialog. The shortcut's id and its launch intent
 * both come from the stored hotel key, and its label comes from the typed text or the hotel name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.deeplink.DeepLink;
import com.garnolor.android.deeplink.DeepLinkActivity;

/**
 * Pins a home-screen shortcut that opens a hotel's details. The shortcut is named after the hotel
 * unless the user types another name.
 */
public class HotelDialogFragment extends BaseDialogFragment {

    /**
     * Null until createContentView runs; getShortcutName checks for that.
     */
    public EditText shortcutNameText;

    /**
     * @param description a second line about the hotel, such as its town, shown under the name
     */
    public static HotelDialogFragment newInstance(Context context, String hotelKey, String hotelName, String description) {
        HotelDialogFragment dialog = new HotelDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", context.getString(R.string.Menu_Create_Shortcut));
        // Name and description are joined with a line break, e.g. "Hotel Adler" and "Berlin" give
        // "Hotel Adler\nBerlin"; an empty or null description leaves the name alone.
        args.putCharSequence("arg_message", TextUtils.isEmpty(description) ? hotelName : hotelName + "\n" + description);
        args.putString("arg_pos_button_text", context.getString(R.string.Create_Shortcut_Button_Done));
        args.putString("arg_neg_button_text", context.getString(R.string.Dialog_cancelButton));
        args.putString("arg_hotel_key", hotelKey);
        args.putString("arg_hotel_name", hotelName);
        dialog.setArguments(args);
        return dialog;
    }

    public static HotelDialogFragment newInstance(Context context, HotelDetailsModel hotel) {
        // Both model overloads use the hotel's city as the description.
        return newInstance(context, hotel.getHotelKey(), hotel.getHotelName(), hotel.getCity());
    }

    public static HotelDialogFragment newInstance(Context context, FavoriteHotel hotel) {
        return newInstance(context, hotel.getHotelKey(), hotel.getHotelName(), hotel.getCity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shortcutNameText = new EditText(inflater.getContext());
        shortcutNameText.setHint(R.string.shortcut_name_hint);
        shortcutNameText.setSingleLine(true);
        return shortcutNameText;
    }

    @Override
    public boolean onPositiveClick() {
        addShortcut();
        dismiss();
        return true;
    }

    @Override
    public boolean onNegativeClick() {
        dismiss();
        return true;
    }

    public final void addShortcut() {
        // Launchers that cannot pin shortcuts get none; the dialog still closes.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(getActivity())) {
            return;
        }
        String name = getShortcutName();
        // The hotel key is the shortcut's id, so a second shortcut to the same hotel replaces the
        // first.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(getActivity(), getArguments().getString("arg_hotel_key"))
                .setIcon(IconCompat.createWithResource(getActivity(), R.drawable.app_icon))
                .setShortLabel(name)
                .setIntent(createHotelIntent())
                .build();
        // No callback is passed, so the dialog is not told whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(getActivity(), shortcut, null);
    }

    public final String getShortcutName() {
        // Whitespace alone counts as empty after trim, so "  " falls back to the hotel name, as
        // does a missing text field.
        String name = shortcutNameText != null ? shortcutNameText.getText().toString().trim() : "";
        return TextUtils.isEmpty(name) ? getArguments().getString("arg_hotel_name") : name;
    }

    /**
     * The app-to-app link that opens the hotel's details.
     */
    public final Intent createHotelIntent() {
        Intent intent = new Intent(getActivity(), DeepLinkActivity.class);
        // A shortcut's intent needs an action, so ACTION_MAIN is set.
        intent.setAction(Intent.ACTION_MAIN);
        // setFlags replaces any flags set earlier, leaving CLEAR_TASK as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extras mark the launch as app-to-app from the shortcut source and carry the hotel's
        // key and name from the arguments.
        intent.putExtra("app2app", true);
        intent.putExtra("app2appSource", DeepLink.SOURCE_SHORTCUT);
        intent.putExtra("hotelKey", getArguments().getString("arg_hotel_key"));
        intent.putExtra("hotelName", getArguments().getString("arg_hotel_name"));
        return intent;
    }
}
