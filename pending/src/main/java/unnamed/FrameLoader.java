package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * A class for managing the loading and display of frames of {@link android.graphics.Bitmap} for an
 * {@link android.graphics.drawable.Drawable} at the proper rate.
 * <p/>
 * <p>A callback is used when a frame is loaded to update the UI.
 * In order to start the flow of image loading, call {@link #start()}. Make sure to call
 * {@link #clear()} to ensure there are no pending frames which could create new requests.</p>
 */
public class FrameLoader {
    public final FrameCallback frameCallback;
    public final FrameModel model;
    public final Handler handler;
    /**
     * isRunning gates new loads, isLoadRequested keeps at most one frame load in flight, and
     * isCleared makes late frames get released instead of shown.
     */
    public boolean isRunning = false;
    public RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> requestBuilder;
    public FrameTarget currentRequest;
    public boolean isCleared;
    public boolean isLoadRequested = false;

    public FrameLoader(Context context, FrameCallback frameCallback, FrameModel model, int width,
                       int height) {
        this(frameCallback, model, null,
                buildRequest(context, model, width, height, ImageLoader.a(context).d()));
    }

    public FrameLoader(FrameCallback frameCallback, FrameModel model, Handler handler,
                RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> requestBuilder) {
        if (handler == null) {
            // The default handler uses the main looper, so frame delivery and release run on the
            // main thread.
            handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }
        this.frameCallback = frameCallback;
        this.model = model;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    public static RequestBuilder<FrameModel, FrameModel, Bitmap, Bitmap> buildRequest(
            Context context, FrameModel model, int targetWidth, int targetHeight,
            BitmapPool bitmapPool) {
        BitmapDecoder decoder = new BitmapDecoder(bitmapPool);
        FrameModelLoader modelLoader = new FrameModelLoader();
        // No caching.
        StreamEncoder encoder = Encoders.a();
        RequestBuilder request = ImageLoader.b(context).a(modelLoader, FrameModel.class).a(model).a(Bitmap.class);
        request.a(encoder);
        request.b(decoder);
        request.a(true);
        // Frames are neither read from nor written to the disk cache.
        request.a(DiskCacheStrategy.NONE);
        request.b(targetWidth, targetHeight);
        return request;
    }

    /**
     * Sets a single {@link Transformation} that will be applied to each loaded frame.
     */
    public void applyTransformation(Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        requestBuilder = requestBuilder.a(new Transformation[]{transformation});
    }

    /**
     * Returns the current {@link android.graphics.Bitmap} for the frame, or null if there is none.
     */
    public Bitmap getCurrentBitmap() {
        return currentRequest != null ? currentRequest.getBitmap() : null;
    }

    public final void loadNextFrame() {
        // A call while a load is pending is ignored until onFrameReady resets the flag.
        if (!isRunning || isLoadRequested) {
            return;
        }
        isLoadRequested = true;

        // model.a() runs before g() and c() are read, so the delay and index are taken after it.
        model.a();
        // With uptime 5000 and g() returning 100, the frame is queued for 5100 even if decoding
        // finishes sooner. A frame decoded late is delivered at once.
        long targetTime = SystemClock.uptimeMillis() + model.g();

        FrameTarget target = new FrameTarget(handler, model.c(), targetTime);

        // We always want a completely new frame, so we skip the cache.
        requestBuilder.a(new SignatureKey()).b(target);
    }

    /**
     * Starts the loader loading frames and calling the callback when each frame is loaded.
     */
    public void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Resetting this lets frames that arrive after a restart be shown.
        isCleared = false;
        loadNextFrame();
    }

    /**
     * Stops the loader from loading new frames and calling the callback.
     *
     * @see #clear()
     */
    public void stopRunning() {
        isRunning = false;
    }

    /**
     * Clears any pending loads and the current resource. Ensures that the callback is never called
     * again. Once this is called start must be called
     * again in order to restart frame loading and display.
     */
    public void clear() {
        // The current frame is released now. Loads still pending are released on arrival through
        // the isCleared check.
        stopRunning();
        if (currentRequest != null) {
            ImageLoader.a(currentRequest);
            currentRequest = null;
        }
        isCleared = true;
    }

    /**
     * Reached through message 1. The new frame becomes current and is reported before the previous
     * one is released, so the callback never sees a released bitmap. The next load starts only
     * after this one arrives.
     */
    public void onFrameReady(FrameTarget delayTarget) {
        if (isCleared) {
            isLoadRequested = false;
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }

        FrameTarget previous = currentRequest;
        currentRequest = delayTarget;
        frameCallback.onFrameChanged(delayTarget.index);

        if (previous != null) {
            handler.obtainMessage(2, previous).sendToTarget();
        }

        isLoadRequested = false;
        loadNextFrame();
    }

    private class FrameHandlerCallback implements Handler.Callback {
        public FrameHandlerCallback() {}

        @Override
        public boolean handleMessage(Message message) {
            // Message 1 is a frame ready to show; message 2 releases a target.
            if (message.what == 1) {
                onFrameReady((FrameTarget) message.obj);
                return true;
            } else if (message.what == 2) {
                ImageLoader.a((FrameTarget) message.obj);
            }
            return false;
        }
    }

    public interface FrameCallback {
        void onFrameChanged(int index);
    }

    static class FrameTarget extends SimpleTarget<Bitmap> {
        public final Handler handler;
        public final int index;
        public final long targetTime;

        public Bitmap bitmap;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Stores the bitmap and queues message 1 at targetTime, so display is paced by the model's
         * delay rather than by decode speed.
         */
        @Override
        public void a(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            bitmap = resource;

            Message msg = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    /**
     * Always generates a unique id to avoid duplicate requests.
     */
    static class SignatureKey implements CacheKey {
        public final UUID uuid;

        public SignatureKey() {
            this(UUID.randomUUID());
        }

        public SignatureKey(UUID uuid) {
            this.uuid = uuid;
        }

        @Override
        public void a(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SignatureKey) {
                SignatureKey other = (SignatureKey) o;
                return other.uuid.equals(uuid);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }
    }
}
