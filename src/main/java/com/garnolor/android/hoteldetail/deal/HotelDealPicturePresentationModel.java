/*
 * Derives the images, header and media counter of a hotel deal header from a HotelDetailsModel,
 * and routes every image or gallery click to the GalleryListener. setHotelDetails stores the
 * details and runs refresh. refresh copies the deal image, the main image and up to two further
 * media URLs into the fields read by the image getters. The header text and the gallery call read
 * the stored details directly each time. openGallery notifies the listener only when the details
 * hold a non-empty media list, so clicks with no media do nothing.
 */
package com.garnolor.android.hoteldetail.deal;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations.BooleanBinding;
import unnamed.BindingAnnotations.ClickBinding;
import unnamed.BindingAnnotations.ImageUrlBinding;
import unnamed.BindingAnnotations.PropertyBinding;
import unnamed.CommonUtils;

public class HotelDealPicturePresentationModel extends PresentationModel<HotelDealPicturePresentationModel.GalleryListener> {
    public static final long serialVersionUID = 7213221473739874578L;
    public transient String dealImage;
    public transient String hotelImage1;
    public transient String hotelImage2;
    public transient String hotelImage3;
    public transient int mediaCount;
    /**
     * Source for refresh, the header text and openGallery; it stays null until setHotelDetails is
     * called.
     */
    public transient HotelDetailsModel hotelDetails;

    public void setHotelDetails(final HotelDetailsModel hotelDetails) {
        this.hotelDetails = hotelDetails;
        refresh();
    }

    /**
     * Returns without changes when the details or their deal are missing. Fields are only assigned
     * here, never cleared, so values from an earlier refresh remain wherever the new details have
     * none.
     */
    public void refresh() {
        final HotelDetailsModel details = hotelDetails;
        if (details == null || details.getDeal() == null) {
            return;
        }

        dealImage = details.getDeal().getImageUrl();
        hotelImage1 = details.getMainImageUrl();

        // When the media list is non-empty, its size overwrites this image URL count below. With
        // both collections empty, mediaCount keeps its previous value.
        if (!CommonUtils.isEmptyCollection(details.getImageUrls())) {
            mediaCount = details.getImageUrls().size();
        }

        if (!CommonUtils.isEmptyCollection(details.getMediaList())) {
            mediaCount = details.getMediaList().size();

            // The first two media of type 1 fill the second and third image slots
            for (int i = 0; (hotelImage2 == null || hotelImage3 == null) && i < mediaCount; i++) {
                // The loop stops once both slots are filled. For media types 2, 1, 1, 1, the entry
                // at index 1 goes into slot two, the entry at index 2 into slot three, and index 3
                // is never read.
                final HotelMedia hotelMedia = details.getMediaList().get(i);
                if (hotelMedia.getMediaType() == 1) {
                    if (hotelImage2 == null) {
                        hotelImage2 = hotelMedia.getUrl();
                    } else {
                        hotelImage3 = hotelMedia.getUrl();
                    }
                }
            }
        }
    }

    @PropertyBinding(id = R.id.dealHeaderText, property = "dealHeaderText")
    public String getDealHeaderText() {
        // Joins the two deal headlines with one space and skips empty ones. "Summer" and "Special"
        // give "Summer Special", while an empty first headline gives just "Special".
        String headerText = "";
        final HotelDetailsModel details = hotelDetails;

        if (details != null && details.getDeal() != null) {
            final String offerTitle1 = details.getDeal().getMainHeadlineText1();
            final String offerTitle2 = details.getDeal().getMainHeadlineText2();

            if (!CommonUtils.isEmptyText(offerTitle1)) {
                headerText += offerTitle1;
            }

            if (!CommonUtils.isEmptyText(offerTitle2)) {
                if (!headerText.isEmpty()) {
                    headerText += " ";
                }

                headerText += offerTitle2;
            }
        }

        return headerText;
    }

    @BooleanBinding(id = R.id.dealHeaderText, property = "dealHeaderVisibility")
    public boolean isHeaderVisible() {
        // Trimming makes a header made only of whitespace count as hidden.
        return !CommonUtils.isEmptyText(getDealHeaderText().trim());
    }

    @ImageUrlBinding(id = R.id.dealImage, property = "dealImageUrl")
    public String getDealImageUrl() {
        return dealImage;
    }

    @ImageUrlBinding(id = R.id.hotelImage1, isOptional = true, property = "hotelImage1Url")
    public String getHotelImage1() {
        return hotelImage1;
    }

    @ImageUrlBinding(id = R.id.hotelImage2, isOptional = true, property = "hotelImage2Url")
    public String getHotelImage2() {
        return hotelImage2;
    }

    @ImageUrlBinding(id = R.id.hotelImage3, isOptional = true, property = "hotelImage3Url")
    public String getHotelImage3() {
        return hotelImage3;
    }

    @PropertyBinding(id = R.id.mediaNumber, isOptional = true, property = "mediaNumber")
    public String getMediaCount() {
        // Twelve media give "+12"; with a count of zero the result is null.
        String result = null;

        if (mediaCount > 0) {
            result = "+" + mediaCount;
        }

        return result;
    }

    @BooleanBinding(id = R.id.mediaOverlay, isOptional = true, property = "mediaOverlay")
    public boolean isOverlayVisible() {
        return mediaCount > 0;
    }

    @ClickBinding(id = R.id.dealImage)
    public void onDealImageClicked() {
        openGallery();
    }

    @ClickBinding(id = R.id.hotelImage1, isOptional = true)
    public void onImage1Clicked() {
        openGallery();
    }

    @ClickBinding(id = R.id.hotelImage2, isOptional = true)
    public void onImage2Clicked() {
        openGallery();
    }

    @ClickBinding(id = R.id.hotelImage3, isOptional = true)
    public void onImage3Clicked() {
        openGallery();
    }

    @ClickBinding(id = R.id.buttonAllImages, isOptional = true)
    public void onOpenGalleryClicked() {
        openGallery();
    }

    /**
     * All five click bindings end here. The listener receives the full media list, plus the hotel
     * name as the gallery title.
     */
    public final void openGallery() {
        final HotelDetailsModel details = hotelDetails;
        if (details != null && !CommonUtils.isEmptyCollection(details.getMediaList())) {
            listener.openGallery(details.getMediaList(), details.getHotelName());
        }
    }

    public interface GalleryListener {
        void openGallery(List<HotelMedia> medias, String title);
    }
}
