package unnamed;

/**
 * Turns the index of the deal that a hit-list hotel shows into the text that the hotel details screen
 * receives with its start intent; no deal (a negative index) gives no text.
 */
public class DealIndexConverter {

    public String convert(int dealIndex) {
        return dealIndex < 0 ? null : String.valueOf(dealIndex);
    }
}
