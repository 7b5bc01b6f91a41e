package unnamed;

import com.garnolor.android.common.model.autocompletion.DestinationItem;

import java.util.List;

/**
 * The type of the stored destination history as it is read.
 */
public final class StoredDestinationListType extends BaseRequest<List<DestinationItem>> {
}
