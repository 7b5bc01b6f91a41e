/*
 * Image view target that shows a loaded Drawable by setting it directly on the wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
   public DrawableImageViewTarget(ImageView view) {
      super(view);
   }

   @Override
   public void setResource(Drawable drawable) {
      this.view.setImageDrawable(drawable);
   }
}
