// Stand-in for the Adjust Criteo plugin's com.adjust.sdk.criteo.AdjustCriteo (no registry serves the plugin): writes Criteo's data into Adjust events as partner parameters.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import java.util.List;

public class AdjustCriteo {
    private static String checkInDate;
    private static String checkOutDate;
    private static String partnerId;

    /**
     * The stay's dates, added to every Criteo event from now on.
     */
    public static synchronized void injectViewSearchDatesIntoCriteoEvents(String checkIn, String checkOut) {
        checkInDate = checkIn;
        checkOutDate = checkOut;
    }

    /**
     * The Criteo partner id, added to every Criteo event from now on.
     */
    public static synchronized void injectPartnerIdIntoCriteoEvents(String id) {
        partnerId = id;
    }

    public static void injectViewListingIntoEvent(AdjustEvent event, List<String> productIds) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < productIds.size() && i < 3; i++) {
            list.append(i == 0 ? "\"" : ",\"").append(productIds.get(i)).append('"');
        }
        event.addPartnerParameter("criteo_p", list.append(']').toString());
        injectCommon(event);
    }

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        event.addPartnerParameter("criteo_p", productId);
        injectCommon(event);
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        event.addPartnerParameter("criteo_p", products(products));
        injectCommon(event);
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
                                                           String transactionId, String newCustomerId) {
        event.addPartnerParameter("criteo_p", products(products));
        event.addPartnerParameter("transaction_id", transactionId);
        event.addPartnerParameter("new_customer", newCustomerId);
        injectCommon(event);
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri url) {
        if (url != null) {
            event.addPartnerParameter("criteo_deeplink", url.toString());
        }
        injectCommon(event);
    }

    private static String products(List<CriteoProduct> products) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; products != null && i < products.size() && i < 3; i++) {
            CriteoProduct product = products.get(i);
            list.append(i == 0 ? "" : ",").append("{\"i\":\"").append(product.productId)
                    .append("\",\"pr\":").append(product.price).append(",\"q\":").append(product.quantity).append('}');
        }
        return list.append(']').toString();
    }

    private static synchronized void injectCommon(AdjustEvent event) {
        event.addPartnerParameter("din", checkInDate);
        event.addPartnerParameter("dout", checkOutDate);
        event.addPartnerParameter("criteo_partner_id", partnerId);
    }
}
