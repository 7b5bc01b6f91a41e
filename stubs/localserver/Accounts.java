// Local replacement of the app's SOAP service: its accounts (login data, registration, saving, password reset, booking profiles).
package localserver;

import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfile;
import com.garnolor.android.common.soapcore.baseclasses.MyHRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileDeleteRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSHotelReservationProfileSaveRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.Wire.ServiceError;

/**
 * The accounts of the SOAP service. An account is the
 * app's own user account object as it was registered or last saved (the seed accounts of the data
 * set to begin with); requests log in with its user and password. Each account keeps its booking
 * profiles, and with them its cards, each under a key the service issues.
 */
final class Accounts {

    static final String ACCOUNT_CLASS = "com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount";

    final DataSet data;
    final Map<String, Object> accounts = new LinkedHashMap<>();
    final Map<String, Map<String, HRSMyHRSHotelReservationProfile>> profiles = new HashMap<>();
    /** The new card of each account's latest booking, until the booking profile saved next takes it. */
    final Map<String, HRSCreditCard> bookingCards = new HashMap<>();
    int nextUserId = 70100;
    int nextCardKey = 5100;

    Accounts(DataSet data) {
        this.data = data;
        try {
            Class<?> type = Class.forName(ACCOUNT_CLASS, true, Accounts.class.getClassLoader());
            for (JsonObject seed : data.accounts) {
                Object account = new Gson().fromJson(seed, type);
                accounts.put(key(Wire.text(account, "user")), account);
            }
        } catch (ClassNotFoundException e) {
            // the app has no account class yet: no seed accounts
        }
    }

    static String key(String user) {
        return user.trim().toLowerCase(Locale.ROOT);
    }

    /** The user whose credentials the request carries; -7000 when they are missing or wrong. */
    synchronized String authenticate(HRSRequest request) throws ServiceError {
        HRSMyHRSCredentials credentials = request.getMyHRSCredentials();
        Object account = credentials != null && credentials.getUser() != null ? accounts.get(key(credentials.getUser())) : null;
        if (account == null || !Wire.text(account, "password").equals(credentials.getPassword())) {
            throw new ServiceError(-7000, "User name or password wrong");
        }
        return key(credentials.getUser());
    }

    /** The logged-in user, or null when the request carries no credentials. */
    String userOf(HRSRequest request) throws ServiceError {
        return request.getMyHRSCredentials() != null && request.getMyHRSCredentials().getUser() != null
                ? authenticate(request) : null;
    }

    /**
     * The account with its booking profiles, and its status: authorized, unless the request names
     * the main customer key of a company the account doesn't belong to.
     */
    synchronized Object userAccount(HRSRequest request) throws ServiceError {
        String user = authenticate(request);
        Object account = accounts.get(user);
        Object response = Wire.create("com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountResponse");
        String customerKey = request.getCredentials() != null ? request.getCredentials().getCustomerKey() : null;
        boolean foreignCompany = customerKey != null && data.companyByCustomerKey(customerKey) != null
                && !customerKey.equals(Wire.text(account, "ciMainCustomerKey"));
        Wire.set(response, "accountStatus", foreignCompany ? "not_authorized" : "authorized");
        Map<String, HRSMyHRSHotelReservationProfile> own = profiles.get(user);
        Wire.set(account, "myHRSHotelReservationProfiles", own != null ? new ArrayList<>(own.values()) : null);
        Wire.set(response, "account", account);
        return response;
    }

    /**
     * Registers the account of the request, or, with credentials, saves the logged-in account
     * (a new password only when one is given).
     */
    synchronized void save(Object saveRequest, HRSRequest request) throws ServiceError {
        Object account = Wire.get(saveRequest, "myHRSUserAccount");
        if (account == null) {
            throw new ServiceError(-4500, "myHRSUserAccount missing");
        }
        String user = Wire.text(account, "user") != null ? Wire.text(account, "user") : Wire.text(account, "email");
        if (user == null || !ReservationBook.validEmail(user)) {
            throw new ServiceError(6101, "Invalid user name " + user);
        }
        String company = Wire.text(account, "ciMainCustomerKey");
        if (company != null && !company.isEmpty() && data.companyByCustomerKey(company) == null) {
            throw new ServiceError(5203, "Unknown company " + company);
        }
        checkBonusCards(account);
        String current = userOf(request);
        Object old = current != null ? accounts.get(current) : null;
        if (accounts.containsKey(key(user)) && !key(user).equals(current)) {
            throw new ServiceError(-7100, "User name " + user + " is taken");
        }
        String password = Wire.text(account, "password");
        if (old != null && (password == null || password.isEmpty())) {
            password = Wire.text(old, "password");
        }
        if (password == null || password.length() < 6) {
            throw new ServiceError(6102, "The password needs at least 6 characters");
        }
        Wire.set(account, "user", user);
        Wire.set(account, "password", password);
        if (old != null) {
            Wire.set(account, "userId", Wire.get(old, "userId"));
            Wire.set(account, "customerNumber", Wire.get(old, "customerNumber"));
            accounts.remove(current);
            Map<String, HRSMyHRSHotelReservationProfile> kept = profiles.remove(current);
            if (kept != null) {
                profiles.put(key(user), kept);
            }
        } else {
            int userId = nextUserId++;
            Wire.set(account, "userId", userId);
            Wire.set(account, "customerNumber", "C-" + userId);
        }
        accounts.put(key(user), account);
    }

    /** Bonus (loyalty) cards need a type and a number of digits. */
    static void checkBonusCards(Object account) throws ServiceError {
        List<?> cards = (List<?>) Wire.get(account, "bonusCards");
        if (cards != null) {
            for (Object card : cards) {
                String number = Wire.text(card, "cardNumber");
                if (Wire.text(card, "cardType") == null || number == null || !number.replace(" ", "").matches("\\d{6,20}")) {
                    throw new ServiceError(4140, "Invalid bonus card " + number);
                }
            }
        }
    }

    synchronized void passwordReset(String user) throws ServiceError {
        if (user == null || !accounts.containsKey(key(user))) {
            throw new ServiceError(-7001, "No account for " + user);
        }
    }

    synchronized void saveProfile(HRSMyHRSHotelReservationProfileSaveRequest request) throws ServiceError {
        String user = authenticate(request);
        HRSMyHRSHotelReservationProfile profile = request.getMyHRSHotelReservationProfile();
        if (profile == null || ReservationBook.empty(profile.getProfileName())) {
            throw new ServiceError(-4500, "The profile needs a name");
        }
        if (profile.getMyHRSHotelOrdererPerson() != null && !ReservationBook.empty(profile.getMyHRSHotelOrdererPerson().getEmail())
                && !ReservationBook.validEmail(profile.getMyHRSHotelOrdererPerson().getEmail())) {
            throw new ServiceError(6310, "Invalid email address " + profile.getMyHRSHotelOrdererPerson().getEmail());
        }
        if (!profiles.containsKey(user)) {
            profiles.put(user, new LinkedHashMap<String, HRSMyHRSHotelReservationProfile>());
        }
        Wire.set(profile, "myHRSHotelReservationProfileType", request.getMyHRSHotelReservationProfileType());
        String key = type(request.getMyHRSHotelReservationProfileType()) + "/" + profile.getProfileName();
        keepCards(user, profile, profiles.get(user).get(key));
        profiles.get(user).put(key, profile);
    }

    /**
     * The cards a saved profile keeps: a card the profile has already (by its masked number) stays
     * under its key, another one is kept masked under a new key. A save without a card takes the
     * new card of the account's booking, else keeps the card the profile had.
     */
    void keepCards(String user, HRSMyHRSHotelReservationProfile profile, HRSMyHRSHotelReservationProfile old) {
        List<MyHRSCreditCard> had = old != null ? old.getMyHRSCreditCards() : new ArrayList<MyHRSCreditCard>();
        HRSCreditCard booked = bookingCards.remove(user);
        List<MyHRSCreditCard> cards = new ArrayList<>();
        if (profile.getMyHRSCreditCards().isEmpty() && booked != null) {
            MyHRSCreditCard card = new MyHRSCreditCard();
            card.setNumber(booked.getNumber());
            card.setCardHolder(booked.getCardHolder());
            card.setOrganisation(booked.getOrganisation());
            card.setValid(booked.getValid());
            profile.getMyHRSCreditCards().add(card);
        } else if (profile.getMyHRSCreditCards().isEmpty()) {
            cards.addAll(had);
        }
        for (MyHRSCreditCard card : profile.getMyHRSCreditCards()) {
            MyHRSCreditCard kept = null;
            card.setNumber(ReservationBook.mask(card.getNumber()));
            for (MyHRSCreditCard known : had) {
                kept = String.valueOf(card.getNumber()).equals(known.getNumber()) ? known : kept;
            }
            if (kept == null) {
                card.setCreditCardKey("MC-" + nextCardKey++);
                kept = card;
            }
            cards.add(kept);
        }
        profile.setMyHRSCreditCards(cards);
    }

    /** After a booking of a logged-in account: a card given by number waits for the booking profile. */
    synchronized void keepBookingCard(String user, HRSCreditCard card) {
        if (user != null && card != null && ReservationBook.empty(card.getStoredCreditCardKey())) {
            bookingCards.put(user, card);
        } else if (user != null) {
            bookingCards.remove(user);
        }
    }

    /** A card a booking names by its key gets the account's card of that key; 4108 when it has none. */
    synchronized void fillStoredCard(String user, HRSCreditCard card) throws ServiceError {
        if (card == null || ReservationBook.empty(card.getStoredCreditCardKey())) {
            return;
        }
        Map<String, HRSMyHRSHotelReservationProfile> own = user != null ? profiles.get(user) : null;
        for (HRSMyHRSHotelReservationProfile profile : own != null ? own.values() : new ArrayList<HRSMyHRSHotelReservationProfile>()) {
            for (MyHRSCreditCard kept : profile.getMyHRSCreditCards()) {
                if (card.getStoredCreditCardKey().equals(kept.getCreditCardKey())) {
                    card.setNumber(kept.getNumber());
                    card.setCardHolder(kept.getCardHolder());
                    card.setOrganisation(kept.getOrganisation());
                    card.setValid(kept.getValid());
                    return;
                }
            }
        }
        throw new ServiceError(4108, "No saved credit card " + card.getStoredCreditCardKey());
    }

    synchronized void deleteProfile(HRSMyHRSHotelReservationProfileDeleteRequest request) throws ServiceError {
        String user = authenticate(request);
        Map<String, HRSMyHRSHotelReservationProfile> own = profiles.get(user);
        String key = type(request.getMyHRSHotelReservationProfileType()) + "/" + request.getProfileName();
        if (own == null || own.remove(key) == null) {
            throw new ServiceError(6301, "No profile " + request.getProfileName());
        }
    }

    static String type(Object profileType) {
        String value = Wire.text(profileType, "value");
        return value != null ? value : "private";
    }
}
