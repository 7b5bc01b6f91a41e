/*
 * Holds a hotel's guest rating: an average, the number of ratings and a recommendation rate. All
 * three are boxed types, so each can be null, and each has a named setter plus a one-letter setter
 * that writes the same field.
 */
package unnamed;

/**
 * The guests' average rating of a hotel, with its count and how many recommend it.
 */
public class HotelRating {

    private Double averageRating;
    private Integer ratingCount;
    private Double recommendationRate;

    public Double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Double getRecommendationRate() {
        return recommendationRate;
    }

    public void setRecommendationRate(Double recommendationRate) {
        this.recommendationRate = recommendationRate;
    }

    /**
     * Java picks the overload by argument type. a(Double) writes the average, the same field as
     * setAverageRating, and a(Integer) writes the count.
     */
    public void a(Double averageRating) {
        this.averageRating = averageRating;
    }

    public void a(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * Writes the same field as setRecommendationRate.
     */
    public void b(Double recommendationRate) {
        this.recommendationRate = recommendationRate;
    }

}
