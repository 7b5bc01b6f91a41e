/*
 * Carries the videos of a reply as one inline list of videos elements.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelVideo;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel videos response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelVideosResponse extends HRSResponse implements Serializable {

    /**
     * Each videos element holds one HRSHotelVideo despite the plural name; order follows the
     * document and the list starts empty.
     */
    @ElementList(entry = "videos", inline = true, required = false)
    private List<HRSHotelVideo> videos = new ArrayList<>();

    public HRSHotelVideosResponse() {
    }

    public List<HRSHotelVideo> getVideos() {
        return videos;
    }

    /**
     * Stores the given list itself, null included.
     */
    public void setVideos(List<HRSHotelVideo> videos) {
        this.videos = videos;
    }
}
