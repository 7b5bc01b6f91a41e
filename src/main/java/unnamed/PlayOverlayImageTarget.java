/*
 * Glide target that, once a bitmap has loaded, shows it in the holder's image view through a
 * fade-in drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class PlayOverlayImageTarget extends BitmapImageViewTarget {

  public final MediaCardAdapter.ViewHolder holder;

  public PlayOverlayImageTarget(MediaCardAdapter.ViewHolder holder, ImageView view) {
    super(view);
    this.holder = holder;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
    // Only cards of type 2 get the play icon drawn onto the loaded bitmap, before the bitmap is
    // wrapped for display.
    if (MediaCardAdapter.ViewHolder.getCardType(holder) == 2) {
      BitmapUtils.drawIconOnBitmap(
              MediaCardAdapter.ViewHolder.getIconSource(holder), resource, com.garnolor.android.common.R.drawable.ic_play_circle_outline_translucent);
    }
    // Wraps the bitmap, which already carries any play icon, in a fade drawable, installs it on
    // the image view, then calls scheduleFrame on it.
    FadeInDrawable fadeInDrawable = new FadeInDrawable(MediaCardAdapter.ViewHolder.getDrawableSource(holder), resource);
    MediaCardAdapter.ViewHolder.getImageView(holder).setImageDrawable(fadeInDrawable);
    fadeInDrawable.scheduleFrame();
  }
}
