/*
 * Keeps one hotel's pictures and one hotel's videos in memory, each with the hotel key it was
 * fetched for. It serves copies of them and fetches through HotelMediaRemoteAccess when the key
 * differs. applyPictures and loadPictures share the picture cache, so whichever runs first fills
 * it for the other. Only applyPictures writes the list into a HotelDetailsModel, passes it to the
 * TrackingHelper and notifies the listener. loadVideos keeps a separate cache holding only the
 * entries it turns into playable videos, and remote failures become HotelMediaManagerException.
 */
package com.garnolor.android.hoteldetail.media;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.TrackingHelper;

public class HotelMediaManager {
    /**
     * Hotel key the cached pictures belong to; a cache hit needs pictures to be non-null and this
     * key to equal the requested one.
     */
    public String pictureHotelKey;
    public final HotelMediaRemoteAccess remoteAccess;
    public List<HotelMedia> pictures;
    /**
     * Called only when applyPictures has just fetched pictures, never on cache hits or from
     * loadPictures.
     */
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

    public HotelMediaManager(HotelMediaRemoteAccess remoteAccess, TrackingHelper detailsUpdater) {
        this.remoteAccess = remoteAccess;
        this.detailsUpdater = detailsUpdater;
    }

    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the hotel's pictures on the model; if the model's key is empty, nothing is changed and
     * no exception is thrown.
     */
    public void applyPictures(HotelDetailsModel model) throws HotelMediaManagerException {
        String hotelKey = model.getHotelKey();
        if (!CommonUtils.isEmptyText(hotelKey)) {
            synchronized (this.picturesLock) {
                if (this.pictures != null && hotelKey.equals(this.pictureHotelKey)) {
                    model.setMedia(new ArrayList(this.pictures));
                    // On a cache hit the updater runs only for models not yet processed, while
                    // after a fetch it runs unconditionally.
                    if (!model.isProcessed()) {
                        this.detailsUpdater.update(model);
                    }
                } else {
                    try {
                        List<HotelMedia> fetched = this.remoteAccess.fetchPictures(hotelKey);
                        model.setMedia(fetched);
                        this.detailsUpdater.update(model);
                        // The cache is replaced only after the model has been updated, so a failed
                        // fetch leaves the previous hotel's pictures cached.
                        this.pictures = fetched;
                        this.pictureHotelKey = hotelKey;
                        if (this.listener != null) {
                            // The listener runs on the calling thread while picturesLock is still
                            // held, and it receives its own copy of the list.
                            this.listener.onMediaLoaded(new ArrayList(fetched));
                        }
                    } catch (HotelMediaRemoteAccess.HotelMediaRemoteException e) {
                        // The remote exception is dropped; the new one carries neither cause nor
                        // message.
                        throw new HotelMediaManagerException();
                    }
                }
            }
        }
    }

    public List<HotelMedia> loadPictures(String hotelKey) throws HotelMediaManagerException {
        List<HotelMedia> result;
        // An empty key returns a fresh empty list without reading or changing the cache.
        if (CommonUtils.isEmptyText(hotelKey)) {
            return new ArrayList();
        }
        synchronized (this.picturesLock) {
            if (this.pictures == null || !hotelKey.equals(this.pictureHotelKey)) {
                try {
                    result = this.remoteAccess.fetchPictures(hotelKey);
                    this.pictures = result;
                    this.pictureHotelKey = hotelKey;
                } catch (HotelMediaRemoteAccess.HotelMediaRemoteException e) {
                    throw new HotelMediaManagerException();
                }
            } else {
                result = this.pictures;
            }
        }
        return new ArrayList(result);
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
                List<HotelMedia> fetched = this.remoteAccess.fetchVideos(hotelKey);
                List<HotelMedia> hotelVideos = new ArrayList<>();
                // A null remote list is treated like an empty one, and the empty result is still
                // cached.
                if (fetched != null) {
                    for (HotelMedia media : fetched) {
                        if (media.getFormat() != null) {
                            String url = media.getHighDefinitionUrl();
                            // The high-definition URL is preferred; the low-definition one is used
                            // when it is null.
                            if (url == null) {
                                url = media.getLowDefinitionUrl();
                            }
                            // Only videos from the media host are kept; their preview image is derived from the video URL.
                            if (url.contains("video-cdn.example")) {
                                String previewUrl = url.indexOf("/videos/") > 0 ? url.substring(0, url.indexOf("/videos/")) + "/pictures/slide_1.jpg" : "";
                                HotelMedia.Builder video = new HotelMedia.Builder();
                                video.setType(2);
                                video.setUrl(previewUrl);
                                video.setHighDefinitionUrl(media.getHighDefinitionUrl());
                                video.setLowDefinitionUrl(media.getLowDefinitionUrl());
                                video.setFormat(media.getFormat());
                                video.setDurationMillis(media.getDurationMillis());
                                hotelVideos.add(video.build());
                            }
                        }
                    }
                }
                // An empty result is cached too, so the same hotel is not fetched again.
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
