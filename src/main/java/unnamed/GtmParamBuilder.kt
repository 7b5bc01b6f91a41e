/*
 * Fills analytics bundles with tracking values taken from the tracking preferences, the account
 * profile, the loyalty and corporate-booking helpers, and the product lists parcelled into the app
 * bundle. Most values pass through putIfNotEmpty, so a null or empty value leaves its key unset,
 * while flags pass through yesNo and always come out as "Y" or "N". When picking a product list,
 * the methods prefer the selected products over the deal products. addHotelParams runs the refund,
 * purchase, cancellation-detail and reservation writers in order. The helpers at the end build
 * JSON-style list strings and merge GTMProduct entries by room type or by full offer key.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.garnolor.android.common.model.Price
import com.garnolor.android.common.model.loyaltyprogram.BonusCard
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion
import com.garnolor.android.common.tracking.gtm.GTMListItemProduct
import com.garnolor.android.common.tracking.gtm.GTMProduct
import java.util.Locale

/**
 * The builder keeps no mutable state of its own and reads its collaborators on every call. The
 * context is used only to look up installed packages.
 */
class GtmParamBuilder(
    private val myHrsAccountStatus: AccountSession,
    private val loyaltyProgramsHelper: BonusCardUtils,
    private val trackingPreferences: TrackingPreferences,
    private val corporateBookingClientConfigWrapper: CorporateBookingProvider,
    private val priceDisplay: PriceCalculator,
    private val loyaltyManagerWrapper: LoyaltyManagerWrapper,
    private val context: Context,
) {
    /**
     * Each key reads the campaign from the preferences again, and only non-empty campaign fields
     * are written, so a partial campaign gives a partial set of keys. The campaign's ceid is sent
     * as userSubscriberID.
     */
    fun addSessionParams(appBundle: Bundle) {
        // A null campaign leaves every UTM key unset.
        putIfNotEmpty(appBundle, "utm_source", trackingPreferences.getUtmCampaign()?.utmSource)
        putIfNotEmpty(appBundle, "utm_medium", trackingPreferences.getUtmCampaign()?.utmMedium)
        putIfNotEmpty(appBundle, "utm_campaign", trackingPreferences.getUtmCampaign()?.utmCampaign)
        putIfNotEmpty(appBundle, "utm_content", trackingPreferences.getUtmCampaign()?.utmContent)
        putIfNotEmpty(appBundle, "utm_term", trackingPreferences.getUtmCampaign()?.utmTerm)
        putIfNotEmpty(appBundle, "utm_id", trackingPreferences.getUtmCampaign()?.utmId)
        putIfNotEmpty(appBundle, "intcmp", trackingPreferences.getUtmCampaign()?.intCmp)
        putIfNotEmpty(
            appBundle,
            "userSubscriberID",
            trackingPreferences.getUtmCampaign()?.ceid
        )
    }

    fun addLoginParams(gtmBundle: Bundle) {
        // An unknown or null origin falls back to "My Stayly", the same value as loginOriginMyHrs.
        val touchpoint: String = when (trackingPreferences.getLoginOrigin()) {
            "originFavorites" -> "MyStayly Favorites"
            "loginOriginDealsTeaser" -> "Tablet Homescreen Teaser"
            "originBookingHistory" -> "MyStayly Booking History"
            "loginOriginCheckout" -> "Checkout"
            "loginOriginMyHrs" -> "My Stayly"
            "loginOriginAddToFavorites" -> "Add to Favorites"
            "loginOriginClosedShop" -> "Closed Shop Setup"
            "loginOriginHotelDetail" -> "Hotel Detail"
            "loginBookingConfirmation" -> "Booking Confirmation"
            "originDeeplink" -> "Deeplink"
            "loginOriginApplicationOnBoarding" -> "Application Onboarding"
            "loginOriginCorporateListSorting" -> "Corporate List Sorting"
            else -> "My Stayly"
        }
        // The key is always written, because every branch gives a non-empty touchpoint.
        gtmBundle.putString("touchpointMyHRS", touchpoint)
    }

    /**
     * Returns total room nights: each product's quantity times the stay length, summed. The
     * selected list is used whenever its key exists, even with a null value; the deal products are
     * then skipped and the result is 0. A null bundle also gives 0.
     */
    fun getQuantity(bundle: Bundle?): Int {
        val products: ArrayList<GTMProduct>? =
            if (bundle != null && bundle.containsKey("trackingSelectedGtmProducts")) {
                bundle.getParcelableArrayList("trackingSelectedGtmProducts")
            } else {
                bundle?.getParcelableArrayList("trackingGtmDealProducts")
            }
        // Falls back to 1 night when the stored duration is missing or unparsable.
        val numberOfNights =
            CollectionUtils.parseIntOrDefault(
                TrackingParams.getValue("searchDurationOfStay"), 1
            )
        var roomNights = 0
        if (products != null) {
            for (product in products) {
                // For example, quantities 2 and 1 over 3 nights give (2 + 1) * 3 = 9 room nights.
                roomNights += product.quantity * numberOfNights
            }
        }
        return roomNights
    }

    fun addPaymentParams(gtmBundle: Bundle, appBundle: Bundle?) {
        // A null bundle or a missing key reads as false and is reported as "N".
        gtmBundle.putString(
            "sapConcurFeatureAvail",
            yesNo(appBundle?.getBoolean("extraConcurAvailable"))
        )
        gtmBundle.putString(
            "sapConcurUsed",
            yesNo(appBundle?.getBoolean("extraConcurEnabled"))
        )
        // The error key is written only when the error text is non-empty.
        putIfNotEmpty(
            gtmBundle,
            "sapConcurError",
            appBundle?.getString("extraConcurError")
        )
    }

    fun addBaseParams(appBundle: Bundle) {
        // With no profile, or no card with a known program, both loyalty list keys stay unset.
        // Entries follow the order of the cards.
        putIfNotEmpty(
            appBundle,
            "loyaltyPartnersStored",
            programNamesJson(myHrsAccountStatus.getProfile()?.bonusCards)
        )
        putIfNotEmpty(
            appBundle,
            "loyaltyProgramsStored",
            programKeysJson(myHrsAccountStatus.getProfile()?.bonusCards)
        )
        // yesNo never returns an empty string, so both availability flags are always written.
        putIfNotEmpty(
            appBundle,
            "loyaltyFeatureAvail",
            yesNo(loyaltyManagerWrapper.isLoyaltyAvailable())
        )
        putIfNotEmpty(
            appBundle, "loyaltyHCFeatureAvail",
            yesNo(loyaltyManagerWrapper.isHotelCardAvailable())
        )
    }

    fun addListParams(gtmBundle: Bundle) {
        // An unknown value is reported as "default", the same as 1.
        val value: String = when (trackingPreferences.getSortSource()) {
            1 -> "default"
            2 -> "deeplink"
            3 -> "user"
            else -> "default"
        }
        gtmBundle.putString("searchSortingSource", value)
    }

    /**
     * This overload ignores the offers' net amounts. The two-argument overload checks them.
     */
    fun addResultParams(gtmBundle: Bundle) {
        // The price type here depends only on the price display setting for the screen the
        // preferences report.
        gtmBundle.putString(
            "priceType",
            if (priceDisplay.usesNet(trackingPreferences.isDealsScreen())) "netto" else "brutto"
        )
    }

    /**
     * Rates get their price type through addRefundType, which reads the deals flag from the
     * preferences and checks the selected offers' net amounts.
     */
    fun addRateParams(gtmBundle: Bundle, appBundle: Bundle) {
        addRefundType(gtmBundle, appBundle)
    }

    fun addOfferParams(gtmBundle: Bundle, appBundle: Bundle) {
        // A missing list gives 0 offers and leaves both price bounds at their start values.
        val gtmProducts: ArrayList<GTMProduct>? = appBundle.getParcelableArrayList("trackingAllGtmProducts")

        var totalOffers = 0
        // With no products, the low bound stays Double.MAX_VALUE and the high bound stays 0.0, and
        // both are written as they are.
        var minPrice = Double.MAX_VALUE
        var maxPrice = 0.0
        // HashSet does not preserve insertion order, so the order in roomOfferTypes can vary
        // between calls.
        val roomTypes = HashSet<String>()

        if (gtmProducts != null) {
            for (product in gtmProducts) {
                // Quantities are added, so one product with quantity 3 counts as three offers.
                totalOffers += product.quantity
                // Only gross amounts set the range. For example, products at 80.0 and 120.0 give a
                // low of "80.0" and a high of "120.0".
                if (maxPrice < product.price.grossAmount) {
                    maxPrice = product.price.grossAmount
                }
                if (minPrice > product.price.grossAmount) {
                    minPrice = product.price.grossAmount
                }
                roomTypes.add(product.roomType)
            }
        }

        // Each room type appears once in the list string, because the set drops duplicates.
        val types = joinToString(roomTypes)

        gtmBundle.putString("roomOfferNumberOfResult", totalOffers.toString())
        gtmBundle.putString("roomOfferPriceRangeLow", minPrice.toString())
        gtmBundle.putString("roomOfferPriceRangeHigh", maxPrice.toString())
        gtmBundle.putString("roomOfferTypes", types)
    }

    fun addRecommendationParams(gtmBundle: Bundle, appBundle: Bundle) {
        // The image total comes from the preferences, not from appBundle.
        putIfNotEmpty(
            gtmBundle, "hotelImageTotal", trackingPreferences.getHotelImageTotal()
                .toString()
        )
        // Image tracking also writes the cancelation option.
        addCancellationParams(gtmBundle, appBundle)
    }

    fun addCancellationParams(gtmBundle: Bundle, appBundle: Bundle) {
        // A list is used only when it is non-empty, so an empty selected list falls through to the
        // deal products. getQuantity, by contrast, checks only whether the key exists.
        val productList: ArrayList<GTMProduct>? =
            if (!CollectionUtils.isEmptyCollection(appBundle.getParcelableArrayList<GTMProduct>("trackingSelectedGtmProducts"))) {
                appBundle.getParcelableArrayList("trackingSelectedGtmProducts")
            } else if (!CollectionUtils.isEmptyCollection(
                    (appBundle.getParcelableArrayList<GTMProduct>("trackingGtmDealProducts"))
                )
            ) {
                appBundle.getParcelableArrayList("trackingGtmDealProducts")
            } else {
                ArrayList()
            }

        // first marks that a product has already set the pair; second is the cancelable flag that
        // gets reported.
        var freeOfCharge = Pair(false, false)

        if (productList != null) {
            for (item in productList) {
                // After the first product sets the pair, only HRS_TYPE offers overwrite it, so the
                // result is the last HRS_TYPE offer's cancelable flag, or the first product's flag
                // when none is HRS_TYPE. An empty list gives "N".
                if (HRS_TYPE != item.offerType && freeOfCharge.first) {
                    continue
                }
                freeOfCharge = Pair(true, item.isCancelable)
            }
        }

        gtmBundle.putString("cancelationOption", yesNo(freeOfCharge.second))
    }

    /**
     * The deals flag defaults to the preference value at call time. A caller can pass another
     * value to check a different screen's price setting.
     */
    fun addRefundType(
        gtmBundle: Bundle,
        appBundle: Bundle,
        isDealsScreen: Boolean = trackingPreferences.isDealsScreen()
    ) {
        var usesNet = priceDisplay.usesNet(
            isDealsScreen
        )

        // Net prices are only reported when every selected offer has a net amount
        if (usesNet) {
            val selectedOfferList =
                appBundle.getParcelableArrayList<Parcelable>("trackingSelectedGtmProducts") as? ArrayList<GTMProduct>

            if (selectedOfferList != null) {
                // A single offer without a positive net amount switches the whole report to
                // "brutto". A missing list keeps the net setting.
                for (item in selectedOfferList) {
                    // The loop checks every offer, and a net amount of zero counts as missing. For
                    // example, offers at 0.0 and 90.0 net report "brutto".
                    if (item.price.netAmount <= 0.0) {
                        usesNet = false
                    }
                }
            }
        }

        // This writes the same key as addResultParams, so whichever of the two runs last decides
        // priceType.
        gtmBundle.putString("priceType", if (usesNet) "netto" else "brutto")
    }

    /**
     * The same bonusCardNumberUsed value feeds both the program-key lookup and the display-name
     * lookup.
     */
    fun addLoyaltyParams(gtmBundle: Bundle, appBundle: Bundle) {
        val partner: String? = appBundle.getString("bonusCardNumberUsed")
        val status: String? = appBundle.getString("bonusCardNumberUseStatus")
        // Program key and partner name are written only for a non-empty card number.
        if (partner?.isNotEmpty() == true) {
            putIfNotEmpty(gtmBundle, "loyaltyProgram", loyaltyProgramsHelper.toProgramKey(partner))
            putIfNotEmpty(
                gtmBundle, "loyaltyPartner",
                loyaltyProgramsHelper.getProgramDisplayName(partner)
            )
        }
        // The booking status is always written, even when no bonus card was used.
        gtmBundle.putString("loyaltyBookingStatus", loyaltyStatus(status))
    }

    /**
     * The hotel image URL is written only when non-empty. The chained writers then add chain,
     * breakfast, credit-card and location keys to the same bundle.
     */
    fun addHotelParams(gtmBundle: Bundle, appBundle: Bundle) {
        putIfNotEmpty(
            gtmBundle,
            "hotelImageURL",
            trackingPreferences.getHotelMainImageUrl()
        )
        addRefundParams(gtmBundle, appBundle)
        addPurchaseParams(gtmBundle, appBundle)
        addCancellationDetails(gtmBundle, appBundle, false)
        addReservationParams(gtmBundle, appBundle)
    }

    /**
     * A missing chain name or ID reads as null and writes nothing.
     */
    fun addRefundParams(gtmBundle: Bundle, appBundle: Bundle) {
        putIfNotEmpty(gtmBundle, "hotelChainName", appBundle.getString("hotelChain"))

        val chainId = appBundle.getString("hotelChainId")
        // "0" is treated as no chain, and the ID is left out.
        if (chainId?.isNotEmpty() == true && "0" != chainId) {
            gtmBundle.putString("hotelChainID", chainId)
        }
    }

    /**
     * Only the exact strings "success" and "saved" are recognised. Null or any other status gives
     * "LoyaltyEmpty".
     */
    fun loyaltyStatus(loyaltySetStatus: String?): String = when (loyaltySetStatus) {
        "success" -> "LoyaltySuccess"
        "saved" -> "LoyaltyStored"
        else -> "LoyaltyEmpty"
    }


    fun addPurchaseParams(gtmBundle: Bundle, appBundle: Bundle) {
        // breakfastIncluded is always written, as "Y" or "N".
        val breakfastInfo = breakfastInfo(appBundle)
        putIfNotEmpty(gtmBundle, "breakfastIncluded", yesNo(breakfastInfo.first))
        // The price string is never empty, so it is always written, as "0.0" when there is no
        // price.
        putIfNotEmpty(gtmBundle, "breakfastPrice", "" + breakfastInfo.second)
    }

    /**
     * Starts from (false, 0.0) and an empty list. With no extraHotel entry and both product lists
     * empty, the result stays (false, 0.0).
     */
    fun breakfastInfo(appBundle: Bundle): Pair<Boolean, Double> {
        var breakfastInclusive = false
        var breakfastPrice = 0.0
        var productList: ArrayList<GTMProduct>? = ArrayList()

        val gtmListItemProduct: GTMListItemProduct? =
            appBundle.getParcelable("extraHotel")

        if (!CollectionUtils.isEmptyCollection(appBundle.getParcelableArrayList<GTMProduct>("trackingSelectedGtmProducts"))) {
            productList = appBundle.getParcelableArrayList("trackingSelectedGtmProducts")
        } else if (!CollectionUtils.isEmptyCollection(
                (appBundle.getParcelableArrayList<GTMProduct>(
                    "trackingGtmDealProducts"
                ))
            )
        ) {
            productList = appBundle.getParcelableArrayList("trackingGtmDealProducts")
        }

        // A parcelled extraHotel entry takes precedence over both product lists.
        if (gtmListItemProduct != null) {
            breakfastInclusive = gtmListItemProduct.isBreakfastIncluded
            breakfastPrice = gtmListItemProduct.breakfastPrice
        } else if (productList != null) {
            var itemType = ""

            for (gtmItem in productList) {
                // Same precedence as addCancellationParams: the first product sets the values, and every
                // HRS_TYPE offer then overwrites them. A product with an empty breakfastType
                // leaves itemType empty, so the next product also overwrites.
                if (HRS_TYPE == gtmItem.offerType || TextUtils.isEmpty(itemType)) {
                    itemType = gtmItem.breakfastType
                    // Any breakfast type other than exactly "exclusive", null included, counts as
                    // included. For example, an "exclusive" product of offer type "1" followed by
                    // a "buffet" product of type "2" ends as included, because the second product
                    // overwrites the first.
                    breakfastInclusive = !EXCLUSIVE_TYPE.equals(gtmItem.breakfastType)
                    breakfastPrice = gtmItem.breakfastPrice
                }
            }
        }
        return Pair(breakfastInclusive, breakfastPrice)
    }

    fun addCancellationDetails(gtmBundle: Bundle, appBundle: Bundle, isCreditCardRequired: Boolean) {
        // A true isCreditCardRequired turns off the corporate flag, leaving only the hotel's own
        // flag. addHotelParams always passes false.
        val isCorporateBooking =
            if (!isCreditCardRequired) corporateBookingClientConfigWrapper.isCorporateFlagSet else false
        // A missing key reads as false.
        val isExtraHotelMode = appBundle.getBoolean("extraHotelIsCreditCardRequired")
        putIfNotEmpty(
            gtmBundle,
            "creditCardRequired",
            yesNo(isCorporateBooking || isExtraHotelMode)
        )
    }

    fun addReservationParams(gtmBundle: Bundle, appBundle: Bundle) {
        // Missing coordinates read as 0f and are still written, as "0.0", because that string is
        // never empty.
        putIfNotEmpty(
            gtmBundle, "hotelLocationLatitude",
            appBundle.getFloat("hotelLocationLatitude", 0f).toString()
        )
        putIfNotEmpty(
            gtmBundle, "hotelLocationLongitude",
            appBundle.getFloat("hotelLocationLongitude", 0f).toString()
        )
        // Region, ZIP and the formatted country are written only when non-empty.
        putIfNotEmpty(gtmBundle, "hotelLocationRegion", appBundle.getString("hotelLocationRegion"))
        putIfNotEmpty(gtmBundle, "hotelLocationZIP", appBundle.getString("hotelLocationZIP"))
        putIfNotEmpty(
            gtmBundle, "hotelLocationCountry",
            PriceFormatter.formatCountry(appBundle.getString("hotelLocationCountry"), true)
        )
    }

    /**
     * Ages go in as ints and occupancies as strings, under keys numbered per child.
     */
    fun addEventArgs(gtmBundle: Bundle, appBundle: Bundle) {
        // A missing list writes nothing. Any entry that is not a child criterion is dropped.
        val adultsAndChildren: ArrayList<Parcelable>? =
            appBundle.getParcelableArrayList("extra Children")

        // Adults are filtered out, so the numbering counts children only and starts at 1.
        val children =
            adultsAndChildren?.filterIsInstance<HRSHotelChildAccommodationCriterion>()

        children?.let {
            var index = 1
            for (child in children) {
                val childAge: Int? = child.childAge
                // The index still advances when the age is missing, which keeps the age and
                // occupancy keys of one child on the same number.
                if (childAge != null) {
                    gtmBundle.putInt("availChildrenAge" + index, childAge.toInt())
                }

                if (child.childAccommodation != null) {
                    gtmBundle.putString(
                        "availChildrenOccupancy" + index,
                        child.childAccommodation
                    )
                } else {
                    // A child without an accommodation value is reported as "extraRoom".
                    gtmBundle.putString("availChildrenOccupancy" + index, "extraRoom")
                }

                index++
            }
        }
    }

    fun putIfNotEmpty(gtmBundle: Bundle?, trackKey: String, value: String?) {
        // Nothing is written for a null bundle or a null or empty value.
        if (value?.isNotEmpty() == true && null != gtmBundle) {
            gtmBundle.putString(trackKey, value)
        }
    }

    /**
     * Only true gives "Y"; false and null both give "N".
     */
    fun yesNo(value: Boolean?): String = if (value == true) {"Y"} else {"N"}

    fun isChromeInstalled(): Boolean {
        var isChromeInstalled = false
        try {
            // Returns false when Chrome is not installed. The NameNotFoundException is logged, not
            // rethrown.
            context.packageManager.getApplicationInfo("com.android.chrome", 0).let {
                // An installed but disabled com.android.chrome package still gives false, because
                // the enabled flag is what gets returned.
                isChromeInstalled = it.enabled
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            Log.e(LogTags.tagOf(this), "Exception checking for chrome: ", ex)
        }
        return isChromeInstalled
    }

    // region json
    fun joinToString(collection: Collection<String>?): String {
        var result = "["
        collection?.forEach {
            // Locale.US keeps the formatting independent of the device locale. For example,
            // ["a","b"] comes out as ["a","b"], and a null or empty collection gives "[]".
            result += String.format(Locale.US, "\"%s\"", it) + ","
        }
        // drop the trailing comma, but keep the opening bracket of an empty array
        if (result.endsWith(",")) {
            result = result.dropLast(1)
        }
        return "$result]"
    }

    /**
     * For example, ["suite", ""] off the deals screen gives ["U:SUITE::U","U:U::U"].
     */
    fun toBrandLabel(roomBrands: ArrayList<String>): String =
        joinToString(roomBrands.map { formatRoomBrand(it) })

    fun formatRoomBrand(brand: String?): String {
        // An empty or null brand becomes "Stayly" on the deals screen and "U" elsewhere.
        val brandName = if (TextUtils.isEmpty(brand))
            if (trackingPreferences.isDealsScreen()) "Stayly" else "U"
        else
            brand
        // For example, "suite" becomes "U:SUITE::U". Kotlin's uppercase() is locale-invariant.
        return "U:${brandName!!.uppercase()}:" + ":" + "U"
    }

    /**
     * For example, [true, false] gives ["Y","N"].
     */
    fun toLabel(booleanList: ArrayList<Boolean>): String =
        joinToString(booleanList.map { yesNo(it) })

    /**
     * Each kept card adds its program's display name, quoted and followed by a comma. The last
     * comma is cut before the brackets are added.
     */
    fun programNamesJson(list: List<BonusCard>?): String {
        val builder = StringBuilder()
        if (list != null) {
            for (card in list) {
                // Cards with no program or the UNKNOWN program are skipped.
                if (!card.program.isNullOrEmpty() && card.program != UNKNOWN) {
                    builder.append("\"")
                    builder.append(loyaltyProgramsHelper.getProgramDisplayName(card.program))
                    builder.append("\"")
                    builder.append(",")
                }
            }
        }
        // An empty result returns "" rather than "[]", so putIfNotEmpty leaves the key out
        // entirely. For example, two valid cards give ["A","B"].
        return if (builder.isNotEmpty()) {
            "[" + builder.substring(0, builder.length - 1) + "]"
        } else ""
    }

    /**
     * Same rules as programNamesJson, but each entry is the program key from toProgramKey. No
     * profile or no valid card gives "", so addBaseParams writes nothing.
     */
    fun programKeysJson(list: List<BonusCard>?): String {
        val builder = StringBuilder()
        if (list != null) {
            for (card in list) {
                if (!card.program.isNullOrEmpty() && card.program != UNKNOWN) {
                    builder.append("\"")
                    builder.append(loyaltyProgramsHelper.toProgramKey(card.program))
                    builder.append("\"")
                    builder.append(",")
                }
            }
        }
        return if (builder.isNotEmpty()) {
            "[" + builder.substring(0, builder.length - 1) + "]"
        } else ""
    }

    /**
     * Merges the products that share a room type into one entry each, with the quantities summed
     * and the prices weighted by quantity. A null list gives an empty list.
     */
    fun filterProducts(gtmProducts: ArrayList<GTMProduct>?): ArrayList<GTMProduct> {
        val mergedProducts = ArrayList<GTMProduct>()
        if (gtmProducts == null) {
            return mergedProducts
        }

        // LinkedHashMap keeps the groups in the order their room type first appears.
        val productsMapping: MutableMap<String, ArrayList<GTMProduct>> = LinkedHashMap()
        for (gtmProduct in gtmProducts) {
            if (!productsMapping.containsKey(gtmProduct.roomType)) {
                productsMapping[gtmProduct.roomType] = ArrayList()
            }
            productsMapping[gtmProduct.roomType]!!.add(gtmProduct)
        }

        var mergedProduct: GTMProduct?
        var quantity: Int
        var grossPrice: Double
        var netPrice: Double
        var price: Double
        var currency: String

        for (products in productsMapping.entries) {
            // The totals are reset for each room-type group, so groups never mix.
            mergedProduct = null
            quantity = 0
            grossPrice = 0.0
            netPrice = 0.0
            currency = ""
            price = 0.0
            for (gtmProduct in products.value) {
                if (mergedProduct == null) {
                    // Fields other than price, breakfast price and quantity come from the first
                    // product of the group.
                    mergedProduct = GTMProduct(gtmProduct)
                }
                // Prices are averages weighted by quantity. For example, 2 rooms at 100.0 and 1 at
                // 130.0 give (200.0 + 130.0) / 3 = 110.0 gross.
                grossPrice += gtmProduct.price.grossAmount * gtmProduct.quantity
                netPrice += gtmProduct.price.netAmount * gtmProduct.quantity
                price += gtmProduct.breakfastPrice * gtmProduct.quantity
                quantity += gtmProduct.quantity
                // The currency of the last product in the group wins.
                currency = gtmProduct.price.currency
            }
            // Net and gross amounts are averaged separately, each divided by the group's total
            // quantity, and the breakfast price is averaged the same way.
            mergedProduct!!.price = Price(netPrice / quantity, grossPrice / quantity, currency)
            mergedProduct.breakfastPrice = price / quantity.toDouble()
            mergedProduct.quantity = quantity
            mergedProducts.add(mergedProduct)
        }
        return mergedProducts
    }

    /**
     * Expands every product into single rooms and regroups the rooms by hotel, offer type, brand
     * and room type. It then builds one merged product per group, holding per-room option lists,
     * the summed child count and plain average prices.
     */
    fun toProductList(gtmProducts: ArrayList<GTMProduct>?): ArrayList<GTMProduct> {
        val mergedProducts: ArrayList<GTMProduct> = ArrayList()

        val expandedProducts: ArrayList<GTMProduct> = ArrayList()
        if (gtmProducts != null) {
            for (gtmProduct in gtmProducts) {
                // Each room becomes its own quantity-1 copy, so every room adds one entry to the
                // option lists below. A quantity of 0 or less gives an empty range and drops the
                // product.
                for (i in (1..gtmProduct.quantity)) {
                    val product = GTMProduct(gtmProduct)
                    product.quantity = 1
                    expandedProducts.add(product)
                }
            }
        }

        val productsMapping: MutableMap<String, ArrayList<GTMProduct>> = LinkedHashMap()
        for (gtmProduct in expandedProducts) {
            // Rooms are grouped only when hotel, offer type, brand and room type all match. The
            // hotel id is read from TrackingParams, so it is the same for every product in the call.
            val key: String = TrackingParams.getValue("hotelId") + ":" + gtmProduct.offerType + ":" +
                    gtmProduct.roomBrand + ":" + gtmProduct.roomType
            if (!productsMapping.containsKey(key)) {
                productsMapping[key] = ArrayList()
            }
            productsMapping[key]!!.add(gtmProduct)
        }

        for (products in productsMapping.entries) {
            var mergedProduct: GTMProduct? = null
            var numberOfChildrens = 0
            var quantity = 0
            var grossPrice = 0.0
            var netPrice = 0.0
            var price = 0.0
            var currency = ""
            for (gtmProduct in products.value) {
                if (mergedProduct == null) {
                    mergedProduct = GTMProduct(gtmProduct)
                }

                // The lists are created only when absent on the copy, then appended once per room
                // in expansion order.
                mergedProduct?.cancelationOptions = mergedProduct?.cancelationOptions ?: ArrayList<Boolean>()
                mergedProduct?.payLaterOptions = mergedProduct?.payLaterOptions ?: ArrayList<Boolean>()
                mergedProduct?.offerModes = mergedProduct?.offerModes ?: ArrayList<String>()
                mergedProduct?.breakfastTypes = mergedProduct?.breakfastTypes ?: ArrayList<String>()

                mergedProduct?.cancelationOptions?.add(gtmProduct.isCancelable)
                mergedProduct?.payLaterOptions?.add(gtmProduct.isPayLater)
                mergedProduct?.offerModes?.add(gtmProduct.offerMode)
                mergedProduct?.breakfastTypes?.add(gtmProduct.breakfastType)
                // A value of -1 is left out of the sum, so it never lowers the merged child count.
                if (gtmProduct.numberOfChildren != -1) {
                    // For example, rooms with 2, -1 and 1 children give a merged count of 3.
                    numberOfChildrens += gtmProduct.numberOfChildren
                }
                quantity += gtmProduct.quantity
                grossPrice += (gtmProduct.price.grossAmount * gtmProduct.quantity)
                netPrice += (gtmProduct.price.netAmount * gtmProduct.quantity)
                price += (gtmProduct.breakfastPrice * gtmProduct.quantity)
                currency = gtmProduct.price.currency
            }
            // With quantity-1 rooms, these averages are plain means over the rooms in the group.
            mergedProduct?.price = Price(netPrice / quantity, grossPrice / quantity, currency)
            mergedProduct?.breakfastPrice = price / quantity.toDouble()
            mergedProduct?.quantity = quantity
            mergedProduct?.numberOfChildren = numberOfChildrens
            // Every group holds at least one room, so mergedProduct is set by the time this line
            // runs.
            mergedProducts.add(mergedProduct!!)
        }

        return mergedProducts
    }

    // endregion

    companion object {
        /**
         * Offer type whose products overwrite earlier ones in addCancellationParams and
         * breakfastInfo.
         */
        const val HRS_TYPE = "2"
        /**
         * Breakfast type that breakfastInfo counts as not included. It is matched exactly, case
         * included.
         */
        const val EXCLUSIVE_TYPE = "exclusive"
        /**
         * Program value that both program list builders skip.
         */
        const val UNKNOWN = "unknown"
    }

}
