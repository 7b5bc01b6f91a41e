package unnamed;

import com.garnolor.android.common.presentationmodel.PresentationModel;

/**
 * A presentation model whose screen is bound to it but takes no events from it.
 */
public abstract class BaseBindingPresenter extends PresentationModel<Object> {
}
