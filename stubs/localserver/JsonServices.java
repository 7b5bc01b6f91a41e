// Local replacement of the app's JSON services (autocompletion, update check, deals) and of its picture host.
package localserver;

import com.garnolor.android.common.autocompletion.model.HRSAutoCompletionResult;
import com.garnolor.android.common.model.Deal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Local replacement of the app's JSON services and media host: the autocompletion service
 * (GET autocomplete and autocomplete/exact with query, corporateCode and language: cities, points
 * of interest, the company's sites and hotels of the data set whose name starts with, contains or
 * is the query), the update check's update.json and movement.json, the deals feed, and the hotel
 * pictures, each a plain PNG of one colour in the size the picture URL asks for.
 */
final class JsonServices {

    private JsonServices() {
    }

    static final class AutoCompletion implements HttpHandler {
        private final DataSet data;

        AutoCompletion(DataSet data) {
            this.data = data;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> query = query(exchange);
            String text = query.containsKey("query") ? query.get("query").trim().toLowerCase(Locale.ROOT) : "";
            boolean exact = exchange.getRequestURI().getPath().endsWith("/exact");
            String language;
            try {
                language = new Locale(query.containsKey("language") ? query.get("language") : "en").getISO3Language();
            } catch (RuntimeException e) {
                language = "eng";
            }
            List<HRSAutoCompletionResult> results = new ArrayList<>();
            if (!text.isEmpty()) {
                for (DataSet.City city : data.cities) {
                    if (matches(city.name, text, exact)) {
                        results.add(location("LOC", "city", city.name, city, null, city.latitude, city.longitude, language));
                    }
                    for (DataSet.Poi poi : city.pois) {
                        if (matches(poi.name, text, exact)) {
                            results.add(location("POI", "poi", poi.name, city, poi.poiId, poi.latitude, poi.longitude, language));
                        }
                    }
                }
                companySites(query.get("corporateCode"), text, exact, language, results);
                for (DataSet.Hotel hotel : data.hotels) {
                    if (matches(hotel.name, text, exact)) {
                        DataSet.City city = data.city(hotel.locationId);
                        HRSAutoCompletionResult result = new HRSAutoCompletionResult();
                        result.type = "HOT";
                        result.category = "hotel";
                        result.name = hotel.name;
                        result.hotelKey = hotel.hotelKey;
                        result.hotelCode = hotel.hotelKey;
                        result.chainCode = hotel.chainKey;
                        result.cityName = city.name;
                        result.locationId = city.locationId;
                        result.countryId = city.countryId;
                        result.iso3Language = language;
                        result.latitude = hotel.latitude;
                        result.longitude = hotel.longitude;
                        results.add(result);
                    }
                }
            }
            // names that start with the query rank before those that only contain it
            for (HRSAutoCompletionResult result : results) {
                result.rank = result.name.toLowerCase(Locale.ROOT).startsWith(text) ? 1 : 2;
            }
            java.util.Collections.sort(results, (a, b) -> Integer.compare(a.rank, b.rank));
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(results).getBytes(StandardCharsets.UTF_8));
        }

        /** With the corporate code "0|clientId", the sites of that client's company. */
        void companySites(String corporateCode, String text, boolean exact, String language, List<HRSAutoCompletionResult> results) {
            if (corporateCode == null || !corporateCode.startsWith("0|")) {
                return;
            }
            String clientId = corporateCode.substring(2);
            for (DataSet.Company company : data.companies) {
                JsonObject client = company.data.getAsJsonObject("client");
                if (client == null || !clientId.equals(client.get("id").getAsString()) || !company.data.has("locations")) {
                    continue;
                }
                for (JsonElement element : company.data.getAsJsonObject("locations").getAsJsonArray("childLocations")) {
                    JsonObject site = element.getAsJsonObject();
                    String name = site.get("name").getAsString();
                    DataSet.City city = site.has("locationId") ? data.city(site.get("locationId").getAsInt()) : null;
                    if (city != null && matches(name, text, exact)) {
                        Integer poiId = site.has("poiId") ? site.get("poiId").getAsInt() : null;
                        results.add(location("FPOI", "company", name, city, poiId, city.latitude, city.longitude, language));
                    }
                }
            }
        }

        static boolean matches(String name, String text, boolean exact) {
            String lower = name.toLowerCase(Locale.ROOT);
            return exact ? lower.equals(text) : lower.contains(text);
        }

        static HRSAutoCompletionResult location(String type, String category, String name, DataSet.City city, Integer poiId,
                                                double latitude, double longitude, String language) {
            HRSAutoCompletionResult result = new HRSAutoCompletionResult();
            result.type = type;
            result.category = category;
            result.name = name;
            result.locationId = city.locationId;
            result.poiId = poiId;
            result.countryId = city.countryId;
            result.iso3Country = city.iso3Country;
            result.iso3Language = language;
            result.latitude = latitude;
            result.longitude = longitude;
            result.cityName = city.name;
            return result;
        }
    }

    /** update.json and movement.json: the rules of the data set for app updates and the move to the other app. */
    static final class UpdateCheck implements HttpHandler {
        private final DataSet data;

        UpdateCheck(DataSet data) {
            this.data = data;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            JsonObject file = path.endsWith("/update.json") ? data.update : path.endsWith("/movement.json") ? data.movement : null;
            if (file == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", file.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * feed/deals.json?language=..&currency=..: the deals of the coming four weeks, one a hotel with
     * an HRS deal rate, as the app's Deal names its fields: the deal's and the cheapest other rate's
     * price of a double room in the currency asked, sold out while tonight no double room is free,
     * the biggest discount first. The data set's texts have one language.
     */
    static final class Deals implements HttpHandler {
        private final HotelInventory hotels;

        Deals(HotelInventory hotels) {
            this.hotels = hotels;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> query = query(exchange);
            String currency = hotels.data.exchangeRates.containsKey(query.get("currency")) ? query.get("currency") : hotels.data.hotelCurrency;
            LocalDate today = LocalDate.now();
            List<Deal> deals = new ArrayList<>();
            for (DataSet.Hotel hotel : hotels.data.hotels) {
                DataSet.Rate dealRate = null;
                DataSet.Rate normalRate = null;
                for (DataSet.Rate rate : hotel.rates) {
                    if (rate.hrsDeal && (dealRate == null || rate.doubleRoom < dealRate.doubleRoom)) {
                        dealRate = rate;
                    } else if (!rate.hrsDeal && (normalRate == null || rate.doubleRoom < normalRate.doubleRoom)) {
                        normalRate = rate;
                    }
                }
                if (dealRate != null && hotel.room("double") != null) {
                    deals.add(deal(hotel, dealRate, normalRate != null ? normalRate : dealRate, currency, today));
                }
            }
            deals.sort((a, b) -> Integer.compare(b.discount, a.discount));
            for (int i = 0; i < deals.size(); i++) {
                deals.get(i).ranking = i + 1;
            }
            String json = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create().toJson(deals);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        Deal deal(DataSet.Hotel hotel, DataSet.Rate rate, DataSet.Rate normal, String currency, LocalDate today) {
            DataSet.City city = hotels.data.city(hotel.locationId);
            Deal deal = new Deal();
            deal.dealId = hotel.hotelKey + ":" + rate.rateKey;
            deal.hotelId = hotel.hotelKey;
            deal.hotelName = hotel.name;
            deal.stars = hotel.category;
            deal.hotelChain = hotel.chain;
            deal.hotelChainKey = hotel.chainKey;
            deal.street = hotel.street;
            deal.postalCode = hotel.postalCode;
            deal.district = hotel.district;
            deal.city = city.name;
            deal.iso3country = city.iso3Country;
            deal.locationId = city.locationId;
            deal.latitude = (float) hotel.latitude;
            deal.longitude = (float) hotel.longitude;
            deal.rating = (float) hotels.averageRating(hotel.hotelKey);
            deal.ratingCount = hotel.ratings.size();
            for (DataSet.Photo photo : hotel.photos) {
                String url = hotels.baseUrl + "media/" + hotel.hotelKey + "/" + photo.id + ".png?w=" + photo.width + "&h=" + photo.height;
                if (photo.main || deal.headerPictureUrl == null) {
                    deal.headerPictureUrl = url;
                    deal.mobilePicture = url;
                    deal.picture1 = url;
                }
            }
            deal.roomType = "doubleroom";
            deal.currency = currency;
            deal.currencyHotel = hotels.data.hotelCurrency;
            deal.priceDeal = (float) hotels.price(rate.doubleRoom, currency).getGrossAmount().doubleValue();
            deal.priceNormal = (float) hotels.price(normal.doubleRoom, currency).getGrossAmount().doubleValue();
            deal.discount = deal.getFallbackDiscount();
            deal.breakfast = "inclusive".equals(rate.breakfastType);
            deal.breakfastPrice = (float) hotels.price(rate.breakfastPrice, currency).getGrossAmount().doubleValue();
            deal.flexDeal = rate.flex || rate.cancelDaysBefore >= 0;
            deal.soldout = "notAvailable".equals(hotels.dealRoom(hotel, "double", today, currency, false).getRoomAvailabilityType());
            deal.descriptionHeadline = rate.label;
            deal.mainHeadlineText1 = hotel.name;
            deal.mainHeadlineText2 = city.name;
            deal.periodBegin = date(today);
            deal.periodEnd = date(today.plusDays(HotelInventory.DEAL_DAYS - 1));
            deal.startDate = deal.periodBegin;
            deal.end = deal.periodEnd;
            return deal;
        }

        static Date date(LocalDate day) {
            return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
    }

    /** media/{hotelKey}/{photoId}.png?w=..&h=.. and media/company/..: a PNG in the photo's colour. */
    static final class Media implements HttpHandler {
        private static final int MAX_SIDE = 2000;
        private final DataSet data;

        Media(DataSet data) {
            this.data = data;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, String> query = query(exchange);
            String color = null;
            int width = 0;
            int height = 0;
            if (path.length == 4 && path[3].endsWith(".png")) {
                DataSet.Hotel hotel = data.hotel(path[2]);
                for (DataSet.Photo photo : hotel != null ? hotel.photos : new ArrayList<DataSet.Photo>()) {
                    if ((photo.id + ".png").equals(path[3])) {
                        color = photo.color;
                        width = photo.width;
                        height = photo.height;
                    }
                }
            }
            if (path.length == 5 && "company".equals(path[2])) {
                for (DataSet.Company company : data.companies) {
                    if (company.corporateId.equals(path[3]) && company.data.has("headerFooterColor")) {
                        color = company.data.get("headerFooterColor").getAsString();
                        width = path[4].startsWith("small") ? 120 : 480;
                        height = width / 3;
                    }
                }
            }
            if (color == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            try {
                width = query.containsKey("w") ? Integer.parseInt(query.get("w")) : width;
                height = query.containsKey("h") ? Integer.parseInt(query.get("h")) : height;
            } catch (NumberFormatException e) {
                send(exchange, 400, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, "image/png", png(Math.max(1, Math.min(MAX_SIDE, width)), Math.max(1, Math.min(MAX_SIDE, height)),
                    Integer.parseInt(color, 16)));
        }

        /** A PNG of one colour: signature, header, the deflated rows and the end chunk. */
        static byte[] png(int width, int height, int rgb) throws IOException {
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(rows)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    deflater.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream headerData = new DataOutputStream(header);
            headerData.writeInt(width);
            headerData.writeInt(height);
            // 8 bits a channel, RGB, deflate, no filter, no interlace
            headerData.write(new byte[] {8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", rows.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        }

        static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
            byte[] name = type.getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(name);
            crc.update(content);
            out.writeInt(content.length);
            out.write(name);
            out.write(content);
            out.writeInt((int) crc.getValue());
        }
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
