package com.garnolor.android.hoteldetail.media;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.TrackingHelper;

/**
 * Caches one picture list and one video list, each for a single hotel key, under separate locks so
 * picture and video loads never block each other.
 */
public class HotelMediaManager {
    public String pictureHotelKey;
    public final HotelMediaRemoteAccess remoteAccess;
    public List<HotelMedia> pictures;
    public MediaListener listener;
    public final Object picturesLock = new Object();
    public final TrackingHelper detailsUpdater;
    public String videoHotelKey;
    public final Object videosLock = new Object();
    public List<HotelMedia> videos;

    public interface MediaListener {
        void onMediaLoaded(List<HotelMedia> media);
    }

    public static class HotelMediaManagerException extends Exception {
    }

    public HotelMediaManager(HotelMediaRemoteAccess remoteAccess2, TrackingHelper detailsUpdater2) {
        this.remoteAccess = remoteAccess2;
        this.detailsUpdater = detailsUpdater2;
    }

    public void setListener(MediaListener listener2) {
        this.listener = listener2;
    }

    public void applyPictures(HotelDetailsModel model) throws HotelMediaManagerException {
        String hotelKey = model.getHotelKey();
        if (!CommonUtils.isEmptyText(hotelKey)) {
            synchronized (this.picturesLock) {
                // The cache is used only when the stored key matches; the model gets a copy of the
                // list so later changes to it leave the cached list alone.
                if (this.pictures != null && hotelKey.equals(this.pictureHotelKey)) {
                    model.setMedia(new ArrayList(this.pictures));
                    // On a cache hit, tracking is updated only for a model not yet processed.
                    if (!model.isProcessed()) {
                        this.detailsUpdater.update(model);
                    }
                } else {
                    try {
                        // If the fetch throws, nothing below runs and the cache keeps the previous
                        // hotel's pictures.
                        List<HotelMedia> pictures2 = this.remoteAccess.fetchPictures(hotelKey);
                        model.setMedia(pictures2);
                        this.detailsUpdater.update(model);
                        this.pictures = pictures2;
                        this.pictureHotelKey = hotelKey;
                        // The listener is told only after a fresh fetch, never on a cache hit.
                        if (this.listener != null) {
                            this.listener.onMediaLoaded(new ArrayList(pictures2));
                        }
                    } catch (HotelMediaRemoteAccess.HotelMediaRemoteException e) {
                        throw new HotelMediaManagerException();
                    }
                }
            }
        }
    }

    public List<HotelMedia> loadPictures(String hotelKey) throws HotelMediaManagerException {
        List<HotelMedia> pictures2;
        // An empty key returns a new empty list and leaves the cache untouched.
        if (CommonUtils.isEmptyText(hotelKey)) {
            return new ArrayList();
        }
        synchronized (this.picturesLock) {
            if (this.pictures == null || !hotelKey.equals(this.pictureHotelKey)) {
                try {
                    pictures2 = this.remoteAccess.fetchPictures(hotelKey);
                    this.pictures = pictures2;
                    this.pictureHotelKey = hotelKey;
                } catch (HotelMediaRemoteAccess.HotelMediaRemoteException e) {
                    throw new HotelMediaManagerException();
                }
            } else {
                pictures2 = this.pictures;
            }
        }
        // Callers always get a copy, never the cached list itself.
        return new ArrayList(pictures2);
    }

    public List<HotelMedia> loadVideos(String hotelKey) throws HotelMediaManagerException {
        if (CommonUtils.isEmptyText(hotelKey)) {
            return new ArrayList();
        }
        List<HotelMedia> result;
        synchronized (this.videosLock) {
            if (this.videos != null && hotelKey.equals(this.videoHotelKey)) {
                return new ArrayList(this.videos);
            }
            try {
                List<HotelMedia> videos2 = this.remoteAccess.fetchVideos(hotelKey);
                List<HotelMedia> hotelVideos = new ArrayList<>();
                if (videos2 != null) {
                    for (HotelMedia media : videos2) {
                        // Entries without a format are dropped.
                        if (media.getFormat() != null) {
                            String url = media.getHighDefinitionUrl();
                            // The high-definition URL is preferred.
                            if (url == null) {
                                url = media.getLowDefinitionUrl();
                            }
                            // Only videos from the media host are kept; their preview image is derived from the video URL.
                            if (url.contains("video-cdn.example")) {
                                String divider = url.indexOf("/videos/") > 0 ? url.substring(0, url.indexOf("/videos/")) + "/pictures/slide_1.jpg" : "";
                                HotelMedia.Builder media2 = new HotelMedia.Builder();
                                media2.setType(2);
                                media2.setUrl(divider);
                                media2.setHighDefinitionUrl(media.getHighDefinitionUrl());
                                media2.setLowDefinitionUrl(media.getLowDefinitionUrl());
                                media2.setFormat(media.getFormat());
                                media2.setDurationMillis(media.getDurationMillis());
                                hotelVideos.add(media2.build());
                            }
                        }
                    }
                }
                // The filtered list is cached even when empty, so a hotel with no matching videos
                // is not fetched again.
                this.videos = hotelVideos;
                this.videoHotelKey = hotelKey;
                result = hotelVideos;
            } catch (HotelMediaRemoteAccess.HotelMediaRemoteException e) {
                throw new HotelMediaManagerException();
            }
        }
        return new ArrayList(result);
    }
}
