package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

import java.util.List;

public final class HRSLocationList extends BaseRequest<List<HRSLocation>> {
  /*
  Proxy with generic to get around type erasure
   */
}
