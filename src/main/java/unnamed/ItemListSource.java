/*
 * Item source that also exposes its items as an untyped list.
 */
package unnamed;

import java.util.List;

public interface ItemListSource extends ItemSource
{
    List getItems();
}
