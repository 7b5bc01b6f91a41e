/*
 * Turns a booking confirmation, delivered as a Bundle, into tracking values on a TrackingEvent.
 * The constructor copies each bundle entry into a field once, and minStars is the one field that
 * only setMinStars changes. populate fills numbered props and evars, a product string and a
 * comma-separated events list, calling addProductEvents first and addBonusCardEvents partway
 * through. Events accumulate because each appendCsv call reads the current events string and its
 * result is stored back. equals and hashCode cover the same sixteen fields plus the superclass
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.tracking.omniture.OmnitureBookingProduct;

import java.util.ArrayList;
import java.util.Date;

public class BookingConfirmationPageView extends OmnitureEvent
{
    /**
     * Used only by addBonusCardEvents, to look up the program name for the bonus card number.
     */
    public final BookingDataSource tracker;

    public String hotelKey;

    public String reservationProcessKey;

    /**
     * Stays null when the bundle has no trackingProducts key; addProductEvents then leaves
     * products unset.
     */
    public ArrayList<OmnitureBookingProduct> trackingProducts;

    public Date fromDate;

    public Date toDate;

    public int singleRoomCount;

    public int doubleRoomCount;

    public int childrenCount;

    public int additionalEmailNotificationsCount;

    public int searchRadius;

    public String rateType;

    public String bookingConfirmationType;

    public boolean loggedIn;

    public boolean bookingProfileSelected;

    public boolean smartHotelReservation;

    public String bonusCardNumber;

    /**
     * These three bonus card flags are final and feed only addBonusCardEvents, equals, hashCode
     * and toString.
     */
    public final boolean bonusCardFromUserAccount;

    public final boolean anotherBonusCardInAccount;

    public boolean smartPayUsed;

    public boolean digitalInvoiceUsed;

    /**
     * Not read from the bundle, so it stays 0 until setMinStars is called.
     */
    public int minStars;

    public final boolean bonusCardFeatureEnabled;

    public BookingConfirmationPageView(BookingDataSource tracker, Bundle params )
    {
        // Passes the fixed page name BO:confirmation and the bundle to the superclass; populate
        // later compares the event's page name against this same string.
        super( "BO:confirmation", "booking process", params );
        this.tracker = tracker;
        this.hotelKey = params.getString( "hotelKey" );
        this.reservationProcessKey = params.getString( "reservationProcessKey" );

        if( params.containsKey( "trackingProducts" ) )
        {
            // Left null rather than empty when the key is missing, which addProductEvents relies
            // on.
            this.trackingProducts = params.getParcelableArrayList( "trackingProducts" );
        }

        // A missing from or to key reads as 0, so the date becomes the epoch instant rather than
        // null.
        this.fromDate = new Date( params.getLong( "from" ) );
        this.toDate = new Date( params.getLong( "to" ) );
        // A missing int key reads as 0 and a missing boolean key as false, so every count and flag
        // has a value even for an empty bundle.
        this.singleRoomCount = params.getInt( "singleRoomAmount" );
        this.doubleRoomCount = params.getInt( "doubleRoomAmount" );
        this.childrenCount = params.getInt( "childrenCount" );
        this.additionalEmailNotificationsCount = params.getInt( "additionalReservationEmailNotificationsCount" );
        this.searchRadius = params.getInt( "searchResultRadius" );
        this.rateType = params.getString( "rateType" );
        this.bookingConfirmationType = params.getString( "bookingConfirmationType" );
        this.loggedIn = params.getBoolean( "loggedInToMyHRS" );
        this.bookingProfileSelected = params.getBoolean( "myHrsBookingProfileSelected" );
        this.smartHotelReservation = params.getBoolean( "extra_smarthotel_reservation" );
        // bonusCardNumber holds whatever sanitizeProgram returns for the bundle string, and
        // addBonusCardEvents compares it against unknown.
        this.bonusCardNumber = BonusCardUtils.sanitizeProgram( params.getString( "bonusCardNumberUsed" ) );
        this.bonusCardFromUserAccount = params.getBoolean( "bonusCardFromHrsAccount", false );
        this.anotherBonusCardInAccount = params.getBoolean( "anotherBonusCardOfSameTypeIsInHrsAccount", false );
        this.smartPayUsed = params.getBoolean( "isSmartPayUsedInBooking", false );
        this.digitalInvoiceUsed = params.getBoolean( "isDigitalInvoiceUsedInBooking", false );
        this.bonusCardFeatureEnabled = params.getBoolean( "bonusCardFeatureEnabled", false );
    }

    @Override
    public TrackingEvent populate( final Context context, final TrackingEvent result )
    {
        // Runs first, so any event10 and event69 are appended before purchase and the events added
        // after it.
        addProductEvents( result );

        result.setPurchaseId( this.reservationProcessKey );

        result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "purchase" ) );
        result.setTransactionId( this.reservationProcessKey );
        result.setEvar( 50, this.reservationProcessKey );
        result.setEvar( 3, "D=c3" );
        result.setProp( 3, SearchParamUtils.formatDate( this.fromDate ) );

        result.setEvar( 4, "D=c4" );
        result.setProp( 4, SearchParamUtils.formatDate( this.toDate ) );

        // The night count, reused by prop 5 and prop 7.
        int diffdays = HotelUtils.daysBetween( this.fromDate, this.toDate );
        result.setEvar( 5, "D=c5" );
        result.setProp( 5, String.valueOf( diffdays ) );

        // Room-nights, (single + double) * nights; for example 1 single, 2 double and 3 nights
        // gives 9.
        result.setProp( 7, (this.singleRoomCount + this.doubleRoomCount) * diffdays + "" );

        // The currency code is set only when the event's page name is exactly BO:confirmation.
        if( result.getPageName().equals( "BO:confirmation" ) )
        {
            result.setCurrencyCode( TrackingParams.getValue( "userCurrency" ) );
        }

        result.setEvar( 8, "D=c8" );
        // Guests as total:adults:children, where a double counts as two adults; 1 single, 2 double
        // and 1 child gives 6:5:1.
        result.setProp( 8, (this.singleRoomCount + this.doubleRoomCount * 2 + this.childrenCount) + ":" + (this.singleRoomCount + this.doubleRoomCount * 2) + ":" + this.childrenCount );

        // The first + adds the two ints before any string appears, so 1 single and 2 double gives
        // 3:1:2.
        result.setProp( 13, this.singleRoomCount + this.doubleRoomCount + ":" + this.singleRoomCount + ":" + this.doubleRoomCount );
        result.setEvar( 13, "D=c13" );

        result.setProp( 59, this.additionalEmailNotificationsCount + "" );

        result.setEvar( 15, "D=c15" );
        // A radius of 0 or below is reported as -1 instead of being converted.
        if( this.searchRadius > 0 )
        {
            result.setProp( 15, SearchParamUtils.metersToKm( this.searchRadius ) + "" );
        }
        else
        {
            result.setProp( 15, "-1" );
        }

        result.setProp( 16, this.minStars + "" );
        result.setEvar( 16, "D=c16" );

        result.setEvar( 6, "D=c6" );
        result.setProp( 6, String.valueOf( SearchParamUtils.daysBetween( this.fromDate ) ) );

        result.setEvar( 19, "D=c19" );
        result.setProp( 19, this.hotelKey );

        result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event63" ) );

        if( this.smartHotelReservation )
        {
            result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event112" ) );
        }

        result.setEvar( 35, this.rateType );

        // Adult units, with each double room counted as two.
        int units = this.singleRoomCount + this.doubleRoomCount * 2;
        result.setEvar( 54, "D=c54" );
        // With 1 single, 2 double, 1 child, radius 500 and minStars 3, this gives
        // ga:5;gc:1;rs:1;rd:2;d:500;s:3, using the raw radius and not the km value from prop 15.
        result.setProp( 54, "ga:" + units + ";gc:" + childrenCount + ";rs:" + singleRoomCount
                +       ";rd:" + doubleRoomCount + ";d:" + searchRadius + ";s:" + minStars );

        result.setEvar( 66, "ty:" + bookingConfirmationType );

        // Evar 34 takes one of three values: not logged in, or with or without a booking profile
        // when logged in.
        if( this.loggedIn == false )
        {
            result.setEvar( 34, "not logged in" );
        }
        else
        {
            if( this.bookingProfileSelected )
            {
                result.setEvar( 34, "with" );
            }
            else
            {
                result.setEvar( 34, "without" );
            }

        }

        // Bonus card events are appended after event63/event112 and before event52.
        addBonusCardEvents( result );

        if( this.smartPayUsed )
        {
            result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event52" ) );
        }

        // Two flags joined by a semicolon, smart pay first; smart pay used without a digital
        // invoice gives 1;0.
        String digitalInvoice = this.smartPayUsed ? "1;" : "0;";
        digitalInvoice += this.digitalInvoiceUsed ? "1" : "0";
        result.setProp( 56, digitalInvoice );

        return result;
    }

    /**
     * Joins the products' toString values into the event's products string and appends event10 and
     * event69 at most once each, if any product sets the matching flag.
     */
    public final void addProductEvents( TrackingEvent result )
    {
        boolean event10 = false;
        boolean event69 = false;

        if( trackingProducts != null )
        {
            StringBuilder helper = new StringBuilder();

            for( int i = 0; i < trackingProducts.size(); i++ )
            {
                OmnitureBookingProduct currentProduct = trackingProducts.get( i );

                if( currentProduct.triggersEvent10 )
                {
                    event10 = true;
                }
                if( currentProduct.triggersEvent69 )
                {
                    event69 = true;
                }

                helper.append( currentProduct.toString() );
                // Appends a comma after every product except the last, so three products give
                // a,b,c with no trailing comma.
                if( !(i >= trackingProducts.size() - 1) )
                {
                    helper.append( "," );
                }
            }
            // An empty but non-null list still sets products, to an empty string.
            result.setProducts( helper.toString() );
        }

        if( event10 )
        {
            result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event10" ) );
        }

        if( event69 )
        {
            result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event69" ) );
        }
    }

    @Override
    public boolean equals( Object obj )
    {
        // Returns false at the first difference. The superclass check runs before the type check,
        // so differing base event state rejects early.
        if( this == obj )
            return true;
        if( !super.equals( obj ) )
            return false;
        if( !(obj instanceof BookingConfirmationPageView ) )
            return false;
        BookingConfirmationPageView other = (BookingConfirmationPageView) obj;
        if( childrenCount != other.childrenCount )
            return false;
        if( doubleRoomCount != other.doubleRoomCount )
            return false;
        if( fromDate == null )
        {
            if( other.fromDate != null )
                return false;
        }
        else if( !fromDate.equals( other.fromDate ) )
            return false;
        if( hotelKey == null )
        {
            if( other.hotelKey != null )
                return false;
        }
        else if( !hotelKey.equals( other.hotelKey ) )
            return false;
        if( minStars != other.minStars )
            return false;
        if( rateType == null )
        {
            if( other.rateType != null )
                return false;
        }
        else if( !rateType.equals( other.rateType ) )
            return false;
        if( reservationProcessKey == null )
        {
            if( other.reservationProcessKey != null )
                return false;
        }
        else if( !reservationProcessKey.equals( other.reservationProcessKey ) )
            return false;
        if( searchRadius != other.searchRadius )
            return false;
        if( singleRoomCount != other.singleRoomCount )
            return false;
        if( toDate == null )
        {
            if( other.toDate != null )
                return false;
        }
        else if( !toDate.equals( other.toDate ) )
            return false;
        if( this.loggedIn != other.loggedIn )
            return false;

        if( this.bonusCardNumber == null )
        {
            if( other.bonusCardNumber != null )
                return false;
        }
        else if( !this.bonusCardNumber.equals( other.bonusCardNumber ) )
        {
            return false;
        }

        if( this.bonusCardFromUserAccount != other.bonusCardFromUserAccount )
        {
            return false;
        }

        if( this.anotherBonusCardInAccount != other.anotherBonusCardInAccount )
        {
            return false;
        }

        if( this.bonusCardFeatureEnabled != other.bonusCardFeatureEnabled )
        {
            return false;
        }

        return this.bookingProfileSelected == other.bookingProfileSelected;
    }

    /**
     * Mixes the same fields that equals compares, starting from the superclass hash, so equal
     * objects hash equal; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + childrenCount;
        result = prime * result + doubleRoomCount;
        result = prime * result + ((fromDate == null) ? 0 : fromDate.hashCode());
        result = prime * result + ((hotelKey == null) ? 0 : hotelKey.hashCode());
        result = prime * result + minStars;
        result = prime * result + ((rateType == null) ? 0 : rateType.hashCode());
        result = prime * result + ((reservationProcessKey == null) ? 0 : reservationProcessKey.hashCode());
        result = prime * result + searchRadius;
        result = prime * result + singleRoomCount;
        result = prime * result + ((toDate == null) ? 0 : toDate.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (this.loggedIn ? 1231 : 1237);
        result = prime * result + (this.bookingProfileSelected ? 1231 : 1237);
        result = prime * result + ((this.bonusCardNumber == null) ? 0 : this.bonusCardNumber.hashCode());
        result = prime * result + (this.bonusCardFromUserAccount ? 1231 : 1237);
        result = prime * result + (this.anotherBonusCardInAccount ? 1231 : 1237);
        result = prime * result + (this.bonusCardFeatureEnabled ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString()
    {
        // The output labels differ from the field names (rateType prints as omnitureRateType, for
        // example) and include getOmnitureSite2 and getOmnitureHierarchy2 from the superclass.
        return "OmniturePageViewBookingConfirmation [hotelKey=" + hotelKey +
               "reservationUserbookingType=" + bookingConfirmationType + ", productReservationCode=" + reservationProcessKey +
               ", fromDate=" + fromDate + ", toDate=" + toDate + ", singleRoomCount=" + singleRoomCount + ", doubleRoomCount=" + doubleRoomCount +
               ", childrenCount=" + childrenCount + ", searchRadius=" + searchRadius + ", omnitureRateType=" + rateType +
               ", minStars=" + minStars + ", getOmnitureSite()=" + getOmnitureSite2() + ", getOmnitureHierarchy()=" + getOmnitureHierarchy2()
               +
               ", isMyPortalLoggedin=" + loggedIn + ", isBookingProfileSelected=" + bookingProfileSelected +
               ", reservationBonusCardNumber=" + bonusCardNumber + ", isBonusCardFromPortalAccount=" + bonusCardFromUserAccount +
               ", isBonusCardDifferFromPortalAccount=" + anotherBonusCardInAccount + ", isBonusCardFeatureEnabled=" + bonusCardFeatureEnabled +
               "]";
    }

    /**
     * Does nothing unless the bonus card feature flag is set. A card number of exactly unknown
     * yields only event37; any other value, null included, takes the known-card branch.
     */
    public final void addBonusCardEvents( TrackingEvent result )
    {
        if( this.bonusCardFeatureEnabled )
        {
            if( !"unknown".equals( this.bonusCardNumber ) )
            {
                if( this.bonusCardFromUserAccount )
                {
                    // A card taken from the user account gives event38 alone.
                    result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event38" ) );
                }
                else
                {
                    // A card not from the account always gives event35; event24 is appended before
                    // it only when no other card of the same type is in the account.
                    if( !this.anotherBonusCardInAccount )
                    {
                        result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event24" ) );
                    }
                    result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event35" ) );
                }

                // Prop 18 is set only on the known-card branch, with whatever program name the
                // tracker returns.
                final String program = tracker.getBonusCardProgram( this.bonusCardNumber );
                result.setProp( 18, program );
            }
            else
            {
                result.setEvents( SearchParamUtils.appendCsv( result.getEvents(), "event37" ) );
            }
        }
    }

    /**
     * The only way to change minStars after construction; call it before populate so that prop 16
     * and prop 54 carry the value.
     */
    public void setMinStars( int minStars )
    {
        this.minStars = minStars;
    }

}
