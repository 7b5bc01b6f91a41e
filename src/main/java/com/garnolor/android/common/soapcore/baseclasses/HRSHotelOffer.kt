/*
 * Holds one hotel offer read from or written to XML by the Simple XML framework: prices, rate
 * flags, breakfast and rebate details, room descriptions and booking limits. Nested values use
 * other HRS types such as HRSPrice and HRSHotelPackage, which are mapped the same way.
 */
package com.garnolor.android.common.soapcore.baseclasses

import org.simpleframework.xml.Default
import org.simpleframework.xml.DefaultType
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

/**
 * Every backing field maps to an XML element of the same name and none is required, so a missing
 * element leaves its default: null, or an empty list. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor. Two fields have explicit annotations:
 * hotelpackage maps the element "package", a reserved word in Kotlin. roomDescriptions reads
 * repeated roomDescriptions elements that sit directly in the offer, with no wrapper element.
 */
@Default(DefaultType.FIELD, required = false)
data class HRSHotelOffer(
        var differentRoomType: String? = null,
        var crsType: String? = null,
        var customerContract: Boolean? = null,
        @field:Element(name = "package", required = false)
        var hotelpackage: HRSHotelPackage? = null,
        var restrictedRate: Boolean? = null,
        var creditCardReservationOnly: Boolean? = null,
        var averagePriceHotel: HRSPrice? = null,
        var averagePriceCustomer: HRSPrice? = null,
        var minAveragePriceHotel: HRSPrice? = null,
        var minAveragePriceCustomer: HRSPrice? = null,
        var breakfastType: String? = null,
        var averageBreakfastPriceHotel: HRSPrice? = null,
        var averageBreakfastPriceCustomer: HRSPrice? = null,
        @field:ElementList(inline = true, entry = "roomDescriptions", required = false)
        var roomDescriptions: List<HRSHotelRoomDescription> = arrayListOf(),
        var taxesAndFees: HRSHotelTaxesAndFees? = null,
        var averageCalculativeBreakfastPriceHotel: HRSPrice? = null,
        var averageCalculativeBreakfastPriceCustomer: HRSPrice? = null,
        var totalPriceHotel: HRSPrice? = null,
        var totalPriceCustomer: HRSPrice? = null,
        var includedRebateType: String? = null,
        var includedRebatePercent: Double? = null,
        var includedRebateFreeNights: Int? = null,
        var negotiatedRate: Boolean? = null,
        var corporateClubRate: Boolean? = null,
        var hotDeal: Boolean? = null,
        var exclusiveRate: Boolean? = null,
        var hrsDeal: Boolean? = null,
        var economyRoom: Boolean? = null,
        var flexOffer: Boolean? = null,
        var basicOffer: Boolean? = null,
        var roomsLeft: Int? = null,
        var cancellationDeadline: String? = null,
        var prepayRate: Boolean? = null,
        var creditCardSecurityCodeRequired: Boolean? = null,
        var soapOfferId: String? = null
)
