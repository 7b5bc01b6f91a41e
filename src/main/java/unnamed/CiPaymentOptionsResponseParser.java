/*
 * Maps a webservice response to its payment options; a response of any other type, or null, maps
 * to null.
 */
package unnamed;

import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIPaymentOptionsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

/**
 * Takes the company's payment options out of a payment options response.
 */
public class CiPaymentOptionsResponseParser implements WebserviceWorkerFragment.ResponseMapper {

    @Override
    public Object map(HRSResponse response) {
        return response instanceof HRSCIPaymentOptionsResponse ? ((HRSCIPaymentOptionsResponse) response).getPaymentOptions() : null;
    }
}
