package unnamed;

import com.ad4screen.sdk.StaticList;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to map {@link StaticList} and {@link com.ad4screen.sdk.service.b.j.q.e}
 *
 */
public class StaticListMapper {

    /**
     * Map a {@link List} of {@link com.ad4screen.sdk.service.b.j.q.e} to a {@link List} of {@link StaticList}.
     *
     * @param internalLists The internal static lists.
     * @return A {@link List} of {@link StaticList}.
     */
    public static List<StaticList> toStaticLists(List<com.ad4screen.sdk.service.b.j.q.e> internalLists) {
        // Keeps input order; an empty input gives an empty list, while a null input or null
        // element throws.
        List<StaticList> staticLists = new ArrayList<>();

        for (com.ad4screen.sdk.service.b.j.q.e internalEntry : internalLists) {
            StaticList staticList = toStaticList(internalEntry);
            if (staticList != null) {
                staticLists.add(staticList);
            }
        }

        return staticLists;
    }

    /**
     * Map a {@link List} of {@link StaticList} to a {@link List} of {@link com.ad4screen.sdk.service.b.j.q.e}.
     *
     * @param rawStaticLists The static lists.
     * @return A {@link List} of {@link com.ad4screen.sdk.service.b.j.q.e}.
     */
    public static List<com.ad4screen.sdk.service.b.j.q.e> toInternalLists(List<StaticList> rawStaticLists) {
        List<com.ad4screen.sdk.service.b.j.q.e> internalLists = new ArrayList<>();

        // Only the list id and expiry are carried over, so any other StaticList values are lost in
        // this direction.
        for (StaticList rawStaticList : rawStaticLists) {
            com.ad4screen.sdk.service.b.j.q.e internalList = toInternalEntry(rawStaticList);
            if (internalList != null) {
                internalLists.add(internalList);
            }
        }

        return internalLists;
    }

    /**
     * Map a {@link com.ad4screen.sdk.service.b.j.q.e} to a {@link StaticList}.
     *
     * @param internalList An internal static list.
     * @return A {@link StaticList}.
     */
    public static StaticList toStaticList(com.ad4screen.sdk.service.b.j.q.e internalList) {
        // Status is 2 only when d() equals "OK" ignoring case; any other value, including null,
        // gives 4.
        return new StaticList(
                internalList.b(),
                internalList.a(),
                internalList.c(),
                "OK".equalsIgnoreCase(internalList.d()) ? 2 : 4
        );
    }

    /**
     * Map a {@link StaticList} to a {@link com.ad4screen.sdk.service.b.j.q.e}.
     *
     * @param staticList A static list.
     * @return An internal static list ({@link com.ad4screen.sdk.service.b.j.q.e}).
     */
    public static com.ad4screen.sdk.service.b.j.q.e toInternalEntry(StaticList staticList) {
        //Map StaticList to the internal model of a StaticList.
        return new com.ad4screen.sdk.service.b.j.q.e(
                staticList.getListId(),
                staticList.getExpireAt()
        );
    }
}
