/*
 * Describes one reason with a number, position, text and description, readable by Simple XML and
 * comparable by value. The constructor with a mask follows the shape of Kotlin's default-argument
 * constructors. The no-argument constructor goes through it, so every reason made that way starts
 * with all four fields null.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The reason element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSReason implements Serializable {

    private Integer reasonNumber;

    private Integer position;

    private HRSIdType text;

    private String description;

    public HRSReason(Integer reasonNumber, Integer position, HRSIdType text, String description) {
        this.reasonNumber = reasonNumber;
        this.position = position;
        this.text = text;
        this.description = description;
    }

    // Default-argument constructor: bit i of mask set replaces argument i with null.
    public HRSReason(Integer reasonNumber, Integer position, HRSIdType text, String description, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 5 is bits 1 and 4, so reasonNumber and text become null while position and
        // description keep the passed values. The marker is never read.
        this((mask & 1) != 0 ? null : reasonNumber, (mask & 2) != 0 ? null : position,
                (mask & 4) != 0 ? null : text, (mask & 8) != 0 ? null : description);
    }

    public HRSReason() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four arguments become null.
        this(null, null, null, null, 15, null);
    }

    public Integer getReasonNumber() {
        return reasonNumber;
    }

    public void setReasonNumber(Integer reasonNumber) {
        this.reasonNumber = reasonNumber;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public HRSIdType getText() {
        return text;
    }

    public void setText(HRSIdType text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HRSReason)) {
            return false;
        }
        HRSReason other = (HRSReason) o;
        // Objects.equals treats two null fields as equal. text is compared through HRSIdType's own
        // equals.
        return Objects.equals(reasonNumber, other.reasonNumber)
                && Objects.equals(position, other.position)
                && Objects.equals(text, other.text)
                && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal reasons hash alike. Changing a field
        // after putting a reason in a hash set or map leaves it filed under the old hash.
        return Objects.hash(reasonNumber, position, text, description);
    }

    /**
     * The reason's text, as the over-rate-cap reason spinner shows it.
     */
    @Override
    public String toString() {
        // Returns an empty string when text or its value is null, so the spinner never shows the
        // word null.
        return text != null && text.getValue() != null ? text.getValue() : "";
    }
}
