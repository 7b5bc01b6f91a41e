/*
 * A plain holder of a MediaPlayer, in the field named listener, and a DismissListener; the static
 * methods read and write the player field.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Holds the player that plays for a view and the listener told when the view is dismissed.
 */
public final class ListenerHolder {
    public MediaPlayer listener;
    public DismissListener dismissListener;

    public static MediaPlayer getListener(ListenerHolder holder) {
        return holder.listener;
    }

    public static void setListener(ListenerHolder holder, MediaPlayer player) {
        holder.listener = player;
    }
}
