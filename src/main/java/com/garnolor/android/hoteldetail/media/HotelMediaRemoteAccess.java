/*
 * Fetches a hotel's pictures and videos through HotelRequestManager and maps the response objects
 * to HotelMedia, with type 1 for pictures and 2 for videos. Pictures come from the first picture
 * group only; they pass through splitPicturesBySize and are returned large first, then small. An
 * HRSException becomes HotelMediaRemoteException without its cause, and a null response yields an
 * empty list.
 */
package com.garnolor.android.hoteldetail.media;

import android.content.Context;

import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPicture;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPictures;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelVideo;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelPicturesRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelVideosRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelPicturesResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelVideosResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.HotelPictureCriteria;
import unnamed.HotelRequestManager;
import unnamed.PictureSplit;

public class HotelMediaRemoteAccess {
    /**
     * The application context is kept, so holding this object does not keep a passed Activity
     * alive.
     */
    public final Context context;
    public final HotelRequestManager client;

    public static class HotelMediaRemoteException extends Exception {
    }

    public HotelMediaRemoteAccess(Context context2, HotelRequestManager client2) {
        this.context = context2.getApplicationContext();
        this.client = client2;
    }

    public List<HotelMedia> fetchPictures(String hotelKey) throws HotelMediaRemoteException {
        List<HotelMedia> hotelMedia = new ArrayList<>();
        // HotelPictureCriteria builds the request from the context and hotel key; only the
        // response handling happens here.
        HRSHotelPicturesRequest request = HotelPictureCriteria.createPicturesRequest(this.context, hotelKey);
        try {
            HRSHotelPicturesResponse response = (HRSHotelPicturesResponse) this.client.performRequest(request);
            // Only the first HRSHotelPictures group is read; any further groups are ignored.
            if (response != null && response.getHotelPictures().size() > 0) {
                PictureSplit split = splitPicturesBySize(((HRSHotelPictures) response.getHotelPictures().get(0)).getPictures());
                // Large pictures come first, followed by the small ones.
                List<HRSHotelPicture> target = new ArrayList<>();
                if (split.getLarge() != null) {
                    target.addAll(split.getLarge());
                }
                if (split.getSmall() != null) {
                    target.addAll(split.getSmall());
                }
                // Every picture here passed splitPicturesBySize, which keeps only pictures that
                // have both width and height.
                for (HRSHotelPicture picture : target) {
                    HotelMedia.Builder media = new HotelMedia.Builder();
                    media.setPictureId(picture.getPictureId());
                    // Type 1 marks a picture; ImageViewerActivity reads the type for tap handling
                    // and accessibility descriptions.
                    media.setType(1);
                    media.setUrl(picture.getUrl());
                    media.setLocation(picture.getLocation());
                    media.setWidth(CommonUtils.defaultIfNull(picture.getWidth(), -1).intValue());
                    media.setHeight(CommonUtils.defaultIfNull(picture.getHeight(), -1).intValue());
                    hotelMedia.add(media.build());
                }
            }
            return hotelMedia;
        } catch (HRSException e) {
            throw new HotelMediaRemoteException();
        }
    }

    public List<HotelMedia> fetchVideos(String hotelKey) throws HotelMediaRemoteException {
        List<HotelMedia> hotelMedia = new ArrayList<>();
        HRSHotelVideosRequest request = new HRSHotelVideosRequest();
        // Unlike the picture request, the video request carries only the hotel key.
        request.setHotelKey(hotelKey);
        try {
            HRSHotelVideosResponse response = (HRSHotelVideosResponse) this.client.performRequest(request);
            if (response != null) {
                // Videos are mapped in response order with no filtering;
                // HotelMediaManager.loadVideos filters them later.
                for (HRSHotelVideo video : response.getVideos()) {
                    HotelMedia.Builder media = new HotelMedia.Builder();
                    media.setType(2);
                    // A missing duration becomes 0 ms.
                    media.setDurationMillis(CommonUtils.defaultIfNull(video.getDurationMillis(), (Long) 0L).longValue());
                    media.setHighDefinitionUrl(video.getHighDefinitionURL());
                    media.setLowDefinitionUrl(video.getLowDefinitionURL());
                    // The video type is stored as the format; loadVideos later drops entries whose
                    // format is null.
                    media.setFormat(video.getVideoType());
                    hotelMedia.add(media.build());
                }
            }
            return hotelMedia;
        } catch (HRSException e) {
            throw new HotelMediaRemoteException();
        }
    }

    /**
     * Splits pictures into large ones (900 px or more in either dimension) and small ones.
     * Pictures without width or height are dropped.
     */
    public final PictureSplit splitPicturesBySize(List<HRSHotelPicture> pictures) {
        PictureSplit pictureSplit = new PictureSplit();
        // A null list returns the split without setting either list; fetchPictures checks both
        // lists for null.
        if (pictures == null) {
            return pictureSplit;
        }
        List<HRSHotelPicture> smallPictures = new ArrayList<>();
        List<HRSHotelPicture> largePictures = new ArrayList<>();
        for (HRSHotelPicture picture : pictures) {
            Integer width = picture.getWidth();
            Integer height = picture.getHeight();
            if (!(width == null || height == null)) {
                // Either dimension at 900 or more makes a picture large: 1200×600 is large,
                // 900×100 is large, 899×899 is small.
                if (height.intValue() >= 900 || width.intValue() >= 900) {
                    largePictures.add(picture);
                } else {
                    smallPictures.add(picture);
                }
            }
        }
        // On this path both lists are set, possibly empty, unlike the null-input path.
        pictureSplit.setLarge(largePictures);
        pictureSplit.setSmall(smallPictures);
        return pictureSplit;
    }
}
