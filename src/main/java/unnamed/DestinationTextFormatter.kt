/*
 * Turns destination items of three model kinds into display strings and DestinationType values.
 * formatDestination picks formatHotel, formatLocation or formatHrsLocation by runtime type, and
 * each of them passes a name and a second part (city or country) to formatParenthesized, which
 * rewrites the parentheses through cleanParentheses. Types are mapped in two ways: text location
 * types through parseLocationType, and short codes through typeFromCode, which asks
 * typeFromSearchCode for the subtype when the code is "POI". Unknown input falls back to CITY, or
 * to POI for search codes. Country names come from the injected helper, looked up by ISO3 code.
 */
package unnamed

import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation
import com.garnolor.android.common.model.autocompletion.DestinationItem
import com.garnolor.android.common.model.autocompletion.DestinationType
import com.garnolor.android.common.search.SearchParameterLocation
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation

class DestinationTextFormatter(private val countrySelectionHelper: CountrySelectionHelper) {

    /**
     * Any item that is not one of the three handled types yields an empty string.
     */
    fun formatDestination(destinationItem: DestinationItem): String {
        return when (destinationItem) {
            is AutoCompletionHotel -> {
                formatHotel(destinationItem)
            }
            is AutoCompletionLocation -> {

                formatLocation(destinationItem)
            }
            is HRSLocation -> {

                formatHrsLocation(destinationItem)
            }
            else -> ""
        }
    }

    fun getShortName(destinationItem: DestinationItem): String {
        // Only HRSLocation names are cut at the first "(", so "Paris (France)" becomes "Paris"; a
        // name with no parenthesis (-1) or one starting with "(" (index 0) is kept whole.
        var shortName = destinationItem.displayName ?: ""

        if (destinationItem is HRSLocation) {
            val parentheses = shortName.indexOf("(")
            if (parentheses > 0) {
                shortName = shortName.substring(0, parentheses).trim()
            }
        }
        return shortName
    }

    fun getDestinationType(destination: DestinationItem): DestinationType {
        return when (destination) {
            is AutoCompletionLocation -> {
                val locationType = destination.locationType
                // The POI id stands in as the search code, so it picks the subtype only when the
                // location type is "POI".
                typeFromCode(locationType, destination.poiId)
            }
            is AutoCompletionHotel -> {
                DestinationType.HOTEL
            }
            is HRSLocation -> {
                parseLocationType(destination.locationType)
            }
            else -> DestinationType.CITY
        }
    }

    fun formatHotel(hotel: AutoCompletionHotel): String {
        return formatParenthesized(hotel.hotelName, hotel.cityName)
    }

    fun formatLocation(location: AutoCompletionLocation): String {
        var country = ""

        val iso3Country = location.iso3Country
        if (iso3Country != null) {
            // A country that cannot be resolved becomes empty, and the result then holds only the
            // location name.
            country = countrySelectionHelper.countryNameFromIso3(iso3Country) ?: ""
        }

        return formatParenthesized(location.locationName, country)
    }

    /**
     * Matching is case-sensitive; "airport" and "iata" both map to AIRPORT, and null or unknown
     * strings map to CITY.
     */
    fun parseLocationType(s: String?): DestinationType {
        return when (s) {
            "poi" -> DestinationType.POI
            "city" -> DestinationType.CITY
            "airport" -> DestinationType.AIRPORT
            "trainStation" -> DestinationType.TRAIN_STATION
            "iata" -> DestinationType.AIRPORT
            "fair" -> DestinationType.TRADE_FAIR
            "district" -> DestinationType.DISTRICT
            "companyLocation" -> DestinationType.COMPANY_LOCATION
            "highway" -> DestinationType.HIGHWAY
            "publicTransport" -> DestinationType.PUBLIC_TRANSPORT
            "cityCenter" -> DestinationType.CITY
            "region" -> DestinationType.REGION
            else -> DestinationType.CITY
        }
    }

    fun formatHrsLocation(location: HRSLocation): String {
        var country = ""

        val iso3Country = location.iso3Country
        if (iso3Country != null) {
            country = countrySelectionHelper.countryNameFromIso3(iso3Country) ?: ""
        }

        val displayName = location.displayName
        var parenthesized: String? = null
        // Only the text from the first "(" onward is kept, so "Munich (Bavaria)" with country
        // Germany gives "(Bavaria, Germany)"; with no parenthesis after position 0 the result
        // holds the country alone.
        val firstParenthesis = displayName?.indexOf("(") ?: -1
        if (firstParenthesis > 0) {
            parenthesized = location.displayName?.substring(firstParenthesis)
        }
        return formatParenthesized(parenthesized, country)
    }

    /**
     * Both parts are trimmed and empty ones are dropped: ("Hilton", "Berlin") gives "(Hilton,
     * Berlin)", ("", "France") gives "(France)", and two empty parts give "".
     */
    fun formatParenthesized(locationName: String?, country: String?): String {
        val trimmedLocationName = cleanParentheses(locationName?.trim() ?: "")
        val trimmedCountry = country?.trim() ?: ""

        return when {
            trimmedLocationName.isEmpty() && trimmedCountry.isEmpty() -> ""
            trimmedLocationName.isEmpty() -> "($trimmedCountry)"
            trimmedCountry.isEmpty() ->"($trimmedLocationName)"
            else -> "($trimmedLocationName, $trimmedCountry)"
        }
    }

    /**
     * Removes one leading "(" and one trailing ")", then turns every inner parenthesis boundary
     * into ", ". Longer patterns go first: "(Bavaria) (Germany)" becomes "Bavaria, Germany", but
     * replacing ")" first would give "Bavaria,  , Germany".
     */
    fun cleanParentheses(s: String): String {
        var result = s
        if (result.startsWith("(")) {
            result = result.substring(1)
        }
        if (result.endsWith(")")) {
            result = result.substring(0, result.length - 1)
        }
        result = result.replace(")(", ", ")
        result = result.replace(") (", ", ")
        result = result.replace(" (", ", ")
        result = result.replace("(", ", ")
        result = result.replace(") ", ", ")
        result = result.replace(")", ", ")
        return result
    }
    fun getSearchDestinationType(searchParameterLocation: SearchParameterLocation): DestinationType {
        val source = searchParameterLocation.source
        // A non-empty source wins: it is read as a short code, with rank as the search code;
        // otherwise the text location type is parsed.
        return if (source.isNullOrEmpty()) {
            parseLocationType(searchParameterLocation.locationType)
        } else {
            typeFromCode(source, searchParameterLocation.rank)
        }
    }

    fun typeFromCode(locationCode: String?, searchCode: Int?): DestinationType {
        // Only "POI" consults the search code; null and unknown codes give CITY.
        return when (locationCode) {
            "POI" -> typeFromSearchCode(searchCode)
            "FPOI" -> DestinationType.COMPANY_LOCATION
            "LOC" -> DestinationType.CITY
            "REG" -> DestinationType.REGION
            "DIST" -> DestinationType.DISTRICT
            else -> DestinationType.CITY
        }
    }

    fun typeFromSearchCode(searchCode: Int?): DestinationType {
        // Null and any unlisted code give POI, the same as 60.
        return when (searchCode) {
            30 -> DestinationType.AIRPORT
            10 -> DestinationType.TRAIN_STATION
            20 -> DestinationType.TRADE_FAIR
            40 -> DestinationType.HIGHWAY
            50 -> DestinationType.PUBLIC_TRANSPORT
            60 -> DestinationType.POI
            else -> DestinationType.POI
        }
    }
}
