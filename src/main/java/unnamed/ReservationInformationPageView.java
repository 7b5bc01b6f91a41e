package unnamed;

import android.content.Context;
import android.os.Bundle;

public class ReservationInformationPageView extends OmnitureEvent {
   public String viewMode;

   public ReservationInformationPageView(Bundle bundle) {
      super("BO:confirmation – view", "my hrs", bundle);
      // Bundle.getString returns null for a missing key; equals and hashCode accept a null mode.
      this.viewMode = bundle.getString("reservationInformationViewMode");
   }

   @Override
   public TrackingEvent fillEvent(Context context, TrackingEvent event) {
      event.setEVar(10, this.viewMode);
      return event;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!super.equals(other)) {
         return false;
      } else if(!(other instanceof ReservationInformationPageView)) {
         return false;
      } else {
         ReservationInformationPageView view = (ReservationInformationPageView)other;
         if(this.viewMode == null) {
            if(view.viewMode != null) {
               return false;
            }
         } else if(!this.viewMode.equals(view.viewMode)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      int superHash = super.hashCode();
      String mode = this.viewMode;
      int modeHash;
      if(mode == null) {
         modeHash = 0;
      } else {
         modeHash = mode.hashCode();
      }

      // Usual 31-multiplier combination: with a null mode, modeHash is 0 and the result is 31
      // times the parent hash.
      return 31 * superHash + modeHash;
   }

   @Override
   public String toString() {
      return "OmniturePageViewReservationInformation [viewMode=" + this.viewMode + ", getOmnitureSite()=" + this.getOmnitureSite() + ", getOmnitureHierarchy()=" + this.getOmnitureHierarchy() + "]";
   }
}
