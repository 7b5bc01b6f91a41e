// Local replacement of the app's SOAP service: its reservations (booking, finding, showing, confirming, cancelling, account history).
package localserver;

import com.garnolor.android.common.soapcore.baseclasses.HRSBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelAvailRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPaymentMode;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCancellationStatus;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationInformationRoomDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationRoomStatus;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationHistory;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationConfirmationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationCancellationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSHotelReservationHistoryResponse;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.Wire.ServiceError;

/**
 * The reservation book of the SOAP service. A booking
 * takes rooms from the hotel's allotment and gets a reservation number (process key) and a
 * password; finding, showing, confirming and cancelling work on what it holds, and an account's
 * history lists the reservations that belong to it.
 */
final class ReservationBook {

    static final class Reservation {
        String processKey;
        String password;
        String hotelKey;
        String customerKey;
        boolean company;
        String owner;
        String from;
        String to;
        String bookedAt;
        String paymentMode;
        String reservationMode;
        String wish;
        HRSHotelPerson orderer;
        HRSBillingAddress billingAddress;
        HRSCreditCard creditCard;
        List<HRSHotelCustomerNotification> notifications = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
        /** What the booking named beyond its fields: a company's cost centre and booking attributes, the reason for exceeding its price limit. */
        List<HRSGenericData> criteria = new ArrayList<>();
    }

    static final class Room {
        String reservationKey;
        String roomType;
        String rateKey;
        HRSHotelAvailRoomCriterion room;
        HRSHotelOfferDetail offer;
        List<HRSHotelReservationPerson> persons = new ArrayList<>();
        String status = "reserved";
        String cancellationKey;
    }

    private static final Pattern ISO_VALIDITY = Pattern.compile("(\\d{4})-(\\d{1,2}).*");
    private static final Pattern CARD_VALIDITY = Pattern.compile("(\\d{1,2})\\D*(\\d{4}|\\d{2})");

    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextNumber;

    ReservationBook(int firstNumber) {
        this.nextNumber = firstNumber;
    }

    /** Rooms of a type that reservations still standing hold on that night. */
    synchronized int roomsBooked(String hotelKey, String roomType, LocalDate night) {
        int count = 0;
        for (Reservation reservation : reservations.values()) {
            if (!reservation.hotelKey.equals(hotelKey) || night.isBefore(LocalDate.parse(reservation.from))
                    || !night.isBefore(LocalDate.parse(reservation.to))) {
                continue;
            }
            for (Room room : reservation.rooms) {
                if (room.roomType.equals(roomType) && !"canceled".equals(room.status)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Books the rooms of the request: each offer key must name the hotel, rate, room type and
     * stay of the request, enough rooms must be left, and a rate that needs a credit card gets a
     * valid one.
     */
    synchronized HRSHotelReservationResponse reserve(HRSHotelReservationRequest request, HotelInventory inventory,
                                                     String currency, String owner, String customerKey, boolean company)
            throws ServiceError {
        HRSHotelReservationCriterion criterion = request.getReservationCriterion();
        if (criterion == null || Wire.list(criterion.getReservationRoomCriteria()).isEmpty()) {
            throw new ServiceError(-4500, "reservationCriterion missing");
        }
        HotelInventory.Stay stay = new HotelInventory.Stay(criterion.getFrom(), criterion.getTo());
        HRSHotelPerson orderer = request.getOrderer();
        if (orderer == null || empty(orderer.getLastName()) || empty(orderer.getEmail())) {
            throw new ServiceError(-5000, "The orderer needs a last name and an email address");
        }
        if (!validEmail(orderer.getEmail())) {
            throw new ServiceError(5001, "Invalid email address " + orderer.getEmail());
        }
        Reservation reservation = new Reservation();
        Map<String, Integer> wanted = new HashMap<>();
        boolean cardNeeded = "guaranteed".equals(request.getReservationMode());
        boolean securityCodeNeeded = false;
        DataSet.Hotel hotel = null;
        for (HRSHotelReservationRoomCriterion roomCriterion : criterion.getReservationRoomCriteria()) {
            String[] key = roomCriterion.getOfferKey() != null ? roomCriterion.getOfferKey().split("\\|") : new String[0];
            DataSet.Hotel offerHotel = key.length == 5 ? inventory.data.hotel(key[0]) : null;
            DataSet.Rate rate = offerHotel != null ? offerHotel.rate(key[1]) : null;
            if (rate == null || hotel != null && hotel != offerHotel || offerHotel.room(key[2]) == null
                    || !key[3].equals(stay.from.toString()) || !key[4].equals(stay.to.toString())
                    || roomCriterion.getRoom() != null && roomCriterion.getRoom().getRoomType() != null
                    && !key[2].equals(roomCriterion.getRoom().getRoomType())) {
                throw new ServiceError(-5002, "The offer " + roomCriterion.getOfferKey() + " does not match the reservation");
            }
            hotel = offerHotel;
            cardNeeded |= rate.creditCardOnly || rate.prepay;
            securityCodeNeeded |= rate.creditCardOnly;
            Integer count = wanted.get(key[2]);
            wanted.put(key[2], count == null ? 1 : count + 1);
            Room room = new Room();
            room.roomType = key[2];
            room.rateKey = rate.rateKey;
            room.room = roomCriterion.getRoom();
            room.offer = inventory.offerDetail(hotel, rate, key[2], stay, currency);
            room.persons.addAll(Wire.list(roomCriterion.getReservationPersons()));
            reservation.rooms.add(room);
        }
        for (Map.Entry<String, Integer> entry : wanted.entrySet()) {
            if (inventory.roomsLeft(hotel, entry.getKey(), stay) < entry.getValue()) {
                throw new ServiceError(-5000, "No " + entry.getKey() + " room left for this stay");
            }
        }
        reservation.creditCard = checkCard(request.getCreditCard(), hotel, cardNeeded, securityCodeNeeded);
        reservation.processKey = String.valueOf(nextNumber++);
        reservation.password = String.format(Locale.US, "%05d", random.nextInt(100000));
        reservation.hotelKey = hotel.hotelKey;
        reservation.customerKey = customerKey;
        reservation.company = company;
        reservation.owner = owner;
        reservation.from = stay.from.toString();
        reservation.to = stay.to.toString();
        reservation.bookedAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
        reservation.paymentMode = request.getPaymentMode();
        reservation.reservationMode = request.getReservationMode();
        reservation.wish = request.getReservationWish();
        reservation.orderer = orderer;
        reservation.billingAddress = request.getBillingAddress();
        reservation.notifications.addAll(Wire.list(request.getCustomerNotifications()));
        reservation.criteria.addAll(Wire.list(request.getGenericCriteria()));
        if (request.getPredefinedPriceLimitExceptionReason() != null) {
            reservation.criteria.add(new HRSGenericData("predefinedPriceLimitExceptionReason", String.valueOf(request.getPredefinedPriceLimitExceptionReason())));
        }
        if (!empty(request.getFreeTextPriceLimitExceptionReason())) {
            reservation.criteria.add(new HRSGenericData("freeTextPriceLimitExceptionReason", request.getFreeTextPriceLimitExceptionReason()));
        }
        HRSHotelReservationResponse response = new HRSHotelReservationResponse();
        response.setReservationProcessKey(reservation.processKey);
        response.setReservationProcessPassword(reservation.password);
        for (int i = 0; i < reservation.rooms.size(); i++) {
            Room room = reservation.rooms.get(i);
            room.reservationKey = reservation.processKey + "-" + (i + 1);
            HRSHotelReservationRoomStatus status = new HRSHotelReservationRoomStatus();
            status.setReservationKey(room.reservationKey);
            status.setReservationStatus(room.status);
            response.getReservationRoomStatus().add(status);
        }
        reservations.put(reservation.processKey, reservation);
        return response;
    }

    /**
     * The card the booking keeps, its number masked: a stored card by its key, else an accepted
     * organisation, a number that passes the Luhn check, a validity not past and, where the rate
     * asks, a security code.
     */
    static HRSCreditCard checkCard(HRSCreditCard card, DataSet.Hotel hotel, boolean needed, boolean securityCodeNeeded)
            throws ServiceError {
        if (card == null || empty(card.getNumber()) && empty(card.getStoredCreditCardKey())) {
            if (needed) {
                throw new ServiceError(4100, "This rate needs a credit card");
            }
            return null;
        }
        HRSCreditCard kept = new HRSCreditCard();
        kept.setCardHolder(card.getCardHolder());
        kept.setOrganisation(card.getOrganisation());
        kept.setValid(card.getValid());
        kept.setStoredCreditCardKey(card.getStoredCreditCardKey());
        kept.setStoredCreditCardType(card.getStoredCreditCardType());
        if (!empty(card.getStoredCreditCardKey())) {
            kept.setNumber(card.getNumber());
            return kept;
        }
        if (card.getOrganisation() == null || !hotel.creditCards.contains(card.getOrganisation().getValue())) {
            throw new ServiceError(4104, "The hotel does not accept this card");
        }
        String number = card.getNumber().replaceAll("[\\s-]", "");
        if (!luhn(number)) {
            throw new ServiceError(4102, "Invalid card number");
        }
        if (expired(card.getValid())) {
            throw new ServiceError(4107, "The card has expired");
        }
        if (securityCodeNeeded && (card.getSecurityCode() == null || !card.getSecurityCode().matches("\\d{3,4}"))) {
            throw new ServiceError(4105, "The card's security code is missing");
        }
        kept.setNumber(mask(number));
        return kept;
    }

    /** A card number as the service hands it out: only its last four digits; a masked one stays. */
    static String mask(String number) {
        String digits = number != null ? number.replaceAll("[\\s-]", "") : "";
        return digits.matches("\\d{4,}") ? "**** **** **** " + digits.substring(digits.length() - 4) : number;
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A validity such as 05/27, 05/2027 or 2027-05 that lies before this month; unreadable ones pass. */
    static boolean expired(String valid) {
        if (valid == null) {
            return false;
        }
        int year;
        int month;
        Matcher iso = ISO_VALIDITY.matcher(valid.trim());
        Matcher card = CARD_VALIDITY.matcher(valid.trim());
        if (iso.matches()) {
            year = Integer.parseInt(iso.group(1));
            month = Integer.parseInt(iso.group(2));
        } else if (card.matches()) {
            month = Integer.parseInt(card.group(1));
            year = Integer.parseInt(card.group(2));
            year = year < 100 ? 2000 + year : year;
        } else {
            return false;
        }
        LocalDate now = LocalDate.now();
        return year < now.getYear() || year == now.getYear() && month < now.getMonthValue();
    }

    /** The reservation of this number and password; the codes tell an unknown number from a wrong password. */
    synchronized Reservation find(String processKey, String password, int unknown, int wrongPassword) throws ServiceError {
        Reservation reservation = processKey != null ? reservations.get(processKey.trim()) : null;
        if (reservation == null) {
            throw new ServiceError(unknown, "No reservation " + processKey);
        }
        if (password == null || !reservation.password.equals(password.trim())) {
            throw new ServiceError(wrongPassword, "Wrong password for reservation " + processKey);
        }
        return reservation;
    }

    synchronized HRSHotelReservationInformationResponse information(HRSHotelReservationInformationRequest request,
                                                                    HotelInventory inventory) throws ServiceError {
        Reservation reservation = find(request.getReservationProcessKey(), request.getReservationProcessPassword(), -5100, 5302);
        DataSet.Hotel hotel = inventory.data.hotel(reservation.hotelKey);
        HRSHotelReservationInformationResponse response = new HRSHotelReservationInformationResponse();
        response.setReservationProcessKey(reservation.processKey);
        response.setReservationProcessPassword(reservation.password);
        response.setGenericData(new ArrayList<>(reservation.criteria));
        for (Room room : reservation.rooms) {
            HRSHotelReservationInformationRoomDetail detail = new HRSHotelReservationInformationRoomDetail();
            detail.setHotelKey(reservation.hotelKey);
            detail.setCustomerKey(reservation.customerKey);
            detail.setFrom(reservation.from);
            detail.setTo(reservation.to);
            detail.setReservation(reservation.bookedAt);
            detail.setReservationStatus(room.status);
            detail.setReservationMode(reservation.reservationMode);
            if (reservation.paymentMode != null) {
                HRSHotelPaymentMode paymentMode = new HRSHotelPaymentMode();
                paymentMode.setValue(reservation.paymentMode);
                detail.setPaymentMode(paymentMode);
            }
            detail.setReservationWish(reservation.wish);
            detail.setHotelDetail(inventory.detail(hotel, request, null));
            detail.setOrderer(reservation.orderer);
            detail.setBillingAddress(reservation.billingAddress);
            detail.setCreditCard(reservation.creditCard);
            detail.getCustomerNotifications().addAll(reservation.notifications);
            HRSHotelReservationRoomOfferDetail offer = new HRSHotelReservationRoomOfferDetail();
            offer.setReservationKey(room.reservationKey);
            offer.setRoom(room.room);
            offer.setOfferDetail(room.offer);
            offer.getReservationPersons().addAll(room.persons);
            detail.setReservationRoomOfferDetail(offer);
            response.getReservationInformationRoomDetails().add(detail);
        }
        return response;
    }

    /** Sends the confirmation again: the notifications asked for are added to the reservation's. */
    synchronized void confirm(HRSHotelReservationConfirmationRequest request) throws ServiceError {
        Reservation reservation = find(request.getReservationProcessKey(), request.getReservationProcessPassword(), 5501, 5502);
        for (HRSHotelCustomerNotification notification : Wire.list(request.getCustomerNotifications())) {
            if (empty(notification.getAddress())) {
                throw new ServiceError(5001, "A notification needs an address");
            }
            boolean known = false;
            for (HRSHotelCustomerNotification old : reservation.notifications) {
                known |= notification.getAddress().equals(old.getAddress()) && notification.getType() != null
                        && notification.getType().equals(old.getType());
            }
            if (!known) {
                reservation.notifications.add(notification);
            }
        }
    }

    /**
     * Cancels the rooms of the given reservation keys (all rooms when none is given), each free of
     * charge only until its rate's deadline.
     */
    @SuppressWarnings("unchecked")
    synchronized HRSHotelReservationCancellationResponse cancel(Object request) throws ServiceError {
        Reservation reservation = find(Wire.text(request, "reservationProcessKey"),
                Wire.text(request, "reservationProcessPassword"), 5401, 5402);
        List<String> keys = (List<String>) Wire.get(request, "reservationKeys");
        List<Room> rooms = new ArrayList<>();
        for (Room room : reservation.rooms) {
            if (keys == null || keys.isEmpty() || keys.contains(room.reservationKey)) {
                rooms.add(room);
            }
        }
        if (rooms.isEmpty()) {
            throw new ServiceError(5401, "No room " + keys + " in reservation " + reservation.processKey);
        }
        for (Room room : rooms) {
            if ("canceled".equals(room.status)) {
                throw new ServiceError(-5203, "Room " + room.reservationKey + " is cancelled already");
            }
            String deadline = room.offer.getCancellationDeadline();
            if (deadline == null || LocalDateTime.now(ZoneOffset.UTC).isAfter(LocalDateTime.parse(deadline.substring(0, 19)))) {
                throw new ServiceError(5400, "Room " + room.reservationKey + " can no longer be cancelled free of charge");
            }
        }
        HRSHotelReservationCancellationResponse response = new HRSHotelReservationCancellationResponse();
        for (Room room : rooms) {
            room.status = "canceled";
            room.cancellationKey = "C" + room.reservationKey;
            HRSHotelReservationCancellationStatus status = new HRSHotelReservationCancellationStatus();
            status.setReservationKey(room.reservationKey);
            status.setCancellationKey(room.cancellationKey);
            response.getCancellationStatus().add(status);
        }
        return response;
    }

    /** Adds a reservation to an account; 7500 when it is there already. */
    synchronized void addToAccount(String processKey, String password, String owner) throws ServiceError {
        Reservation reservation = find(processKey, password, -5100, 5302);
        if (owner.equals(reservation.owner)) {
            throw new ServiceError(7500, "The reservation is in the account already");
        }
        if (reservation.owner != null) {
            throw new ServiceError(-5202, "The reservation belongs to another account");
        }
        reservation.owner = owner;
    }

    synchronized boolean hasRoom(String owner, String hotelKey, String reservationKey) {
        for (Reservation reservation : reservations.values()) {
            for (Room room : reservation.rooms) {
                if (room.reservationKey.equals(reservationKey)) {
                    return reservation.hotelKey.equals(hotelKey) && owner.equals(reservation.owner);
                }
            }
        }
        return false;
    }

    /** The account's reservations, those booked for its company apart from its private ones. */
    synchronized HRSMyHRSHotelReservationHistoryResponse history(String owner) {
        HRSMyHRSHotelReservationHistoryResponse response = new HRSMyHRSHotelReservationHistoryResponse();
        for (Reservation reservation : reservations.values()) {
            if (!owner.equals(reservation.owner)) {
                continue;
            }
            HRSMyHRSHotelReservationHistory entry = new HRSMyHRSHotelReservationHistory();
            entry.setReservationProcessKey(reservation.processKey);
            entry.setReservationProcessPassword(reservation.password);
            entry.setFrom(reservation.from);
            entry.setTo(reservation.to);
            String status = "canceled";
            for (Room room : reservation.rooms) {
                if (!"canceled".equals(room.status)) {
                    status = room.status;
                }
            }
            entry.setReservationStatus(status);
            entry.getHotelKeys().add(reservation.hotelKey);
            (reservation.company ? response.getCompanyMyHRSHotelReservationHistory()
                    : response.getPrivateMyHRSHotelReservationHistory()).add(entry);
        }
        return response;
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static boolean validEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
