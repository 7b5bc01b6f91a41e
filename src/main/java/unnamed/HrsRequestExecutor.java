/*
 * Sends SOAP requests and logs in first whenever no session key is held. executeRequest is the
 * entry point: sendRequest runs ensureLoggedIn, decorates the request and calls executeSoapCall.
 * Every HRSException is logged and reported before it is rethrown. Service errors go to
 * handleRequestError, which may log in again or swap the customer key and re-enter executeRequest.
 * The session key and both retry counters are fields shared by every call on one instance.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSSession;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSLoginRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSLoginResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.io.IOException;

import org.simpleframework.xml.core.PersistenceException;

public class HrsRequestExecutor {

    /**
     * A null or empty key makes the next send log in first.
     */
    public String sessionKey;

    //this attribute is used in order to avoid infinite loop when relogin
    public int versionRetryCount = 0;
    /**
     * Counts retries made after error 1000 with a reset customer key. Only
     * shouldStopPreinstallRetry sets it back to 0, so after a successful retry it stays at 1 until
     * the next service error passes that check.
     */
    public int preinstallRetryCount = 0;

    public final CrashWarningController soapService;
    public final RequestDecorator requestBuilder;
    public final AppStoreInfo customerKeyProvider;

    public final GtmWarningReporter customWarningTracker;
    public final LogzioHelper logzioHelper;

    public HrsRequestExecutor(
            CrashWarningController soapRetrofitService,
            RequestDecorator webserviceRequestBuildHelper,
            AppStoreInfo customerKeyProvider,
            GtmWarningReporter customWarningTracker,
            LogzioHelper logzioHelper
    ) {
        Preconditions2.checkParameterNotNull(soapRetrofitService, "soapRetrofitService");
        Preconditions2.checkParameterNotNull(webserviceRequestBuildHelper, "webserviceRequestBuildHelper");
        Preconditions2.checkParameterNotNull(customerKeyProvider, "customerKeyProvider");
        Preconditions2.checkParameterNotNull(customWarningTracker, "customWarningTracker");
        Preconditions2.checkParameterNotNull(logzioHelper, "logzioHelper");

        this.soapService = soapRetrofitService;
        this.requestBuilder = webserviceRequestBuildHelper;
        this.customerKeyProvider = customerKeyProvider;
        this.customWarningTracker = customWarningTracker;
        this.logzioHelper = logzioHelper;
    }

    /**
     * Never throws: any failure while building or sending the warning is only logged, so the
     * caller's rethrow still happens. A request class with no entry in the name map is reported as
     * "Unknown request".
     */
    public final void trackCustomWarning(HRSRequest request, HRSException hrsException) {
        try {
            String requestName = (String) RequestNameMapper.Companion.getNameMap()
                    .get(request.getClass());
            if (requestName == null) {
                requestName = "Unknown request";
            }

            RequestLogBuilder messageBuilder = new RequestLogBuilder();
            messageBuilder.appendRequest(request);
            messageBuilder.appendError(hrsException);

            final String warningName = requestName;
            final String warningMessage = messageBuilder.build();
            final String errorText = ErrorMessages.getErrorMessage(hrsException);

            customWarningTracker.sendWarning(
                    warningName, warningMessage, errorText, Subsystem.SOAP);
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable(
                    LogTags.tagOf(this), "Cannot track custom warning", e);
        }
    }

    public final void clearSoapState(long requestStartTime) {
        soapService.clearState(requestStartTime);
    }

    /**
     * Retries call this method again. An error that ends a chain of nested retries is therefore
     * logged and reported once per nesting level as it unwinds.
     */
    public HRSResponse executeRequest(long requestStartTime, HRSRequest request)
            throws HRSException {
        Preconditions2.checkParameterNotNull(request, "request");

        try {
            HRSResponse response = sendRequest(requestStartTime, request);
            logzioHelper.logResponse(request, response.getResponseTimeMillis());

            return response;
        } catch (HRSException exception) {
            logzioHelper.logError(request, exception);
            trackCustomWarning(request, exception);

            throw exception;
        }
    }

    /**
     * An IOException becomes code 10100, a RuntimeException caused by a PersistenceException
     * becomes 10105, and any other exception becomes -99999. These are thrown from catch blocks
     * and are never retried. Only an HRSException from the service reaches handleRequestError.
     */
    public final HRSResponse executeSoapCall(long requestStartTime, HRSRequest request) throws HRSException {
        try {
            return soapService.execute(requestStartTime, request);
        } catch (IOException e) {
            throw new HRSException(
                    10100, "IO Exception", e);
        } catch (RuntimeException ex) {
            if (ex.getCause() instanceof PersistenceException) {
                // parsing exception
                throw new HRSException(
                        10105, "Parsing exception", ex.getCause());
            } else {
                throw new HRSException(-99999, "Runtime exception", ex);
            }
        } catch (HRSException ex) {
            return handleRequestError(ex, request, requestStartTime);
        } catch (Exception ex) {
            throw new HRSException(-99999, "Unknown Exception", ex);
        }
    }

    public final void ensureLoggedIn(long requestStartTime) throws HRSException {
        if (sessionKey == null || sessionKey.length() == 0) {
            HRSLoginRequest request = new HRSLoginRequest();

            requestBuilder.attachCredentials(request, false);
            requestBuilder.attachLocale(request);
            requestBuilder.logAuthToken(request);

            HRSResponse response = executeSoapCall(requestStartTime, request);

            HRSLoginResponse loginResponse = response instanceof HRSLoginResponse ? (HRSLoginResponse) response : null;

            // Cleared before the reply is read, so a reply without an HRSLoginResponse or session
            // leaves no key. Because login also goes through executeSoapCall, a login error enters
            // the retry logic with the login request.
            sessionKey = null;
            if (loginResponse != null) {
                HRSSession session = loginResponse.getSession();
                if (session != null) {
                    sessionKey = session.getSessionKey();
                }
            }
        }
    }

    /**
     * Returns false only for code 1202 while fewer than 3 retries have run; otherwise it resets
     * the counter as a side effect. The fourth consecutive 1202 finds the counter at 3 and stops.
     */
    public final boolean shouldStopLoginRetry(Integer code) {
        if (code != null && code == 1202 && versionRetryCount < 3) {
            return false;
        } else {
            //stop retry and reset counter
            versionRetryCount = 0;
            return true;
        }
    }

    public final HRSResponse sendRequest(long requestStartTime, HRSRequest request) throws HRSException {
        ensureLoggedIn(requestStartTime);
        requestBuilder.attachCredentials(request, false);
        requestBuilder.attachLocale(request);
        requestBuilder.attachSession(request, sessionKey);
        requestBuilder.attachMyHrsCredentials(request);
        requestBuilder.logAuthToken(request);

        return executeSoapCall(requestStartTime, request);
    }

    /**
     * For repeated 1202 errors the session is dropped and the request is resent, up to three
     * times. The stop then also fails the 1000 check, so the error is thrown. Code 1000 gets one
     * retry, and any other code is thrown at once.
     */
    public final HRSResponse handleRequestError(
            HRSException ex,
            HRSRequest request,
            long requestStartTime
    ) throws HRSException {
        if (!shouldStopLoginRetry(ex.getCode())) {
            versionRetryCount++;
            sessionKey = null;

            HRSResponse response = executeRequest(requestStartTime, request);
            versionRetryCount = 0;
            return response;
        }

        if (shouldStopPreinstallRetry(ex.getCode())) {
            throw ex;
        }

        preinstallRetryCount++;
        return retryWithPreinstallKey(ex, request);
    }

    public final boolean shouldStopPreinstallRetry(Integer code) {
        if (code != null && code == 1000 && preinstallRetryCount < 1) {
            return false;
        } else {
            //stop retry and reset counter
            preinstallRetryCount = 0;
            return true;
        }
    }

    /**
     * Puts the provider's fresh key into the request's credentials, if any, and reports the retry.
     * A null code is reported as "0". The request is then resent with a new start time.
     */
    public final HRSResponse retryWithPreinstallKey(HRSException ex, HRSRequest request)
            throws HRSException {
        customerKeyProvider.reset();

        HRSCredentials credentials = request.getCredentials();
        if (credentials != null) {
            credentials.setCustomerKey(customerKeyProvider.get());
        }

        String description = ex.getMessage();
        if (description == null) {
            description = "Preinstall key is valid, repeat request with empty customer key";
        }

        Integer code = ex.getCode();
        int errorCode = code == null ? 0 : code;

        customWarningTracker.sendWarning("Preinstall key is valid", description, String.valueOf(errorCode), Subsystem.SOAP);

        return executeRequest(System.currentTimeMillis(), request);
    }
}
