/*
 * Shows a hotel's pictures and videos full screen in a ViewPager, one page per HotelMedia. The
 * launching intent carries the hotel key and start page, as IntentBuilder builds them. onCreate
 * postpones the enter transition, prepares the window and pager and starts loader 5 with the key.
 * onLoadFinished installs a HotelMediaPagerAdapter at the start page and sets the title. The
 * postponed transition resumes through tickAutoHide, which the adapter calls when the start page
 * can show an already loaded bitmap; back and up both finish with the current page index as the
 * result.
 */
package com.garnolor.android.hoteldetail.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.common.widget.BlurringFadingImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityChecker;
import unnamed.ApplicationComponentHolder;
import unnamed.BackgroundListener;
import unnamed.BitmapUtils;
import unnamed.ClickListeners;
import unnamed.GtmWarningReporter;
import androidx.core.content.ContextCompat;
import unnamed.HotelPictureCriteria;
import unnamed.InitialImageRequestListener;
import unnamed.ImagePageChangeListener;
import unnamed.ImageViewerTarget;
import unnamed.MediaLoaderFactory;
import unnamed.PagerPreDrawListener;
import unnamed.PagerSetupListener;
import unnamed.PlaceholderTransformation;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import unnamed.jB;
import androidx.core.app.ActivityCompat;
import unnamed.sB;
import androidx.core.view.ViewCompat;

public class ImageViewerActivity extends HrsBaseFragmentActivity implements LoaderManager.LoaderCallbacks<List<HotelMedia>> {
    public static final String TAG = "ImageViewerActivity";
    public BlurringFadingImageView backgroundView;
    /**
     * Steps left before the postponed enter transition starts; see tickAutoHide for the trace from
     * 2.
     */
    public int autoHideCountdown = 2;
    public GtmWarningReporter warningReporter;
    /**
     * Created on the thread that builds the activity, so hideRunnable runs on that thread's
     * looper.
     */
    public final Handler handler = new Handler();
    public final Runnable hideRunnable = new Runnable() {

        @Override // java.lang.Runnable
        public void run() {
            // A finishing activity skips the tick, so no transition is started while it closes.
            if (!ImageViewerActivity.this.isFinishing()) {
                ImageViewerActivity.this.tickAutoHide();
            }
        }
    };
    /**
     * Page to open at, taken from the "position" extra (0 if absent); it sets the adapter's start
     * page, the current item, the background and the first title.
     */
    public int initialPosition;
    public HotelMediaManager mediaManager;
    /**
     * Empty until the loader delivers; updateTitle counts pages from this list.
     */
    public List<HotelMedia> media = new ArrayList();
    public ViewPager pager;

    public class HotelMediaPagerAdapter extends PagerAdapter {
        public final Activity activity;
        /**
         * Bitmaps keyed by page position; destroyItem drops a page's entry when the pager discards
         * that page.
         */
        public final SparseArray<Bitmap> bitmapCache = new SparseArray<>();
        public final List<HotelMedia> media;
        public final LayoutInflater inflater;
        /**
         * Only this page tries an already loaded bitmap and gets the initial-request listener; the
         * other pages get the placeholder transformation.
         */
        public final int initialIndex;
        public final PlaceholderTransformation placeholderTransform;

        public HotelMediaPagerAdapter(Activity activity, List<HotelMedia> media2, int initialIndex2) {
            this.activity = activity;
            this.media = media2;
            this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
            this.initialIndex = initialIndex2;
            this.placeholderTransform = new PlaceholderTransformation(ContextCompat.getDrawable(activity, R.drawable.placeholder_image));
        }

        public static SparseArray getBitmapCache(HotelMediaPagerAdapter adapter) {
            return adapter.bitmapCache;
        }

        public Bitmap getBitmap(int index) {
            return this.bitmapCache.get(index);
        }

        @Override
        public int getCount() {
            return this.media.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page layout itself as its key, so the match is by
            // identity.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View layout = this.inflater.inflate(R.layout.image_view_pager_item, container, false);
            final HotelMedia item = this.media.get(position);
            final ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            if (position == this.initialIndex) {
                // The first shown page uses an already loaded bitmap when one is available.
                Bitmap bitmap = BitmapUtils.get(item.getUrl());
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    // The same bitmap is also handed to the background view under this position.
                    ImageViewerActivity.getBackgroundView(ImageViewerActivity.this).putBitmap(position, bitmap);
                    // Posted so the countdown tick runs after the page has been laid out.
                    layout.post(() -> ImageViewerActivity.onAutoHideTick(ImageViewerActivity.this));
                } else {
                    jB<String> request = sB.a(this.activity).a(item.getUrl()).i();
                    request.a_9(DiskCacheStrategy.ALL);
                    request.c_3();
                    request.a_7(new InitialImageRequestListener(this));
                    request.b(new ImageViewerTarget(this, imageView, item, imageView, position));
                }
            } else {
                // Pages other than the start page load with the application context and the
                // placeholder transformation.
                jB<String> request = sB.b(this.activity.getApplicationContext()).a(item.getUrl()).i();
                request.a_9(DiskCacheStrategy.ALL);
                request.a_6(this.placeholderTransform);
                request.c_3();
                request.b(new ImageViewerTarget(this, imageView, item, imageView, position));
            }
            TextView description = (TextView) layout.findViewById(R.id.description);
            // HotelPictureCriteria derives the caption from the media location.
            description.setText(HotelPictureCriteria.getMediaDescription(item.getLocation(), description.getContext()));
            container.addView(layout);
            // Each page's image gets the same string as transition name and tag, e.g. page 3 gets
            // "heroView3", so a page's view can be found by its tag.
            ViewCompat.setTransitionName(imageView, "heroView" + position);
            imageView.setTag("heroView" + position);
            // Only type 2, the videos built by loadVideos, open a player on tap; the
            // high-definition URL is preferred.
            if (item.getType() == 2) {
                imageView.setOnClickListener(ClickListeners.create(clicked -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(item.getHighDefinitionUrl() != null ? item.getHighDefinitionUrl() : item.getLowDefinitionUrl()), "video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        HotelMediaPagerAdapter.this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException | SecurityException e) {
                        // No app can play the video; the tap is ignored.
                    }
                }));
            }
            if (AccessibilityChecker.isAccessibilityEnabled()) {
                if (item.getType() == 1) {
                    // Example: picture 0 reads "image|0|" plus its URL; for videos the URL is the
                    // preview image that loadVideos set.
                    imageView.setContentDescription("image|" + position + "|" + item.getUrl());
                } else if (item.getType() == 2) {
                    imageView.setContentDescription("video|" + position + "|" + item.getUrl());
                }
            }
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
            // The page's cached bitmap is dropped along with its view.
            this.bitmapCache.remove(position);
        }
    }

    public static class IntentBuilder {
        public String hotelKey;
        public int position;

        public IntentBuilder setHotelKey(String hotelKey2) {
            this.hotelKey = hotelKey2;
            return this;
        }

        public IntentBuilder setPosition(int position2) {
            this.position = position2;
            return this;
        }

        /**
         * Puts the two extras that onCreate reads; an unset position stays 0 and an unset key is
         * put as null.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("hotelKey", this.hotelKey);
            intent.putExtra("position", this.position);
            return intent;
        }
    }

    /**
     * A page listener that does nothing; subclasses handle the events they need.
     */
    public static class NoOpPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public static class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Counts down the pending steps; the last one stops the retries, the others retry after 450 ms.
     */
    public final void tickAutoHide() {
        // Once the count reaches zero, further ticks do nothing, so the transition starts at most
        // once. Trace: the first tick takes 2 to 1 and posts hideRunnable; 450 ms later that tick
        // takes 1 to 0 and starts the transition, unless another tick got there first.
        if (this.autoHideCountdown > 0) {
            this.autoHideCountdown--;
            if (this.autoHideCountdown == 0) {
                // Removes any retry still pending from the previous tick, so hideRunnable does not
                // run again after the transition started.
                this.handler.removeCallbacks(this.hideRunnable);
                ActivityCompat.startPostponedEnterTransition(this);
                return;
            }
            this.handler.postDelayed(this.hideRunnable, 450);
        }
    }

    public static BlurringFadingImageView getBackgroundView(ImageViewerActivity activity) {
        return activity.backgroundView;
    }

    public static ViewPager getPager(ImageViewerActivity activity) {
        return activity.pager;
    }

    /**
     * Static hook that the adapter posts from instantiateItem to advance the countdown.
     */
    public static void onAutoHideTick(ImageViewerActivity activity) {
        activity.tickAutoHide();
    }

    public static void refreshTitle(ImageViewerActivity activity, int position) {
        activity.updateTitle(position);
    }

    /**
     * Sets window flags and makes both system bar colors transparent.
     */
    public final void applyTransparentBars() {
        Window window = getWindow();
        window.setFlags(67108864, 67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setFlags(134217728, 134217728);
        window.setNavigationBarColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(((ApplicationComponentHolder.Companion) null).getComponent());
        getWindow().getDecorView().setBackgroundColor(-16777216);
        // The enter transition waits until tickAutoHide reaches zero, so the start page can show
        // its image first.
        ActivityCompat.postponeEnterTransition(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_hotel_details_image_view_activity);
        this.backgroundView = (BlurringFadingImageView) findViewById(R.id.background_image);
        applyTransparentBars();
        Intent intent = getIntent();
        this.initialPosition = intent.getIntExtra("position", 0);
        setSupportActionBar((Toolbar) findViewById(R.id.hrs_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.pager = (ViewPager) findViewById(R.id.image_pager);
        // PagerSetupListener is active only until showMedia, which clears all page listeners.
        this.pager.addOnPageChangeListener(new PagerSetupListener(this));
        a(new BackgroundListener(this));
        this.pager.getViewTreeObserver().addOnPreDrawListener(new PagerPreDrawListener(this));
        Bundle bundle = new Bundle();
        bundle.putString("argHotelKey", intent.getStringExtra("hotelKey"));
        // Loader id 5 gets the key under "argHotelKey", which onCreateLoader reads back.
        // initLoader reuses an existing loader with this id, so a recreated activity gets the
        // earlier result instead of reloading.
        getSupportLoaderManager().initLoader(5, bundle, this);
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass; it finishes through finishWithPosition to report the
        // current page.
        finishWithPosition(this.pager.getCurrentItem());
    }

    public final void updateTitle(int position) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows a one-based position and the page count; for example, position 0 of 12 items
            // passes 1 and 12 to media_detail_title.
            actionBar.setTitle(getString(R.string.media_detail_title, new Object[]{Integer.valueOf(position + 1), Integer.valueOf(this.media.size())}));
        }
    }

    @Override
    public Loader<List<HotelMedia>> onCreateLoader(int id, Bundle args) {
        return ((MediaLoaderFactory.Companion) null).create(this, args.getString("argHotelKey", null), this.mediaManager);
    }

    @Override
    public void onLoadFinished(Loader<List<HotelMedia>> loader, List<HotelMedia> data) {
        // The list is stored before updateTitle runs so the page count is right; the title uses
        // the start page, not the pager's current one.
        this.media = data;
        showMedia(this.media);
        updateTitle(this.initialPosition);
    }

    @Override
    public void onLoaderReset(Loader<List<HotelMedia>> loader) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the superclass; this one finishes the same way back does.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finishWithPosition(this.pager.getCurrentItem());
        return true;
    }

    public final void showMedia(List<HotelMedia> imageInfos) {
        // A new adapter is built for every delivered list, with the start page as its initial
        // index.
        HotelMediaPagerAdapter adapter = new HotelMediaPagerAdapter(this, imageInfos, this.initialPosition);
        this.pager.setAdapter(adapter);
        this.pager.setCurrentItem(this.initialPosition);
        this.backgroundView.setCurrent(this.initialPosition);
        // Clears every page listener, including the one added in onCreate, before adding
        // ImagePageChangeListener.
        this.pager.clearOnPageChangeListeners();
        this.pager.addOnPageChangeListener(new ImagePageChangeListener(this));
    }

    public final void finishWithPosition(int position) {
        Intent result = new Intent();
        // The caller receives the page shown last under "lastShownPosition".
        result.putExtra("lastShownPosition", position);
        setResult(-1, result);
        // Finishes after the return transition, which ActivityCompat runs where the platform
        // supports it.
        ActivityCompat.finishAfterTransition(this);
    }
}
