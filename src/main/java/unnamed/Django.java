/*
 * Builds Glide image loads in steps: getInstance gives the shared object, with binds a context,
 * load names the URL, and the Builder's setters collect options until execute hands them to Glide.
 * Each load gets a fresh Builder, and only the single Django instance is shared between loads.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads images from URLs into image views, through Glide.
 */
public final class Django {

    private static final Django INSTANCE = new Django();

    public static Django getInstance() {
        return INSTANCE;
    }

    public Loader with(Context context) {
        return new Loader(context);
    }

    /**
     * Starts loads for one context.
     */
    public static final class Loader {

        public final Context context;

        public Loader(Context context) {
            this.context = context;
        }

        public Builder load(String url) {
            return new Builder(context, url);
        }
    }

    /**
     * One image load: where from, how it is cached and shown, and where it goes.
     */
    public static final class Builder {

        /** Mode that crops the image to fill the target. */
        public static final int MODE_CENTER_CROP = 1;

        public final Context context;
        public final String url;
        /**
         * Defaults to RESULT, so Glide caches the transformed image on disk unless the caller
         * picks another strategy.
         */
        public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESULT;
        public ImageView target;
        /**
         * Starts at 0, which applies no crop; only MODE_CENTER_CROP changes the request.
         */
        public int mode;
        public DrawablePlaceholder placeholder;

        public Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy strategy) {
            this.diskCacheStrategy = strategy;
            return this;
        }

        public Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder placeholder(DrawablePlaceholder placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public void execute() {
            // Each optional step below takes the builder Glide returns, so the chain keeps every
            // option already applied.
            DrawableRequestBuilder<String> request = Glide.with(context).load(url).diskCacheStrategy(diskCacheStrategy);
            if (placeholder != null) {
                request = request.placeholder(placeholder.drawable);
            }
            if (mode == MODE_CENTER_CROP) {
                request = request.centerCrop();
            }
            // The load is sent into target, so target must be set before execute.
            request.into(target);
        }
    }
}
