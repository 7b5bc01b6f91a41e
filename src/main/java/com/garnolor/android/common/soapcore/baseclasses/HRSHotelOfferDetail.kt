/*
 * Holds one hotel offer read from or written to XML by the Simple XML framework: the offer key,
 * room descriptions, a package, hotel-side and customer-side prices, rebates, rates, taxes and
 * fees, and a set of rate and booking flags. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor that the framework can use to build an instance before
 * filling its fields. Scalar and nested values default to null and the three lists default to
 * empty lists. Nested types such as HRSPrice and HRSHotelRate are mapped by their own classes.
 */
package com.garnolor.android.common.soapcore.baseclasses

import java.util.ArrayList
import org.simpleframework.xml.Default
import org.simpleframework.xml.DefaultType
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

@Default(value = DefaultType.FIELD, required = false)
data class HRSHotelOfferDetail(var offerKey: String? = null,
                               var differentRoomType: String? = null,
                               var crsType: String? = null,
                               var customerContract: Boolean? = null,
                               @field:Element(name = "package", required = false)
                               var hotelpackage: HRSHotelPackage? = null, // maps the XML 'package' element to this field
                               @field:ElementList(inline = true, required = false, type = HRSHotelRoomDescription::class, entry = "roomDescriptions")
                               var roomDescriptions: MutableList<HRSHotelRoomDescription> = ArrayList(),
                               var averageRoomPriceHotel: HRSPrice? = null,
                               var averageRoomPriceCustomer: HRSPrice? = null,
                               var breakfastType: String? = null,
                               var averageBreakfastPriceHotel: HRSPrice? = null,
                               var averageCalculativeBreakfastPriceHotel: HRSPrice? = null,
                               var averageBreakfastPriceCustomer: HRSPrice? = null,
                               var averageCalculativeBreakfastPriceCustomer: HRSPrice? = null,
                               var totalPriceHotel: HRSPrice? = null,
                               var totalPriceCustomer: HRSPrice? = null,
                               var includedRebateType: String? = null,
                               var includedRebatePercent: Double? = null,
                               var includedRebateFreeNights: Int? = null,
                               @field:ElementList(inline = true, required = false, entry = "optionalRebates")
                               var optionalRebates: MutableList<HRSHotelOptionalRebate> = ArrayList(),
                               var averagePrepaymentPercent: Double? = null,
                               var averageCancellationFeePercent: Double? = null,
                               @field:ElementList(inline = true, required = false, entry = "rates")
                               var rates: MutableList<HRSHotelRate> = ArrayList(),
                               var taxesAndFees: HRSHotelTaxesAndFees? = null,
                               var restrictedRate: Boolean? = null,
                               var seniorRate: Boolean? = null,
                               var prepayRate: Boolean? = null,
                               var depositRate: Boolean? = null,
                               var nonRefundableRate: Boolean? = null,
                               var cancelable: Boolean? = null,
                               var cancellationDeadline: String? = null,
                               var creditCardReservationOnly: Boolean? = null,
                               var guaranteedReservationOnly: Boolean? = null,
                               var negotiatedRate: Boolean? = null,
                               var corporateClubRate: Boolean? = null,
                               var hotDeal: Boolean? = null,
                               var flexOffer: Boolean? = null,
                               var basicOffer: Boolean? = null,
                               var economyRoom: Boolean? = null,
                               var exclusiveRate: Boolean? = null,
                               var hrsDeal: Boolean? = null,
                               var roomsLeft: Int? = null,
                               var checkInLatest: String? = null,
                               var creditCardSecurityCodeRequired: Boolean? = null,
                               var soapOfferId: String? = null)
