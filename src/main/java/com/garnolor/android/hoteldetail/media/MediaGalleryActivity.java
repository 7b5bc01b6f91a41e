/*
 * Shows a hotel's photos and videos in a grid. onCreate sets up the enter transition, a
 * transparent window and a RecyclerView laid out by GreedoLayoutManager, then starts an async
 * loader keyed by the hotel key from the launching Intent. onLoadFinished fills MediaAdapter, sets
 * a title with the item count and calls startPostponed for the transition postponed in onCreate.
 * Tapping an image opens ImageViewerActivity with a shared-element animation after a 150 ms delay,
 * while tapping any other media type sends its URI to an external video player. When the viewer
 * returns, onActivityReenter reads the last shown position, brings that cell into the grid,
 * postpones again and registers a pre-draw listener.
 */
package com.garnolor.android.hoteldetail.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.model.hoteldetail.HotelMedia;
import com.garnolor.android.hoteldetail.media.greedolayout.GreedoLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ActivityOptions2;
import unnamed.ApplicationComponentHolder;
import unnamed.AsyncLoader;
import unnamed.AsyncLoaderManager;
import unnamed.BitmapUtils;
import unnamed.ClickListeners;
import androidx.core.content.res.ResourcesCompat;
import unnamed.DebugUtils;
import unnamed.FadeInDrawable;
import unnamed.GreedoItemDecoration;
import unnamed.HotelUtils;
import unnamed.ImageLoader;
import unnamed.MediaLoaderFactory;
import unnamed.PlaceholderDrawable;
import unnamed.PreDrawListener;
import unnamed.RowInfo;
import unnamed.SlideTransition;
import unnamed.TrackingManager;
import unnamed.TransitionCallback;
import unnamed.TransitionListener;
import androidx.core.view.ViewCompat;

public class MediaGalleryActivity extends HrsBaseFragmentActivity implements AsyncLoaderManager.Callbacks<List<HotelMedia>> {

    /**
     * Key of the hotel key inside the loader arguments Bundle; onCreateLoader reads the same
     * literal "argHotelKey", so the two strings must stay equal.
     */
    private static final String ARG_HOTEL_KEY = "argHotelKey";
    /**
     * Request code used when starting the image viewer for a result.
     */
    public static final int REQUEST_CODE = 1;
    public MediaAdapter adapter;
    /**
     * Grid position reported back by the image viewer; -1 means none, and it is set to -1 before
     * each viewer launch and when the returned Intent has no such extra.
     */
    public int lastShownPosition;
    /**
     * Read from the "hotelKey" extra in onCreate, then sent to the loader and to every viewer
     * launch.
     */
    public String hotelKey;
    /**
     * Handed to the loader factory in onCreateLoader.
     */
    public HotelMediaManager mediaManager;
    public RecyclerView mediaRecycler;

    /**
     * Builds the launching Intent; the key goes into the "hotelKey" extra that onCreate reads, so
     * an unset key arrives as null.
     */
    public static class Builder {
        public String hotelKey;

        public Builder() {
        }

        public Builder setHotelKey(String hotelKey) {
            this.hotelKey = hotelKey;
            return this;
        }

        public Intent createIntent(Context context) {
            Intent intent = new Intent(context, MediaGalleryActivity.class);
            intent.putExtra("hotelKey", this.hotelKey);
            return intent;
        }
    }

    /**
     * Binds HotelMedia items to image cells and reports an aspect ratio of 1.0 for every index, so
     * the layout manager sizes all cells with the same proportion.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> implements RowInfo.AspectRatioProvider {
        public final Activity activity;
        /**
         * True from a tap until its delayed launch runs, so extra taps within those 150 ms start
         * no second viewer.
         */
        public boolean clickPending = false;
        /**
         * One placeholder instance is shared by every bound cell.
         */
        public final PlaceholderDrawable placeholderDrawable;
        /**
         * Owned by the adapter; setItems copies into it instead of keeping the caller's list.
         */
        public final List<HotelMedia> items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView;
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public double getAspectRatio(int index) {
            // Every item is treated as square, whatever its real dimensions.
            return 1.0d;
        }

        public MediaAdapter(Activity activity) {
            this.activity = activity;
            this.items = new ArrayList<>();
            this.placeholderDrawable = new PlaceholderDrawable(ResourcesCompat.getDrawable(MediaGalleryActivity.this.getResources(), R.drawable.placeholder_image, null));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.media_recycler_item, parent, false));
        }

        /**
         * Clears and refills the same list, then notifyDataSetChanged forces a full rebind and
         * relayout.
         */
        public void setItems(List<HotelMedia> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            HotelMedia media = this.items.get(position);
            // Loads media.f() into the cell with full disk caching, the media type and the shared
            // placeholder; execute() only runs after all options are set.
            ImageLoader.Request request = ImageLoader.getInstance().with(this.activity.getApplicationContext()).load(media.f());
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(holder.imageView);
            request.setType(media.e());
            request.placeholder(this.placeholderDrawable);
            request.execute();
            final View imageView = holder.imageView;
            // The name is unique per position, e.g. "heroView3", which lets the shared-element
            // animation pair this cell with the viewer.
            ViewCompat.setTransitionName(imageView, "heroView" + position);
            // Type 1 opens the in-app viewer; every other type goes to an external app as video.
            if (media.e() == 1) {
                holder.imageView.setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
                    public void onClick(View v) {
                        // If the loaded drawable is a FadeInDrawable, its bitmap is cached under
                        // the media URL before launch; onDestroy clears that cache.
                        if (holder.imageView.getDrawable() instanceof FadeInDrawable) {
                            BitmapUtils.put(media.f(), ((FadeInDrawable) holder.imageView.getDrawable()).getBitmap());
                        }
                        // Reset before the launch; onActivityReenter overwrites it with the
                        // viewer's result.
                        MediaGalleryActivity.this.lastShownPosition = -1;
                        ActivityOptions2 options = ActivityOptions2.makeSceneTransitionAnimation(MediaGalleryActivity.this, imageView, ViewCompat.getTransitionName(imageView));
                        ImageViewerActivity.IntentBuilder builder = new ImageViewerActivity.IntentBuilder();
                        builder.setHotelKey(MediaGalleryActivity.this.hotelKey);
                        builder.setPosition(position);
                        final Intent intent = builder.build(MediaAdapter.this.activity);
                        if (!MediaAdapter.this.clickPending) {
                            MediaAdapter.this.clickPending = true;
                            // The launch runs 150 ms later on the main thread; taps during that
                            // delay are dropped by the clickPending check.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    MediaAdapter.this.clickPending = false;
                                    HotelUtils.startActivityForResultUnchecked(MediaGalleryActivity.this, intent, MediaGalleryActivity.REQUEST_CODE, options);
                                }
                            }, 150);
                        }
                    }
                }));
            } else {
                holder.imageView.setOnClickListener(ClickListeners.wrap(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.parse(media.g() != null ? media.g() : media.h()), "video/*");
                        intent.setFlags(268435456);
                        // If no app can handle the Intent, the exception is swallowed and the tap
                        // does nothing.
                        try {
                            MediaAdapter.this.activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }));
            }
            // Debug builds label cells "image|pos|url" or "video|pos|url"; types other than 1 and
            // 2 get no label.
            if (DebugUtils.isDebug()) {
                if (media.e() == 1) {
                    holder.imageView.setContentDescription("image|" + position + "|" + media.f());
                } else if (media.e() == 2) {
                    holder.imageView.setContentDescription("video|" + position + "|" + media.f());
                }
            }
        }
    }

    /**
     * Static setter that returns the position it stored.
     */
    public static int setLastShownPosition(MediaGalleryActivity activity, int position) {
        activity.lastShownPosition = position;
        return position;
    }

    /**
     * Order matters: injection comes before super.onCreate, the transition and window flags are
     * set before setContentView, and the loader starts last, once the adapter exists. The enter
     * transition is postponed only on a fresh start, not after a state restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = new Bundle();
        inject(((ApplicationComponentHolder.Accessor) null).getInstance());
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Stays postponed until onLoadFinished calls startPostponed, so the slide starts once
            // the grid has data.
            ActivityLauncher.postpone(this);
        }
        setupEnterTransition();
        makeWindowTransparent();
        setContentView(R.layout.new_hotel_details_gallery_activity);
        setupToolbar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
        this.mediaRecycler = (RecyclerView) findViewById(R.id.media_recycler);
        this.adapter = new MediaAdapter(this);
        GreedoLayoutManager layoutManager = new GreedoLayoutManager(this.adapter);
        this.mediaRecycler.setLayoutManager(layoutManager);
        this.mediaRecycler.setAdapter(this.adapter);
        // Upper bound of the row height in pixels, passed on to RowInfo.
        layoutManager.setMaxRowHeight(getResources().getDimensionPixelSize(R.dimen.media_grid_row_height));
        applyInsets(toolbar);
        setupTransitionCallback();
        this.hotelKey = getIntent().getStringExtra("hotelKey");
        arguments.putString(ARG_HOTEL_KEY, this.hotelKey);
        // Loader id 2; results arrive in onLoadFinished and the arguments reach onCreateLoader.
        getAsyncLoaderManager().initLoader(2, arguments, this);
    }

    /**
     * Turns off the collapsing layout's own title, so the title shown is the one updateTitle puts
     * on the action bar.
     */
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
        ((CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar)).setTitleEnabled(false);
        setSupportActionBar(toolbar);
    }

    public final void setupTransitionCallback() {
        setTransitionCallback(new TransitionCallback(this));
    }

    /**
     * Slides the window in with a TransitionListener attached; the two excluded target ids take no
     * part in the slide.
     */
    public final void setupEnterTransition() {
        Slide slideTransition = new SlideTransition(this, 80);
        slideTransition.addListener(new TransitionListener(this));
        slideTransition.excludeTarget(16908335, true);
        slideTransition.excludeTarget(16908336, true);
        getWindow().setEnterTransition(slideTransition);
    }

    /**
     * Adds window flags and sets both system bar colors from the same framework color resource.
     */
    public final void makeWindowTransparent() {
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setFlags(134217728, 134217728);
        window.setFlags(67108864, 67108864);
        window.setNavigationBarColor(ResourcesCompat.getColor(getResources(), 17170445, null));
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), 17170445, null));
    }

    /**
     * If the returned position is not laid out, the grid scrolls to it first, and any scroll
     * failure is swallowed. Then the transition is postponed again and a PreDrawListener is added
     * to the grid.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        this.lastShownPosition = data.getIntExtra("lastShownPosition", -1);
        if (this.lastShownPosition != -1) {
            if (this.mediaRecycler.getLayoutManager().findViewByPosition(this.lastShownPosition) == null) {
                try {
                    this.mediaRecycler.scrollToPosition(this.lastShownPosition);
                } catch (RuntimeException e) {
                }
            }
            ActivityLauncher.postpone(this);
            this.mediaRecycler.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        }
    }

    /**
     * Looks up the framework bar heights by name; an id of 0 means the resource is missing and
     * leaves that height at 0. The toolbar gets the status bar height as its top margin. The grid
     * gets bottom padding only when a navigation bar is shown, but the item decoration always
     * receives the navigation bar height.
     */
    public final void applyInsets(Toolbar toolbar) {
        int statusBarHeight = 0;
        Resources resources = getResources();
        int statusBarHeightRes = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightRes > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightRes);
        }
        ((CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
        int navigationBarHeight = 0;
        int navigationBarHeightRes = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarHeightRes > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(navigationBarHeightRes);
        }
        if (hasNavigationBar(getResources())) {
            this.mediaRecycler.setPadding(this.mediaRecycler.getPaddingLeft(), this.mediaRecycler.getPaddingTop(), this.mediaRecycler.getPaddingRight(), navigationBarHeight);
        }
        this.mediaRecycler.addItemDecoration(new GreedoItemDecoration(getResources().getDimensionPixelSize(R.dimen.media_grid_spacing), navigationBarHeight));
    }

    /**
     * False when the config_showNavigationBar resource does not exist; otherwise it returns that
     * boolean.
     */
    public final boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Reads the hotel key that onCreate stored under argHotelKey, defaulting to null.
     */
    @Override
    public AsyncLoader<List<HotelMedia>> onCreateLoader(int id, Bundle args) {
        return ((MediaLoaderFactory.Creator) null)
                .createLoader(this, args.getString("argHotelKey", null), this.mediaManager);
    }

    @Override
    public void onLoadFinished(AsyncLoader<List<HotelMedia>> loader, List<HotelMedia> data) {
        // A null result leaves the grid empty, and startPostponed is not called.
        if (data != null) {
            this.adapter.setItems(data);
            updateTitle(data);
            ActivityLauncher.startPostponed(this);
        }
    }

    @Override
    public void onLoaderReset(AsyncLoader<List<HotelMedia>> loader) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // That item id closes the screen through finishWithTransition; other items go to the
        // superclass.
        if (item.getItemId() == 16908332) {
            ActivityLauncher.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bitmaps cached on image taps.
        BitmapUtils.clear();
    }

    public final void updateTitle(List<HotelMedia> list) {
        ActionBar actionBar = getSupportActionBar();
        // The plural form depends on the count, e.g. 5 items picks the quantity form for 5 and
        // formats 5 into it.
        String title = getResources().getQuantityString(R.plurals.media_grid_title, list.size(), new Object[]{Integer.valueOf(list.size())});
        // Applied only if setupToolbar installed an action bar.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view each time the screen resumes.
        TrackingManager.getInstance().trackScreen("Hotel Detail Pictures", this);
    }

    /**
     * Static read access to the grid, the last shown position and the hotel key.
     */
    public static RecyclerView getMediaRecycler(MediaGalleryActivity activity) {
        return activity.mediaRecycler;
    }

    public static int getLastShownPosition(MediaGalleryActivity activity) {
        return activity.lastShownPosition;
    }

    public static String getHotelKey(MediaGalleryActivity activity) {
        return activity.hotelKey;
    }
}
