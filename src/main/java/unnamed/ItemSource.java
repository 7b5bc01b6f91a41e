package unnamed;

/**
 * A source of items (see ItemListSource).
 */
public interface ItemSource {
}
