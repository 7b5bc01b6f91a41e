/*
 * Immutable description of a loyalty program with an id, a display name, a logo resource and an
 * optional program code. Builder gathers the four values, and build() passes them to the
 * constructor in order. The same name and logo are exposed under several getters, including the
 * ones IconTextAdapter.IconTextItem requires.
 */
package com.garnolor.android.common.model.loyaltyprogram;

import unnamed.IconTextAdapter;

/**
 * A loyalty program that bookings can collect points for. Its type is its id; a program made
 * without a program code is booked under its id.
 */
public class HRSLoyaltyProgram implements IconTextAdapter.IconTextItem {
    public final String id;
    public final String name;
    public final int logoResId;
    public final String programCode;

    /**
     * Takes the values as given; programCode may be null, and getProgramCode then falls back to
     * the id.
     */
    public HRSLoyaltyProgram(String id, String name, int logoResId, String programCode) {
        this.id = id;
        this.name = name;
        this.logoResId = logoResId;
        this.programCode = programCode;
    }

    /**
     * The id doubles as the type, so two programs with equal ids are of the same type.
     */
    public String getType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public int getLogoResId() {
        return logoResId;
    }

    /** The program's card image, which is its logo. */
    public int getImageResId() {
        return logoResId;
    }

    /** The logo and name that a program's spinner row shows. */
    @Override
    public int getIconRes() {
        return logoResId;
    }

    @Override
    public String getText() {
        // Same name as getName() and getTitle().
        return name;
    }

    public String getProgramCode() {
        // A program built with id "A" and no code returns "A". With code "B" it returns "B".
        return programCode != null ? programCode : id;
    }

    public static class Builder {
        public String id;
        public String name;
        /**
         * Stays 0 unless setLogo is called, and build() passes that 0 on as the logo resource.
         */
        public int logoResId;
        public String programCode;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLogo(int logoResId) {
            this.logoResId = logoResId;
            return this;
        }

        public Builder setProgramCode(String programCode) {
            this.programCode = programCode;
            return this;
        }

        /**
         * Every call creates a new program from the current values, so one Builder can serve
         * several programs.
         */
        public HRSLoyaltyProgram build() {
            return new HRSLoyaltyProgram(id, name, logoResId, programCode);
        }
    }
}
