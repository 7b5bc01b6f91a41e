/*
 * Binds one EditText to the booking. A saved Bundle restores the text on creation, and the watcher
 * sends "bookingProfileFieldChanged" to the StringCallback on each user edit. getReservationWish
 * passes the text through TextUtils2.sanitize. setComment raises settingComment around setText
 * because the watcher runs inside setText, so text written by code sends no message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garnolor.android.R;

/**
 * The wish for the hotel that the user can add to a booking (a free text). It is sent with the
 * booking and kept in a booking profile; an edit changes the loaded profile.
 */
public class AdditionalInfoSection implements ReservationWishController {
    public static final String STATE_COMMENT = "additionalInfoComment";

    public final EditText commentView;
    public final StringCallback callback;
    /** True while the section writes the text, so that only the user's typing counts as an edit. */
    public boolean settingComment;

    public AdditionalInfoSection(Context context, View view, Bundle savedInstanceState, StringCallback callback) {
        this.callback = callback;
        commentView = (EditText) view.findViewById(R.id.booking_mask_additional_info);
        // The text is restored before the watcher is added, so a restore never sends a change
        // message; a null saved string leaves the field empty.
        if (savedInstanceState != null) {
            setComment(savedInstanceState.getString(STATE_COMMENT));
        }
        commentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingComment) {
                    AdditionalInfoSection.this.callback.onMessage("bookingProfileFieldChanged");
                }
            }
        });
    }

    public String getComment() {
        return commentView.getText().toString();
    }

    public void setComment(String comment) {
        settingComment = true;
        commentView.setText(comment);
        // Lowered only after setText has returned, because afterTextChanged runs during setText
        // and must still see the flag set.
        settingComment = false;
    }

    /** The wish that the booking sends; null when none is typed. */
    @Override
    public String getReservationWish() {
        return TextUtils2.sanitize(getComment());
    }

    public void saveState(Bundle outState) {
        // Saved under STATE_COMMENT, the key the constructor reads back.
        outState.putString(STATE_COMMENT, getComment());
    }
}
