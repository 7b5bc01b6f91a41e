/*
 * The single hook that the adapter's more-deals row calls when it is tapped.
 */
package unnamed;

/**
 * The screen that shows the deals teaser: it opens the screen with all deals.
 */
public interface TeaserView {
    void openDealActivity();
}
