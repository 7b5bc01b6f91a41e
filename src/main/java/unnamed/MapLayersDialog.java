/*
 * Builds a dialog with OK and Cancel from SimpleDialogFragment arguments, then adds one radio
 * button per layer name in setupViews. Checking a button records its index in selectedLayer, which
 * the screen reads after OK.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

/**
 * Lets the user pick the map layer; the screen reads the choice when the positive button is
 * pressed.
 */
public class MapLayersDialog extends SimpleDialogFragment {

    public RadioGroup layerGroup;
    /**
     * Index into MapLayerHelper's names; the default 0 pre-checks the first button, and a value
     * set before setupViews decides which button starts checked.
     */
    public int selectedLayer;

    public static MapLayersDialog newInstance(Context context) {
        MapLayersDialog dialog = new MapLayersDialog();
        dialog.setArguments(new SimpleDialogFragment.Builder()
                .setTitle(context.getString(R.string.Map_Layers_Title))
                .setPositiveButton(context.getString(R.string.Dialog_okButton))
                .setNegativeButton(context.getString(R.string.Dialog_cancelButton))
                .createArguments());
        return dialog;
    }

    @Override
    public void setupViews(View root, Bundle arguments) {
        super.setupViews(root, arguments);
        layerGroup = new RadioGroup(root.getContext());
        String[] names = MapLayerHelper.getLayerNames(root.getContext());
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(root.getContext());
            // Each button gets a unique id so the group can track which one is checked.
            button.setId(View.generateViewId());
            button.setText(names[i]);
            // Copies the loop index into an effectively final local so the lambda can capture it;
            // for example, checking the third button sets selectedLayer to 2.
            final int layer = i;
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    selectedLayer = layer;
                }
            });
            layerGroup.addView(button);
            // Checking after addView lets the group uncheck the others, and it fires the listener,
            // which writes the same index back.
            if (i == selectedLayer) {
                button.setChecked(true);
            }
        }
        // Falls back to the root when the layout has no content wrapper, so the buttons are always
        // added somewhere.
        ViewGroup content = (ViewGroup) root.findViewById(R.id.content_wrapper);
        (content != null ? content : (ViewGroup) root).addView(layerGroup);
    }

    /**
     * 0 normal, 1 satellite, 2 hybrid.
     */
    public int getSelectedLayer() {
        return selectedLayer;
    }
}
