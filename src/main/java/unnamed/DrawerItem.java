/*
 * Holds one drawer row's display data, filled by Builder's setters and read through getters.
 * Resource ids are plain ints with 0 for none, and the badge is set only through setBadge after
 * building.
 */
package unnamed;

/**
 * One row of the navigation drawer: title, optional subtitle, icon and badge count, colours, and
 * whether a divider follows it. Resource ids of 0 mean none.
 */
public class DrawerItem {
    public int titleRes;
    public String subtitle;
    public int iconRes;
    public int textColorRes;
    public int backgroundRes;
    public boolean bottomDivider;
    /** The badge text; null shows no count. */
    public String badge;

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public boolean showsBottomDivider() {
        return bottomDivider;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * The count shown is the badge text itself; showsCount is true for any non-null badge, an
     * empty one included.
     */
    public String getCount() {
        return badge;
    }

    public boolean showsCount() {
        return badge != null;
    }

    public static class Builder {
        /**
         * The setters write straight into this one item and build returns it as is, so changes
         * after build, or a second build, reach the same DrawerItem.
         */
        public final DrawerItem item = new DrawerItem();

        public Builder setTitle(int titleRes) {
            item.titleRes = titleRes;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        public Builder setIcon(int iconRes) {
            item.iconRes = iconRes;
            return this;
        }

        public Builder setTextColor(int textColorRes) {
            item.textColorRes = textColorRes;
            return this;
        }

        public Builder setBackground(int backgroundRes) {
            item.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * The divider can't be cleared here; it starts false and only turns on.
         */
        public Builder showDivider() {
            item.bottomDivider = true;
            return this;
        }

        public DrawerItem build() {
            return item;
        }
    }
}
