/*
 * Holds one rebate as a type string and a percentage, both set together by the only constructor
 * and readable again unchanged.
 */
package com.garnolor.android.common.model.myhrs;

/**
 * A rebate included in a rate: its type and its percentage.
 */
public class Rebate {

    private String type;
    private Double percent;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPercent() {
        return percent;
    }

    public void setPercent(Double percent) {
        this.percent = percent;
    }

    /**
     * Returns the percentage itself; nothing is computed.
     */
    public Double getAmount() {
        return percent;
    }

    public Rebate(String type, Double percent) {
        this.type = type;
        this.percent = percent;
    }

}
