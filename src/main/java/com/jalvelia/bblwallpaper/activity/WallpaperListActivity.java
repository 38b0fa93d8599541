/*
 * Shows the app's wallpapers as a grid that opens into a swipeable full-screen pager, and lets the
 * user set, crop or share the current picture. onCreate takes the image list from AppController
 * and gives it to both adapters, so a grid position and a pager position name the same item.
 * setupGestures links the two through ViewsTransitionAnimator, whose position updates drive the
 * backdrop, the buttons and the up arrow. Button clicks act on the pager's current item. The grid
 * stays hidden until storage read and write are both granted, and Back first closes the pager,
 * then asks before finishing.
 */
package com.jalvelia.bblwallpaper.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.DepthPageTransformer;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jalvelia.bblwallpaper.AppController;
import com.jalvelia.bblwallpaper.adapter.EndlessRecyclerAdapter;
import com.jalvelia.bblwallpaper.adapter.WallpaperGridAdapter;
import com.jalvelia.bblwallpaper.adapter.WallpaperPagerAdapter;
import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.List;

public class WallpaperListActivity extends AppCompatActivity implements ViewPositionAnimator.PositionUpdateListener, WallpaperGridAdapter.OnItemClickListener {

    @BindView(R.id.advanced_grid)
    RecyclerView recyclerViewGrid;
    @BindView(R.id.advanced_pager)
    ViewPager viewPager;

    @BindView(R.id.floating_button_set)
    FloatingActionsMenu buttonSet;
    @BindView(R.id.advanced_full_background)
    View pagerBackground;
    @BindView(R.id.set_wallpaper_button)
    FloatingActionButton setWallpaperButton;
    @BindView(R.id.crop_wallpaper_button)
    FloatingActionButton cropWallpaperButton;

    private WallpaperGridAdapter gridAdapter;
    private WallpaperPagerAdapter pagerAdapter;

    /**
     * Moves views between grid and pager by item position; onPositionUpdate treats 0 as the closed
     * state and 1 as the fully open pager.
     */
    private ViewsTransitionAnimator<Integer> gestureController;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Passed to both adapters and indexed by the pager's current position in set and share, so
     * grid, pager and this list are expected to keep one order.
     */
    private List<WallpaperItem> wallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_list);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar_pager);
        setSupportActionBar(toolbar);

        // Read before the setup calls because both adapters are filled from it.
        wallpapers = ((AppController)getApplication()).getImages();

        // The adapters and pageChangeListener are built before setupGestures, since the trackers
        // and onItemClick read pagerAdapter and pageChangeListener.
        setupGrid();
        setupPager();
        setupGestures();

        // The grid is made visible only once both storage permissions are held, here or in
        // onRequestPermissionsResult.
        checkPermissions();

        ((AppController)getApplication()).startAdWhenLoaded();
    }

    @OnClick({R.id.set_wallpaper_button, R.id.crop_wallpaper_button, R.id.share_wallpaper_button})
    void onClick(View view) {
        // Only the crop branch uses this item; set and share look up the same position in
        // wallpapers instead.
        WallpaperItem photoItem = pagerAdapter.getItem(viewPager.getCurrentItem());
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.crop_wallpaper_button:
                intent.setClass(this, CropWallpaperActivity.class);
                intent.putExtra("EXTRA_PHOTO", photoItem);
                startActivity(intent);
                break;

            case R.id.set_wallpaper_button:
                // Decodes the whole drawable resource at full size before handing it to
                // WallpaperManager.
                Bitmap gmBmp = BitmapFactory.decodeResource(getResources(), wallpapers.get(viewPager.getCurrentItem()).getResId());
                //Set screen size
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                int screenWidth = dm.widthPixels;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    wallpaperManager.setBitmap(gmBmp);
                    wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                    Toast.makeText(this, getString(R.string.set_successfully), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share_wallpaper_button:
                shareWallpaper();
                break;
        }
        // Runs after every branch, including a failed set, so the menu closes after any action.
        buttonSet.collapse();
    }
    private void setupGrid() {
        // Column count comes from resources, so it can differ between device configurations.
        int columns = getResources().getInteger(R.integer.images_grid_columns);

        recyclerViewGrid.setHasFixedSize(true);
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(this, columns));

        gridAdapter = new WallpaperGridAdapter(this, recyclerViewGrid);
        gridAdapter.setItems(wallpapers, false);
        gridAdapter.setPageSize(15);
        gridAdapter.setLoadMoreListener(new EndlessRecyclerAdapter.LoadMoreListener() {
            @Override
            public boolean canLoadMore() {
                return gridAdapter.canLoadMore();
            }

            @Override
            public void onLoadMore() {

            }
        });

        recyclerViewGrid.setAdapter(gridAdapter);
    }

    private void setupPager() {
        // Creating simple pager adapter
        pagerAdapter = new WallpaperPagerAdapter(viewPager);
        pagerAdapter.setItems(wallpapers);

        // Showing image info on page change
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPhotoInfo(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // true draws pages in reverse order, which the depth transformer uses to stack the
        // outgoing page under the incoming one.
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    private void setupGestures() {
        // Enabling gestures on grid items
        SimpleTracker gridPositionProvider = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                // Returns null for positions that are not laid out, for example scrolled off
                // screen, and the tracker passes that null on.
                RecyclerView.ViewHolder holder = recyclerViewGrid.findViewHolderForLayoutPosition(position);
                return holder == null ? null : WallpaperGridAdapter.getImageView(holder);
            }
        };

        // Enabling gestures on pager items
        SimpleTracker pagerPositionProvider = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                return holder == null ? null : WallpaperPagerAdapter.getPhotoView(holder);
            }
        };

        // Pairs the grid tracker with the pager tracker so the same position finds the source and
        // target view.
        gestureController = GestureTransitions.from(recyclerViewGrid, gridPositionProvider)
                .into(viewPager, pagerPositionProvider);
        // The activity registers itself as listener, and its onPositionUpdate override handles
        // the updates.
        gestureController.addPositionUpdateListener(this);
    }

    private void showPhotoInfo(int position) {
        WallpaperItem photoItem = pagerAdapter.getItem(position);
        // With no item at this position the action buttons are hidden rather than left acting on
        // nothing.
        if (photoItem == null) {
            buttonSet.setVisibility(View.INVISIBLE);
        } else {

            // Builds styled title text
            new com.alexvasilkov.a.a.a.a(this).a(photoItem.getTitle()).a("\n").a().b(R.color.text_secondary_light).a();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The action bar can be null, so the up arrow is only shown when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Pager gestures are turned on before entering and turned off again in onPositionUpdate
        // once the pager has fully closed.
        pagerAdapter.setInteractive(true);
        gestureController.enter(position, true);
        // Calling the listener directly shows the info for the current page even when opening
        // fires no page change event.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem()); // Updating photo info
    }

    @Override
    public void onPositionUpdate(float position, boolean isLeaving) {
        // Position runs from 0 (grid) to 1 (pager); at 0.5 the alpha is (int) 127.5, which is 127.
        pagerBackground.setVisibility(position == 0f ? View.INVISIBLE : View.VISIBLE);
        pagerBackground.getBackground().setAlpha((int) (255 * position));
        // Buttons appear only at exactly 1, so they stay hidden for the whole animation.
        buttonSet.setVisibility(position == 1f ? View.VISIBLE : View.INVISIBLE);

        // Cleanup waits until the exit animation has reached the grid, not when leaving starts.
        if (isLeaving && position == 0f) {
            pagerAdapter.setInteractive(false); // Disabling interactions

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    public void shareWallpaper() {
        Bitmap gmBmpShare = BitmapFactory.decodeResource(getResources(), wallpapers.get(viewPager.getCurrentItem()).getResId());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 100 in memory first, so the file is only created once the
        // bytes are ready.
        gmBmpShare.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Timestamp text includes milliseconds, so shares made at different moments get different
        // names.
        String nowTime = new Timestamp(System.currentTimeMillis()).toString();
        String fileName = "pic" + nowTime + ".jpg";
        // The folder name is the app_name string with a leading dot, directly under the external
        // storage root.
        File wallpaperPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/." + getResources().getString(R.string.app_name) + "/");
        //set wallpaper path
        if (!wallpaperPath.exists()) {
            // Creates the folder together with any missing parent folders.
            wallpaperPath.mkdirs();
        }
        //save file
        File file = new File(wallpaperPath, fileName);
        try {
            // If a file of that name already exists, creation fails and nothing is written or
            // shared.
            if (!file.createNewFile()) {
                throw new IOException();
            }
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved file is handed to other apps as an image stream through ACTION_SEND.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Lets the system drop the receiving activity from this task when the task is reset.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(shareIntent);
    }

    /**
     * Same code is used for both request paths so onRequestPermissionsResult can recognise the
     * reply.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 102;

    private void checkPermissions() {
        int readExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; one denial gives -1, two give -2.
        if (readExternalStorage + writeStorage != PackageManager.PERMISSION_GRANTED) {
            // A rationale is due after an earlier denial, so the user sees the snackbar first;
            // otherwise the system dialog is opened at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionSnackbar();
            } else {
                requestPermissions();
            }
        } else {
            recyclerViewGrid.setVisibility(View.VISIBLE);
        }
    }

    private void showPermissionSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.grant_permission), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.enable), new View.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(View v) {
                        // The snackbar stays until its action is tapped, which asks for both
                        // permissions again.
                        ActivityCompat.requestPermissions(WallpaperListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE);
                    }
                }).show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                WallpaperListActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_EXTERNAL_STORAGE: {
                // An empty result, as when the request is interrupted, leaves the grid hidden and
                // shows nothing.
                if (grantResults.length > 0) {
                    boolean isRead = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean isWrite = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (isRead && isWrite) {
                        recyclerViewGrid.setVisibility(View.VISIBLE);
                    } else {
                        // A refusal brings the snackbar back, so the grid appears only after both
                        // permissions are granted.
                        showPermissionSnackbar();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the gesture controller first. The exit dialog appears only when its
        // isLeaving() returns true.
        if (!gestureController.isLeaving()) {
            // With the pager open, Back closes it back into the grid instead of leaving the
            // screen.
            gestureController.exit(true);
        } else {
            // Asks for confirmation before exiting
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(getResources().getString(R.string.sure_exit));
            dialogBuilder.setPositiveButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // cancel dialog
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like Back; returning true marks the navigation handled.
        onBackPressed();
        return true;
    }
}
