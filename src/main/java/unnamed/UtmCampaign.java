/*
 * Value holder for eight campaign strings. Equality and hashing cover all eight fields. The fields
 * are public and mutable, so changing one alters the hashCode of an instance already stored in a
 * hash-based collection.
 */
package unnamed;

public final class UtmCampaign {

    public String utmSource;
    public String utmMedium;
    public String utmCampaign;
    public String utmContent;
    public String utmTerm;
    public String utmId;
    public String intCmp;
    public String ceid;

    /**
     * No field is validated; any of the eight may be null.
     */
    public UtmCampaign(String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm, String utmId, String intCmp, String ceid) {
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.utmContent = utmContent;
        this.utmTerm = utmTerm;
        this.utmId = utmId;
        this.intCmp = intCmp;
        this.ceid = ceid;
    }

    public final String getCeid() {
        return this.ceid;
    }

    public final String getIntCmp() {
        return this.intCmp;
    }

    public final String getUtmCampaign() {
        return this.utmCampaign;
    }

    public final String getUtmContent() {
        return this.utmContent;
    }

    public final String getUtmId() {
        return this.utmId;
    }

    public final String getUtmMedium() {
        return this.utmMedium;
    }

    public final String getUtmSource() {
        return this.utmSource;
    }

    public final String getUtmTerm() {
        return this.utmTerm;
    }

    /**
     * Returns true for the same reference. Otherwise it compares the fields pairwise in
     * declaration order with Preconditions2.areEqual. A null or non-UtmCampaign argument, or any
     * mismatch, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UtmCampaign) {
                UtmCampaign other = (UtmCampaign) obj;
                if (Preconditions2.areEqual((Object) this.utmSource, (Object) other.utmSource)
                        && Preconditions2.areEqual((Object) this.utmMedium, (Object) other.utmMedium)
                        && Preconditions2.areEqual((Object) this.utmCampaign, (Object) other.utmCampaign)
                        && Preconditions2.areEqual((Object) this.utmContent, (Object) other.utmContent)
                        && Preconditions2.areEqual((Object) this.utmTerm, (Object) other.utmTerm)
                        && Preconditions2.areEqual((Object) this.utmId, (Object) other.utmId)
                        && Preconditions2.areEqual((Object) this.intCmp, (Object) other.intCmp)
                        && Preconditions2.areEqual((Object) this.ceid, (Object) other.ceid)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the 31-multiplier polynomial over the fields in declaration order, with null fields
     * counted as 0 and int overflow wrapping. If all fields are null the result is 0. If only ceid
     * is set, the result is ceid's hash. If only utmSource is set with hash h, the result is h
     * times 31 to the seventh power.
     */
    @Override
    public int hashCode() {
        String value = this.utmSource;
        int zero = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.utmMedium;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.utmCampaign;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.utmContent;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.utmTerm;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.utmId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.intCmp;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ceid;
        return result + (value != null ? value.hashCode() : zero);
    }

    /**
     * Lists the fields in declaration order after the "UTMCampaign(" label, and string
     * concatenation prints null fields as "null".
     */
    @Override
    public String toString() {
        return "UTMCampaign(utmSource=" + this.utmSource + ", utmMedium=" + this.utmMedium + ", utmCampaign=" + this.utmCampaign + ", utmContent=" + this.utmContent + ", utmTerm=" + this.utmTerm + ", utmId=" + this.utmId + ", intCmp=" + this.intCmp + ", ceid=" + this.ceid + ")";
    }
}
