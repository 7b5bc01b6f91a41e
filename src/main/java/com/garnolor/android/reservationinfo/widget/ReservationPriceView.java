/*
 * Inflates a price layout into this frame, keeps its two price widgets, and fills both from a
 * reservation's PricingModel in setPricing. The total price widget gets a title and both the
 * booking and hotel totals with their currencies. The taxes widget gets the taxes, the total and
 * the currency, plus a flag saying whether promo code taxes are ignored.
 */
package com.garnolor.android.reservationinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.widget.JoloPriceView;
import com.garnolor.android.common.widget.TotalPriceAndTaxesView;

public class ReservationPriceView extends FrameLayout {
    public JoloPriceView priceView;
    public TotalPriceAndTaxesView totalPriceAndTaxesView;

    public ReservationPriceView(Context context) {
        this(context, null);
    }

    public ReservationPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        // inflate with a root and no attachToRoot argument attaches the layout to this frame and
        // returns this frame, so rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.jolo_reservation_price_view, this);

        totalPriceAndTaxesView = (TotalPriceAndTaxesView) rootView.findViewById(R.id.reservation_price_and_taxes_view);
        priceView = (JoloPriceView) rootView.findViewById(R.id.booking_mask_total_price_view);
    }

    /**
     * A null pricing changes nothing; the widgets are looked up in initView, so they are only set
     * once construction has finished.
     */
    public void setPricing(ReservationInformation.PricingModel pricing, boolean promoCodeTaxesAreIgnored) {
        if (null == pricing) {
            return;
        }

        if (priceView != null) {
            priceView.setXlargeText(true);
            priceView.setTitleTextLabel(getContext().getString(R.string.Hotel_Detail_TotalPrice));
            priceView.setTotalPrices(pricing.getTotalPrice(), pricing.getCurrency(), pricing.getHotelTotalPrice(), pricing.getHotelCurrency());
        }

        totalPriceAndTaxesView.setPrice(promoCodeTaxesAreIgnored, pricing.getTaxes(), pricing.getTotalPrice(), pricing.getCurrency());
    }
}
