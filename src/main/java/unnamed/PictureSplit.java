package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPicture;

import java.util.List;

/**
 * A hotel's pictures split into large and small ones.
 */
public class PictureSplit {

    public List<HRSHotelPicture> large;
    public List<HRSHotelPicture> small;

    public List<HRSHotelPicture> getLarge() {
        return large;
    }

    public void setLarge(List<HRSHotelPicture> large) {
        this.large = large;
    }

    public List<HRSHotelPicture> getSmall() {
        return small;
    }

    public void setSmall(List<HRSHotelPicture> small) {
        this.small = small;
    }
}
