/*
 * Holds exactly one image resource, either a bitmap or a GIF. The constructor rejects both-null
 * and both-set input, and getSize reports the size of whichever resource is present.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageResourceWrapper {
   public final Resource<Bitmap> bitmapResource;
   public final Resource<GifDrawable> gifResource;

   public Resource<Bitmap> getBitmapResource() {
      return this.bitmapResource;
   }

   public int getSize() {
      // Relies on the constructor rule: when there is no bitmap resource, the GIF resource is set.
      return this.bitmapResource != null?this.bitmapResource.getSize():this.gifResource.getSize();
   }

   public Resource<GifDrawable> getGifResource() {
      return this.gifResource;
   }

   public ImageResourceWrapper(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
      if(bitmapResource != null && gifResource != null) {
         throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
      } else if(bitmapResource == null && gifResource == null) {
         throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
      } else {
         this.bitmapResource = bitmapResource;
         this.gifResource = gifResource;
      }
   }
}
