/*
 * Fills in the common fields of an HRS request from app configuration, customer settings and the
 * account session. It can attach client credentials with a customer key, a locale and currency,
 * the logged-in user's credentials, and a session id. Each attach method changes the request it is
 * given. Callers choose which ones to apply and in what order.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSLanguage;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocale;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSSession;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

public class RequestDecorator {
    public final CustomerKeyHelper settings;
    public final AppSettings config;
    public final AccountSession sessionManager;
    public final CognitoHelper tokenProvider;

    public RequestDecorator(CustomerKeyHelper settings, AppSettings config, AccountSession sessionManager, CognitoHelper tokenProvider) {
        this.settings = settings;
        this.config = config;
        this.sessionManager = sessionManager;
        this.tokenProvider = tokenProvider;
    }

    public <T extends HRSRequest> T attachCredentials(T request, boolean clearCustomerKey) {
        // Credentials are filled in only when the request has none or has no client key. A request
        // that already has a client key is returned unchanged, and clearCustomerKey has no effect
        // on it.
        if (null == request.getCredentials() || null == request.getCredentials().getClientKey()) {
            HRSCredentials credentials = CommonUtils.defaultIfNull(request.getCredentials(), new HRSCredentials());
            credentials.setClientKey(config.clientKey);
            credentials.setClientType(config.clientType);
            credentials.setClientPassword(config.clientPassword);
            applyCustomerKey(credentials, clearCustomerKey);
            request.setCredentials(credentials);
        }

        return request;
    }

    public void attachLocale(HRSRequest request) {
        HRSLocale locale = new HRSLocale();
        locale.setIso3Country(config.iso3Country);
        locale.setLanguage(new HRSLanguage(config.iso3Language, config.iso3Country));
        locale.setIsoCurrency(config.getCurrency());
        request.setLocale(locale);
    }

    public void attachMyHrsCredentials(HRSRequest request) {
        // User credentials are added only while the session is logged in; otherwise the request is
        // left without them.
        if (sessionManager.isLoggedIn()) {
            request.setMyHRSCredentials(new HRSMyHRSCredentials(sessionManager.getUser(), sessionManager.getPassword()));
        }
    }

    public final void applyCustomerKey(HRSCredentials credentials, boolean clear) {
        // With clear set, the customer key becomes an empty string even if one was present.
        // Otherwise a missing key is loaded from settings and an existing one is kept.
        if (clear) {
            credentials.setCustomerKey("");
        } else if (null == credentials.getCustomerKey()) {
            credentials.setCustomerKey(settings.getCustomerKey(false));
        }
    }

    /**
     * Fetches a token only to log it next to the request, which is not changed; any HRSException
     * from the provider propagates.
     */
    public void logAuthToken(HRSRequest request) throws HRSException {
        final String token = tokenProvider.getToken();
        DebugLog.logInfo("AWS Token", request + " token " + token);
    }

    public void attachSession(HRSRequest request, String sessionId) {
        request.setSession(new HRSSession(sessionId));
    }
}
