package unnamed;

/**
 * Source of the details that the map's bottom details view shows.
 */
public class MapDetailsProvider {
}
