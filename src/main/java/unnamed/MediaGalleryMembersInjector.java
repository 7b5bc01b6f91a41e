/*
 * Declares an injector for MediaGalleryActivity and a nested factory interface for the same
 * activity type.
 */
package unnamed;

import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;

public interface MediaGalleryMembersInjector extends ComponentInjector<MediaGalleryActivity> {

    public interface MediaGalleryMembersInjectorSub extends ComponentInjector.Factory<MediaGalleryActivity> {
    }
}
