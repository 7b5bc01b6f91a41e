/*
 * Declares an Injector for PriceLabelView together with its Factory type.
 */
package unnamed;

import com.garnolor.android.common.widget.PriceLabelView;

public interface PriceLabelBinder extends Injector<PriceLabelView> {

  interface Factory extends Injector.Factory<PriceLabelView> {}
}
