package unnamed;

import com.garnolor.android.common.presentationmodel.PresentationModel;

/**
 * A fragment of the booking mask that holds a presentation model. The model exists from the
 * moment the mask creates the fragment, so the mask can read and fill the section through it at
 * once; a model restored from saved state replaces it in onCreate.
 */
public abstract class PresentationFragment<P extends PresentationModel> extends PresentationModelFragment<P> {

    /**
     * Creates the model if there is none yet.
     */
    public void initPresentationModel() {
        if (presentationModel == null) {
            presentationModel = createPresentationModel();
        }
    }

    public P getPresentationModel() {
        initPresentationModel();
        return presentationModel;
    }
}
