/*
 * Holds the common envelope fields of a SOAP response (trace id, response time, transaction id,
 * result code and a list of generic data entries) and maps them to XML through Simple XML
 * annotations. Every field is public and optional, so the deserializer can fill the fields
 * directly while callers use the final getters and setters. The mask constructor and the
 * no-argument constructor both delegate to the five-argument constructor, so every construction
 * path assigns the fields in one place.
 */
package com.garnolor.android.common.soapcore.baseclasses.response.base;

import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.HRSIdType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * With DefaultType.FIELD, each field below is mapped without needing its own annotation. With
 * required = false, a missing element leaves that field null instead of failing the parse.
 */
@Default(required = false, value = DefaultType.FIELD)
public class HRSResponse {

    public String traceId;

    public Long responseTimeMillis;

    public HRSIdType transactionId;

    public Integer resultCode;

    /**
     * Inline means the entries appear as repeated genericData elements directly in the response,
     * with no wrapping list element around them.
     */
    @ElementList(entry = "genericData", inline = true, required = false)
    public List<HRSGenericData> genericData;

    public HRSResponse(List<HRSGenericData> genericData, Long responseTimeMillis, Integer resultCode, String traceId,
                       HRSIdType transactionId) {
        this.genericData = genericData;
        this.responseTimeMillis = responseTimeMillis;
        this.resultCode = resultCode;
        this.traceId = traceId;
        this.transactionId = transactionId;
    }

    public final List<HRSGenericData> getGenericData() {
        return this.genericData;
    }

    public final Long getResponseTimeMillis() {
        return this.responseTimeMillis;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    public final HRSIdType getTransactionId() {
        return this.transactionId;
    }

    public final void setGenericData(List<HRSGenericData> genericData) {
        this.genericData = genericData;
    }

    public final void setResponseTimeMillis(Long responseTimeMillis) {
        this.responseTimeMillis = responseTimeMillis;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public final void setTransactionId(HRSIdType transactionId) {
        this.transactionId = transactionId;
    }

    // Default-argument constructor: every bit set in mask replaces the matching argument with null
    public HRSResponse(List<HRSGenericData> genericData, Long responseTimeMillis, Integer resultCode, String traceId,
                       HRSIdType transactionId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears genericData, 2 clears responseTimeMillis, 4 clears resultCode, 8 clears
        // traceId and 16 clears transactionId. For example, mask 6 keeps the list, trace id and
        // transaction id but passes null for the time and the code.
        this((mask & 1) != 0 ? null : genericData, (mask & 2) != 0 ? null : responseTimeMillis,
                (mask & 4) != 0 ? null : resultCode, (mask & 8) != 0 ? null : traceId,
                (mask & 0x10) != 0 ? null : transactionId);
    }

    public HRSResponse() {
        // Mask 31 sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

}
