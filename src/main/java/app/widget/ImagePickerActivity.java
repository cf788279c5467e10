/*
 * Shows device images in a swipeable pager and hands back the path of the image on screen when the
 * user confirms. Each onResume starts loadImages on a worker thread, which fills imagePaths either
 * from all images (sourceType 0) or from one bucket (sourceType 1). A non-empty list leads to
 * refreshPager on the UI thread, which rebuilds the adapter, reopens the page holding currentPath
 * and updates the title, counter and empty view. The chooser reports back through
 * onActivityResult, which only sets currentPath and the source fields, and the reload on the next
 * resume uses them.
 */
package app.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ui.immersive.BaseImmersiveActivity;
import app.camera.ui.panel.topsheet.carousel.transform.CarouselPageTransformer;
import app.cache.storage.FeatureFlags;
import app.cache.storage.Throttle;
import app.cutout.dialog.ImagePagerAdapter;
import app.ads.camera.module.bridge.EventTrackerKt;
import ads.feed.adapter.BannerAdLoader;
import ads.feed.adapter.AdListAdapter;
import app.feature.core.gallery.chooser.PhotoChooserRequest;
import app.gallery.guide.item.common.MediaStoreHelper;
import app.support.core.core.core.adapter.NoPagesPagerAdapter;

/**
 * Listens to its own pager for page selection, and answers the pager's touch-zone queries from the
 * edges of the visible page.
 */
public class ImagePickerActivity extends BaseImmersiveActivity implements ViewPager.OnPageChangeListener, TouchViewPager.TouchZoneListener {
    /**
     * Written by the loader thread and read on the UI thread; stays null until the first load
     * finishes.
     */
    public List<String> imagePaths = null;
    public ImagePagerAdapter photoAdapter = null;
    /**
     * Path of the selected image, kept across reloads so refreshPager can return to the same
     * image.
     */
    public String currentPath = null;
    public int pageIndex = 0;
    /**
     * 0 loads every image and 1 loads only the bucket in bucketId, whose name in beautyGroup
     * becomes the title.
     */
    public int sourceType = 0;
    public long bucketId = 0L;
    public String beautyGroup = "";
    public String formSource;
    public TouchViewPager viewPager;
    public ImageView backButton;
    public TextView titleView;
    public TextView pageCountView;
    public RelativeLayout bottomLayout;
    public View emptyView;

    /**
     * Must run before bindListeners and any other method that uses these fields, as onCreate does.
     */
    public final void findViews() {
        this.viewPager = (TouchViewPager) findViewById(R.id.i8);
        this.backButton = (ImageView) findViewById(R.id.i3);
        this.titleView = (TextView) findViewById(R.id.i6);
        this.pageCountView = (TextView) findViewById(R.id.i7);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.atn);
        this.emptyView = findViewById(R.id.abb);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.o, R.anim.p);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b4;
    }

    public final void goBack() {
        finish();
    }

    public final void bindListeners() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerActivity.this.goBack();
            }
        });
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerActivity.this.openCamera();
            }
        });
        findViewById(R.id.i5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerActivity.this.launchPhotoChooser();
            }
        });
        findViewById(R.id.i4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickerActivity.this.confirmSelection();
            }
        });
    }

    /**
     * Returns null when there is no list or it is empty; otherwise returns the path at the pager
     * position.
     */
    public final String currentImagePath() {
        List<String> list = this.imagePaths;
        if ((list != null) && (list.size() != 0)) {
            int currentItem = this.viewPager.getCurrentItem();
            // clamp to the last image if the pager is ahead of the list
            int i = currentItem >= this.imagePaths.size() ? this.imagePaths.size() - 1 : currentItem;
            return this.imagePaths.get(i);
        }
        return null;
    }

    /**
     * The listeners and transformer are attached only when a new adapter is created here.
     */
    public final void setupViewPager() {
        if (this.photoAdapter == null) {
            this.photoAdapter = new ImagePagerAdapter(this);
            this.viewPager.addOnPageChangeListener(this);
            this.viewPager.setOnInterceptTouchListener(this);
            this.viewPager.setPageTransformer(true, new CarouselPageTransformer());
        }
        // The pager gets the current adapter whenever it holds another one: none yet, or the
        // empty placeholder refreshPager leaves while the list is replaced.
        if (this.viewPager.getAdapter() != this.photoAdapter) {
            this.viewPager.setAdapter(this.photoAdapter);
        }
    }

    /**
     * Opens a single-select chooser that also offers the camera.
     */
    public final void launchPhotoChooser() {
        ShareIntents.ShareIntentBuilder launcher = ShareIntents.INSTANCE;
        PhotoChooserRequest.ShareIntentBuilder builder = new PhotoChooserRequest.ShareIntentBuilder();
        // the result comes back to onActivityResult with this request code
        builder.setRequestCode(2304);
        builder.setShowCamera(true);
        builder.setSingleSelect(true);
        builder.setSource("photo_chooser");
        builder.setEventTracker(new AdListAdapter());
        builder.setAdLoader(new BannerAdLoader());
        launcher.start(this, builder.build());
    }

    /**
     * Does nothing while there is no image to return.
     */
    public final void confirmSelection() {
        if (currentImagePath() != null) {
            returnResult();
        }
    }

    /**
     * When Throttle.allowShort() returns false, the tap is dropped and no camera screen starts.
     */
    public final void openCamera() {
        if (!Throttle.allowShort()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity2.class);
        startActivity(intent);
    }

    public final void refreshPager() {
        // Posted to the UI thread because loadImages calls this from its worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The placeholder goes in before photoAdapter is nulled, so the pager never keeps
                // the old adapter while the list changes. It also makes setupViewPager see a
                // different adapter and install the new one.
                ImagePickerActivity.this.viewPager.setAdapter(new NoPagesPagerAdapter());
                ImagePickerActivity.this.photoAdapter = null;
                ImagePickerActivity.this.setupViewPager();
                int index;
                // The start page is where currentPath sits in the list. With no path, or with a
                // path that is no longer listed (indexOf gives -1), it falls back to page 0.
                if ((ImagePickerActivity.this.currentPath != null) && (ImagePickerActivity.this.imagePaths != null)) {
                    index = ImagePickerActivity.this.imagePaths.indexOf(ImagePickerActivity.this.currentPath);
                } else {
                    index = 0;
                }
                if (index == -1) {
                    index = 0;
                }
                if ((ImagePickerActivity.this.imagePaths != null) && (ImagePickerActivity.this.imagePaths.size() > 0)) {
                    ImagePickerActivity.this.emptyView.setVisibility(8);
                    ImagePickerActivity.this.pageCountView.setText(String.valueOf(1 + ImagePickerActivity.this.pageIndex) + "/" + String.valueOf(ImagePickerActivity.this.imagePaths.size()));
                } else {
                    ImagePickerActivity.this.emptyView.setVisibility(0);
                }
                // The adapter receives the list together with the start index, before the pager is
                // moved to it.
                ImagePickerActivity.this.photoAdapter.setPaths(ImagePickerActivity.this.imagePaths, index);
                if (ImagePickerActivity.this.sourceType == 0) {
                    ImagePickerActivity.this.titleView.setText(ImagePickerActivity.this.getString(R.string.ab3));
                } else if (ImagePickerActivity.this.sourceType == 1) {
                    ImagePickerActivity.this.titleView.setText(ImagePickerActivity.this.beautyGroup);
                }
                // Moves the pager and rewrites the counter for the chosen index.
                ImagePickerActivity.this.selectPage(index);
            }
        });
    }

    /**
     * -1 is RESULT_OK. The caller reads the path from the "imagepath" extra.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("imagepath", currentImagePath());
        setResult(-1, intent);
        finish();
    }

    public final void loadImages() {
        // A new named thread runs on every call, and it reads sourceType as it stands at that
        // moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ImagePickerActivity.this.sourceType == 0) {
                    ImagePickerActivity.this.imagePaths = MediaStoreHelper.loadImagePaths(ImagePickerActivity.this, true);
                } else if (ImagePickerActivity.this.sourceType == 1) {
                    ImagePickerActivity.this.imagePaths = MediaStoreHelper.loadImagePathsInBucket(ImagePickerActivity.this, ImagePickerActivity.this.bucketId);
                }
                // An empty result only shows the empty view; the pager is left as it is.
                if (ImagePickerActivity.this.imagePaths.size() == 0) {
                    ImagePickerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImagePickerActivity.this.emptyView.setVisibility(0);
                        }
                    });
                } else {
                    ImagePickerActivity.this.refreshPager();
                }
            }
        }, "Gallery Fetch Image List").start();
    }

    public final void showBottomBar() {
        this.bottomLayout.setVisibility(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are added only when FeatureFlags.isEnabled() returns true.
        if (FeatureFlags.isEnabled()) {
            // FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_NO_LIMITS
            getWindow().addFlags(768);
        }
        String source = getIntent().getStringExtra("form_source");
        this.formSource = source;
        // The source is logged only when the extra is present and non-empty.
        if ((source != null) && (source.length() > 0)) {
            EventTrackerKt.logEventWithSource("photo_chooser", this.formSource);
        }
        // Views are found before listeners are bound, because bindListeners dereferences these
        // fields.
        findViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        // The placeholder adapter detaches the pager from photoAdapter before that adapter is
        // cleared and dropped.
        this.viewPager.setAdapter(new NoPagesPagerAdapter());
        if (this.photoAdapter != null) {
            this.photoAdapter.clear();
        }
        this.photoAdapter = null;
        if (this.imagePaths != null) {
            this.imagePaths.clear();
        }
        this.viewPager.addOnPageChangeListener(null);
        this.viewPager.setOnInterceptTouchListener(null);
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Updating currentPath makes a later refresh reopen this image.
        this.currentPath = currentImagePath();
        // The counter is 1-based, so position 0 of 5 images shows "1/5".
        this.pageCountView.setText(String.valueOf(1 + position) + "/" + String.valueOf(this.imagePaths.size()));
        showBottomBar();
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up media added meanwhile and any source chosen in the
        // chooser.
        super.onResume();
        loadImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2304 matches the request code set in launchPhotoChooser; any other code goes to super.
        if (requestCode == 2304) {
            if (resultCode == -1) {
                // A fromType other than DCIM or ALBUM leaves the source unchanged, but a returned
                // image path is still kept.
                String fromType = data.getStringExtra("fromtype");
                String imagePath = data.getStringExtra("imagepath");
                if (imagePath != null) {
                    this.currentPath = imagePath;
                }
                if ("DCIM".equals(fromType)) {
                    this.sourceType = 0;
                } else if ("ALBUM".equals(fromType)) {
                    // A missing bucketID extra becomes 0.
                    this.bucketId = data.getLongExtra("bucketID", 0L);
                    this.beautyGroup = data.getStringExtra("bucketName");
                    this.sourceType = 1;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public TouchViewPager.TouchZone getTouchZone(float x, float y) {
        // NONE is returned while there are no images or no adapter.
        if ((this.imagePaths == null) || (this.imagePaths.size() == 0) || (this.photoAdapter == null)) {
            return TouchViewPager.TouchZone.NONE;
        }
        int i = this.viewPager.getCurrentItem();
        // The visible page is looked up by a view tag equal to its pager position; if none is
        // found, the result is NONE.
        PhotoPageView pageView = (PhotoPageView) this.viewPager.findViewWithTag(i);
        if (pageView == null) {
            return TouchViewPager.TouchZone.NONE;
        }
        boolean leftEdge = pageView.isLeftEdge(x, y);
        boolean rightEdge = pageView.isRightEdge(x, y);
        // A touch that counts as both left and right edge, for example on a page narrower than the
        // screen, gives BOTH.
        if (leftEdge) {
            if (rightEdge) {
                return TouchViewPager.TouchZone.BOTH;
            }
            return TouchViewPager.TouchZone.LEFT;
        }
        if (rightEdge) {
            return TouchViewPager.TouchZone.RIGHT;
        }
        return TouchViewPager.TouchZone.NONE;
    }

    /**
     * Needs imagePaths to be non-null, because the counter reads its size.
     */
    public final void selectPage(int position) {
        this.viewPager.setCurrentItem(position);
        this.pageCountView.setText(String.valueOf(1 + position) + "/" + String.valueOf(this.imagePaths.size()));
        showBottomBar();
    }
}
