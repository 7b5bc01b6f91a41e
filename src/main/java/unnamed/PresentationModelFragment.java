/*
 * Fragment base that keeps one presentation model across recreation. onCreate restores the model
 * from the saved bundle or builds a new one, onCreateView inflates the subclass layout, and
 * onSaveInstanceState writes the model back under a fixed key.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.common.presentationmodel.PresentationModel;

/**
 * A fragment that holds a presentation model and keeps it in the saved instance state.
 * Override {@link #getLayoutResId()} and {@link #createPresentationModel()} with your implementation.
 *
 * @param <P> The type of the PresentationModel
 */
public abstract class PresentationModelFragment<P extends PresentationModel> extends BaseFragment3 {

    private static final String KEY_BUNDLE_PRESENTATION_MODEL = "KEY_BUNDLE_PRESENTATION_MODEL";
    public P presentationModel;

    public abstract P createPresentationModel();

    public abstract int getLayoutResId();

    public void bindView(View view, ViewBindings.BindingRegistry registry) {
        // Only ViewGroup roots are bound; any other view is skipped without notice.
        if (view instanceof ViewGroup) {
            ViewBinder.bind(registry, (ViewGroup) view, presentationModel, true);
        }
    }

    public void restorePresentationModel(Bundle savedState) {
        if (savedState != null) {
            //noinspection unchecked
            presentationModel = (P) savedState.getSerializable(KEY_BUNDLE_PRESENTATION_MODEL);
        }
        // Covers both a first start and a bundle without the key, so the model is non-null from
        // onCreate on.
        if (presentationModel == null) {
            presentationModel = createPresentationModel();
        }
        // Set after either path, so restored models also get a provider; requireActivity throws if
        // the fragment is not attached.
        presentationModel.setActivityProvider(new ActivityProvider(requireActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restorePresentationModel(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_BUNDLE_PRESENTATION_MODEL, presentationModel);
    }
}
