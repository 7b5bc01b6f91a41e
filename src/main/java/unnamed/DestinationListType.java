package unnamed;

import com.garnolor.android.common.model.autocompletion.DestinationItem;

import java.util.List;

/**
 * The type of the destination history as it is written.
 */
public final class DestinationListType extends BaseRequest<List<DestinationItem>> {
}
