/*
 * Drives two counters, named adult and room in code but bound to the single and double room views,
 * each with a value label and plus and minus buttons. A click calls changeAdultCount or
 * changeRoomCount, which ignore values outside the range. setAdultCount or setRoomCount then
 * clamps the count, shows it and enables or disables the buttons. Only after that is the listener
 * told of the new count. Calling a set method directly updates the views without notifying anyone.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;

/**
 * The single and double room counters of the search mask: "+" and "-" change a count between 0
 * and 99 and tell the listener; a button is disabled at its limit.
 */
public class RoomCountPicker {

    public static final int MAX_COUNT = 99;

    public final TextView adultValue;
    public final View adultAddButton;
    public final View adultSubButton;
    public final TextView roomValue;
    public final View roomAddButton;
    public final View roomSubButton;
    /**
     * Both counts start at 0 until a set method runs, and the labels keep their layout text until
     * then.
     */
    public int adultCount;
    public int roomCount;
    public Listener listener;

    /**
     * All six views must exist in contentView under these ids; a missing button makes its
     * setOnClickListener call below throw NullPointerException.
     */
    public RoomCountPicker(View contentView) {
        adultValue = (TextView) contentView.findViewById(R.id.searchSingleValue);
        adultAddButton = contentView.findViewById(R.id.searchSingleAddButton);
        adultSubButton = contentView.findViewById(R.id.searchSingleSubButton);
        roomValue = (TextView) contentView.findViewById(R.id.searchDoubleValue);
        roomAddButton = contentView.findViewById(R.id.searchDoubleAddButton);
        roomSubButton = contentView.findViewById(R.id.searchDoubleSubButton);
        // The lambdas read the count at click time, so a click on plus at 3 requests 4.
        adultAddButton.setOnClickListener(v -> changeAdultCount(adultCount + 1));
        adultSubButton.setOnClickListener(v -> changeAdultCount(adultCount - 1));
        roomAddButton.setOnClickListener(v -> changeRoomCount(roomCount + 1));
        roomSubButton.setOnClickListener(v -> changeRoomCount(roomCount - 1));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the count without telling the listener.
     */
    public void setAdultCount(int count) {
        // Clamps to 0 to 99, so -5 shows 0 and 150 shows 99. Minus is disabled at 0 and plus at
        // 99, so a click cannot leave the range.
        adultCount = Math.max(0, Math.min(MAX_COUNT, count));
        adultValue.setText(String.valueOf(adultCount));
        adultSubButton.setEnabled(adultCount > 0);
        adultAddButton.setEnabled(adultCount < MAX_COUNT);
    }

    public void setRoomCount(int count) {
        roomCount = Math.max(0, Math.min(MAX_COUNT, count));
        roomValue.setText(String.valueOf(roomCount));
        roomSubButton.setEnabled(roomCount > 0);
        roomAddButton.setEnabled(roomCount < MAX_COUNT);
    }

    public final void changeAdultCount(int count) {
        // Values out of range are dropped rather than clamped, so a request for 100 leaves the
        // count at 99 and the listener is not called.
        if (count < 0 || count > MAX_COUNT) {
            return;
        }
        setAdultCount(count);
        // The listener is optional; with none set, the count and the views still change.
        if (listener != null) {
            listener.onAdultCountChanged(adultCount);
        }
    }

    public final void changeRoomCount(int count) {
        if (count < 0 || count > MAX_COUNT) {
            return;
        }
        setRoomCount(count);
        if (listener != null) {
            listener.onRoomCountChanged(roomCount);
        }
    }

    public interface Listener {
        void onAdultCountChanged(int adultCount);

        void onRoomCountChanged(int roomCount);
    }
}
