// Local replacement of the app's SOAP service, the back end behind HrsRequestExecutor and SoapServiceClient: reads requests and writes answers and errors in the app's own wire model.
package localserver;

import com.garnolor.android.common.soapcore.baseclasses.HRSCIMedia;
import com.garnolor.android.common.soapcore.baseclasses.HRSConstantTypeValue;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSSession;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSErrorEnvelope;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPaymentOptionsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPriceLimitRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSConstantTypeValuesRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDealsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelPicturesRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelRatingsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationConfirmationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelSearchRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelVideosRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSLoginRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelRatingSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationHistoryRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileAddReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileDeleteRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountPasswordResetRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSTriplinkValidateUserRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequestEnvelope;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCILastProfileUpdateResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCILayoutResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIPaymentOptionsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIPriceLimitResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSConstantTypeValuesResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSLoginResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountPasswordResetResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountSaveResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSTriplinkValidateUserResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponseEnvelope;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import localserver.Wire.ServiceError;

import unnamed.RequestActionStrategy;
import unnamed.SoapConverter;

/**
 * Local replacement of the app's SOAP service (the back end behind HrsRequestExecutor and
 * SoapServiceClient). Reads the request envelope with the app's own converter, answers with the
 * app's response classes in the envelope the app reads, and reports errors as a non-2xx reply
 * carrying the error envelope (code and message). Every request but the login needs the session
 * key the login gave, else 1202; account operations need the user's credentials, else -7000.
 */
final class SoapService implements HttpHandler {

    private static final String PACKAGE = "com.garnolor.android.common.soapcore.baseclasses.";

    private final SoapConverter converter = new SoapConverter(new RequestActionStrategy());
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final DataSet data;
    private final HotelInventory hotels;
    private final ReservationBook book;
    private final Accounts accounts;

    SoapService(DataSet data, HotelInventory hotels, ReservationBook book, Accounts accounts) {
        this.data = data;
        this.hotels = hotels;
        this.book = book;
        this.accounts = accounts;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Thread.currentThread().setContextClassLoader(SoapService.class.getClassLoader());
        long start = System.currentTimeMillis();
        Object reply;
        int status = 200;
        HRSRequest request = null;
        try {
            HRSRequestEnvelope envelope = converter.read(HRSRequestEnvelope.class, exchange.getRequestBody(), false);
            request = envelope.getBody() != null ? envelope.getBody().getRequest() : null;
            if (request == null) {
                throw new ServiceError(-4500, "The envelope holds no request");
            }
            HRSResponse response = answer(request);
            response.setTraceId(UUID.randomUUID().toString());
            response.setResponseTimeMillis(System.currentTimeMillis() - start);
            response.setResultCode(0);
            reply = new HRSResponseEnvelope(response);
        } catch (ServiceError e) {
            status = 500;
            reply = new HRSErrorEnvelope(e.code, e.getMessage(), request != null ? request.getClass().getSimpleName() : null);
        } catch (Exception e) {
            status = 500;
            reply = new HRSErrorEnvelope(-99999, String.valueOf(e), request != null ? request.getClass().getSimpleName() : null);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            converter.write(reply, body);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.size());
        try (OutputStream out = exchange.getResponseBody()) {
            body.writeTo(out);
        }
    }

    HRSResponse answer(HRSRequest request) throws Exception {
        if (request instanceof HRSLoginRequest) {
            return login(request);
        }
        String session = request.getSession() != null ? request.getSession().getSessionKey() : null;
        if (session == null || !sessions.containsKey(session)) {
            throw new ServiceError(1202, "Session expired");
        }
        String currency = hotels.currency(request);
        String customerKey = request.getCredentials() != null ? request.getCredentials().getCustomerKey() : null;
        if (request instanceof HRSHotelAvailRequest) {
            return hotels.avail((HRSHotelAvailRequest) request, currency);
        } else if (request instanceof HRSHotelSearchRequest) {
            return hotels.search((HRSHotelSearchRequest) request);
        } else if (request instanceof HRSHotelDetailAvailRequest) {
            return hotels.detailAvail((HRSHotelDetailAvailRequest) request, currency);
        } else if (request instanceof HRSHotelRatingsRequest) {
            return hotels.ratings((HRSHotelRatingsRequest) request);
        } else if (request instanceof HRSHotelPicturesRequest) {
            return hotels.pictures((HRSHotelPicturesRequest) request);
        } else if (request instanceof HRSHotelVideosRequest) {
            return hotels.videos((HRSHotelVideosRequest) request);
        } else if (request instanceof HRSHotelDealsRequest) {
            return hotels.deals((HRSHotelDealsRequest) request, currency);
        } else if (request instanceof HRSHotelReservationRequest) {
            boolean company = customerKey != null && data.companyByCustomerKey(customerKey) != null;
            String owner = accounts.userOf(request);
            accounts.fillStoredCard(owner, ((HRSHotelReservationRequest) request).getCreditCard());
            HRSHotelReservationResponse response = book.reserve((HRSHotelReservationRequest) request, hotels, currency, owner, customerKey, company);
            accounts.keepBookingCard(owner, book.reservations.get(response.getReservationProcessKey()).creditCard);
            return response;
        } else if (request instanceof HRSHotelReservationInformationRequest) {
            return book.information((HRSHotelReservationInformationRequest) request, hotels);
        } else if (request instanceof HRSHotelReservationConfirmationRequest) {
            book.confirm((HRSHotelReservationConfirmationRequest) request);
            return new HRSResponse();
        } else if (request instanceof HRSMyHRSUserAccountRequest) {
            return (HRSResponse) accounts.userAccount(request);
        } else if (request instanceof HRSMyHRSUserAccountPasswordResetRequest) {
            accounts.passwordReset(((HRSMyHRSUserAccountPasswordResetRequest) request).getUser());
            return new HRSMyHRSUserAccountPasswordResetResponse();
        } else if (request instanceof HRSMyHRSHotelReservationHistoryRequest) {
            return book.history(accounts.authenticate(request));
        } else if (request instanceof HRSMyHRSHotelReservationProfileSaveRequest) {
            accounts.saveProfile((HRSMyHRSHotelReservationProfileSaveRequest) request);
            return new HRSResponse();
        } else if (request instanceof HRSMyHRSHotelReservationProfileDeleteRequest) {
            accounts.deleteProfile((HRSMyHRSHotelReservationProfileDeleteRequest) request);
            return new HRSResponse();
        } else if (request instanceof HRSMyHRSHotelReservationProfileAddReservationRequest) {
            HRSMyHRSHotelReservationProfileAddReservationRequest add = (HRSMyHRSHotelReservationProfileAddReservationRequest) request;
            book.addToAccount(add.getReservationId(), add.getReservationKey(), accounts.authenticate(request));
            return new HRSResponse();
        } else if (request instanceof HRSMyHRSHotelRatingSaveRequest) {
            return saveRating((HRSMyHRSHotelRatingSaveRequest) request);
        } else if (request instanceof HRSConstantTypeValuesRequest) {
            return constantTypeValues((HRSConstantTypeValuesRequest) request);
        } else if (request instanceof HRSCIPaymentOptionsRequest) {
            return fill(new HRSCIPaymentOptionsResponse(), company(customerKey).data, null);
        } else if (request instanceof HRSCIPriceLimitRequest) {
            return priceLimit((HRSCIPriceLimitRequest) request, currency);
        } else if (request instanceof HRSTriplinkValidateUserRequest) {
            return validateTraveller((HRSTriplinkValidateUserRequest) request);
        }
        // request classes the server can't name at compile time
        switch (request.getClass().getSimpleName()) {
            case "HRSHotelReservationCancellationRequest":
                return book.cancel(request);
            case "HRSMyHRSUserAccountSaveRequest":
                accounts.save(request, request);
                return new HRSMyHRSUserAccountSaveResponse();
            case "HRSCILayoutRequest":
                return layout(Wire.text(request, "corporateId"));
            case "HRSCILastProfileUpdateRequest":
                return fill(new HRSCILastProfileUpdateResponse(), company(Wire.text(request, "mainCustomerKey")).data, null);
            case "HRSCIProfileDataRequest":
                return profileData(request);
            default:
                throw new ServiceError(-4500, "Unknown request " + request.getClass().getName());
        }
    }

    HRSResponse login(HRSRequest request) throws ServiceError {
        HRSCredentials credentials = request.getCredentials();
        if (credentials == null || credentials.getClientKey() == null || credentials.getClientKey().isEmpty()) {
            throw new ServiceError(1200, "Client credentials missing");
        }
        String key = UUID.randomUUID().toString();
        sessions.put(key, credentials.getCustomerKey() != null ? credentials.getCustomerKey() : "");
        HRSLoginResponse response = new HRSLoginResponse();
        response.setSession(new HRSSession(key));
        return response;
    }

    HRSResponse saveRating(HRSMyHRSHotelRatingSaveRequest request) throws ServiceError {
        String user = accounts.authenticate(request);
        hotels.hotelOrError(request.getHotelKey());
        if (!book.hasRoom(user, request.getHotelKey(), request.getReservationKey())) {
            throw new ServiceError(-5100, "No reservation " + request.getReservationKey() + " at this hotel in the account");
        }
        hotels.saveRating(request);
        return new HRSResponse();
    }

    HRSResponse constantTypeValues(HRSConstantTypeValuesRequest request) throws ServiceError {
        String key = request.getConstantTypeKey();
        if (key == null || !data.constantTypes.containsKey(key)) {
            throw new ServiceError(-4500, "Unknown constant type " + key);
        }
        HRSConstantTypeValue value = new HRSConstantTypeValue();
        value.setName(key);
        value.setValues(new ArrayList<>(data.constantTypes.get(key)));
        HRSConstantTypeValuesResponse response = new HRSConstantTypeValuesResponse();
        response.getConstantTypeValues().add(value);
        return response;
    }

    // ---- company features

    DataSet.Company company(String mainCustomerKey) throws ServiceError {
        DataSet.Company company = mainCustomerKey != null ? data.companyByCustomerKey(mainCustomerKey) : null;
        if (company == null) {
            throw new ServiceError(5203, "Unknown customer key " + mainCustomerKey);
        }
        return company;
    }

    /** The branding of the company that the app's set-up names by its main customer key. */
    HRSResponse layout(String corporateId) throws ServiceError {
        HRSCILayoutResponse response = fill(new HRSCILayoutResponse(), company(corporateId).data, null);
        for (HRSCIMedia logo : new HRSCIMedia[] {response.getLogoSmall(), response.getLogoLarge()}) {
            if (logo != null && logo.getMediaURL() != null) {
                logo.setMediaURL(hotels.baseUrl + logo.getMediaURL());
            }
        }
        return response;
    }

    /** One part of the company profile; code 300 when the company has no such part. */
    HRSResponse profileData(HRSRequest request) throws ServiceError {
        DataSet.Company company = company(Wire.text(request, "mainCustomerKey"));
        String part = Wire.text(request, "dataType");
        if (part == null || !company.data.has(part)) {
            throw new ServiceError(300, "The company has no " + part);
        }
        return fill((HRSResponse) Wire.create(PACKAGE + "response.HRSCIProfileDataResponse"), company.data, part);
    }

    HRSResponse priceLimit(HRSCIPriceLimitRequest request, String currency) throws ServiceError {
        DataSet.Company company = company(request.getMainCustomerKey());
        Integer locationId = request.getLocation() != null ? request.getLocation().getLocationId() : null;
        Double limit = locationId != null ? company.priceLimits.get(String.valueOf(locationId)) : null;
        HRSCIPriceLimitResponse response = new HRSCIPriceLimitResponse();
        response.setPriceLimitCustomer(hotels.price(limit != null ? limit : company.defaultPriceLimit, currency));
        return response;
    }

    /** Valid when the traveller (by email and name) is one of the company's. */
    HRSResponse validateTraveller(HRSTriplinkValidateUserRequest request) {
        boolean valid = false;
        for (DataSet.Company company : data.companies) {
            if (request.getHrsId() != null && !request.getHrsId().equals(company.hrsId)) {
                continue;
            }
            for (JsonObject traveller : company.travellers) {
                valid |= same(traveller, "email", request.getEmail()) && same(traveller, "firstName", request.getFirstName())
                        && same(traveller, "lastName", request.getLastName());
            }
        }
        HRSTriplinkValidateUserResponse response = new HRSTriplinkValidateUserResponse();
        response.setValid(valid);
        return response;
    }

    static boolean same(JsonObject object, String name, String value) {
        return value != null && object.has(name) && object.get(name).getAsString().trim().equalsIgnoreCase(value.trim());
    }

    /**
     * Fills the response's own fields (or only the one named) from the company data of the same
     * names, in the types the app's classes give them.
     */
    static <T extends HRSResponse> T fill(T response, JsonObject source, String only) {
        Gson gson = new Gson();
        for (Field field : response.getClass().getDeclaredFields()) {
            JsonElement value = source.get(field.getName());
            if (value == null || only != null && !only.equals(field.getName()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Wire.set(response, field.getName(), gson.fromJson(value, field.getGenericType()));
        }
        return response;
    }
}
