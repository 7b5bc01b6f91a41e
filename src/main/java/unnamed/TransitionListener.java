/*
 * A platform transition listener on the gallery activity. It disables the media grid when the
 * transition starts and enables it again when the transition ends or is cancelled. Both the end
 * and the cancel callbacks go through finish, which also removes the listener, so it serves one
 * transition only. The grid is fetched through the activity's static accessor on every call and
 * may be null, which is why each use checks it first.
 */
package unnamed;

import android.transition.Transition;

import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;

/**
 * Watches the gallery's enter slide: the grid takes taps only once the slide has ended or was
 * cancelled, then the listener lets go of the transition.
 */
public class TransitionListener implements Transition.TransitionListener {

    public final MediaGalleryActivity activity;

    public TransitionListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (MediaGalleryActivity.getMediaRecycler(activity) != null) {
            MediaGalleryActivity.getMediaRecycler(activity).setEnabled(false);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        finish(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        finish(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }

    public final void finish(Transition transition) {
        if (MediaGalleryActivity.getMediaRecycler(activity) != null) {
            MediaGalleryActivity.getMediaRecycler(activity).setEnabled(true);
        }
        transition.removeListener(this);
    }
}
