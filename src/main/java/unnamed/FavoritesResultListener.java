/*
 * Receives a hotel key together with whether it is now a favorite.
 */
package unnamed;

/**
 * Told when a hotel became, or stopped being, a favorite.
 */
public interface FavoritesResultListener {
    void setFavorite(String hotelKey, boolean favorite);
}
