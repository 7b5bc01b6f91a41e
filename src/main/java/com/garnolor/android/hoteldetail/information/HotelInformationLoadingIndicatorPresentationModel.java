/*
 * Shows a loading indicator until setLoaded(true) is called; setLoaded fires the visible property,
 * whose getter returns the inverse of the loaded flag.
 */
package com.garnolor.android.hoteldetail.information;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations.BooleanBinding;

public class HotelInformationLoadingIndicatorPresentationModel extends PresentationModel {
    public boolean isLoaded;

    public void setLoaded(final boolean loaded) {
        isLoaded = loaded;

        firePropertyChange("visible");
    }

    @BooleanBinding(id = R.id.visibility, property = "visible")
    public boolean isVisible() {
        return !isLoaded;
    }
}
