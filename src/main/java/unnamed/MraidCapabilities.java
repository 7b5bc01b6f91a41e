/*
 * Holds five MRAID feature flags read once from a FlagSet and serializes them into a JSONObject
 * whose keys match the field names.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@Hidden
public final class MraidCapabilities {
    public final boolean sms;
    public final boolean tel;
    public final boolean calendar;
    public final boolean storePicture;
    public final boolean inlineVideo;

    /**
     * Flag positions map to fields in order, first flag sms through fifth flag inlineVideo, so
     * reordering these lines changes the JSON output.
     */
    public MraidCapabilities(FlagSet flags) {
        this.sms = FlagSet.getFirstFlag(flags);
        this.tel = FlagSet.getSecondFlag(flags);
        this.calendar = FlagSet.getThirdFlag(flags);
        this.storePicture = FlagSet.getFourthFlag(flags);
        this.inlineVideo = FlagSet.getFifthFlag(flags);
    }

    /* synthetic */ public MraidCapabilities(FlagSet flagSet, DefaultConstructorMarker constructorMarker) {
        // Kotlin-style overload whose marker argument is ignored; it only delegates to the main
        // constructor.
        this(flagSet);
    }

    public final JSONObject toJson() {
        try {
            return (new JSONObject()).put("sms", this.sms).put("tel", this.tel).put("calendar", this.calendar).put("storePicture", this.storePicture).put("inlineVideo", this.inlineVideo);
        } catch (JSONException e) {
            // On JSONException the error is logged and null is returned, so callers of toJson must
            // handle a null result.
            AdLog.logError("Error occured while obtaining the MRAID capabilities.", e);
            return null;
        }
    }
}
