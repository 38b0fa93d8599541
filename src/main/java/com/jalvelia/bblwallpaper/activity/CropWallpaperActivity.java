/*
 * Shows the wallpaper passed in the EXTRA_PHOTO extra in a crop view. The user can either set the
 * result as the device wallpaper or save it as a JPEG on external storage and share it. Both
 * buttons go through onClick, which collapses the floating menu afterwards. A Handler created in
 * onCreate polls interstitialAd and calls b() once a() is true; onDestroy clears that Handler's
 * queue.
 */
package com.jalvelia.bblwallpaper.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;

/**
 * Crop a wallpaper
 */
public class CropWallpaperActivity extends AppCompatActivity {
    @BindView(R.id.setaswallpaper)
    CropImageView cropImageView;
    @BindView(R.id.floating_button_set)
    FloatingActionsMenu buttonSet;
    @BindView(R.id.set_wallpaper_button)
    FloatingActionButton setWallpaperButton;
    @BindView(R.id.share_wallpaper_button)
    FloatingActionButton shareWallpaperButton;

    /**
     * Decoded once in onCreate. Its width and height set the output size for both setting and
     * saving.
     */
    private Bitmap wallpaperBitmap;
    private h interstitialAd;
    /**
     * Kept as a field so that onDestroy clears the queue of the same Handler that the poll posts
     * to.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_wallpaper);

        ButterKnife.bind(this);

        // Init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Advertisement
        interstitialAd = new h(this);
        if (getResources().getBoolean(R.bool.display_our_ads)) {
            interstitialAd.a(getString(R.string.interstitial_ad_id));
        } else {
            interstitialAd.a("ca-app-pub-3940256099942544/1033173712");
        }
        interstitialAd.a(new c_2.a().a());
        interstitialAd.a(new c_2.a().a());

        // Text labels
        setWallpaperButton.setTitle(getResources().getString(R.string.set_wallpaper));
        shareWallpaperButton.setTitle(getResources().getString(R.string.share_wallpaper));

        // Wallpaper
        wallpaperBitmap = BitmapFactory.decodeResource(getResources(),
                ((WallpaperItem) getIntent().getSerializableExtra("EXTRA_PHOTO")).getResId());
        // onCreate requires the intent to carry a WallpaperItem under EXTRA_PHOTO; the resource id
        // of that item is what gets decoded into the bitmap shown here.
        cropImageView.setImageBitmap(wallpaperBitmap);

        // Polls the ad: the first check is after 500 ms, then every 300 ms until a() is true, and
        // the ad is then shown once. onDestroy stops the polling.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 300);
                }
            }
        }, 500);
    }

    /**
     * One method serves both buttons and branches on the clicked view's id. The generated binding
     * routes both clicks here.
     */
    @OnClick({R.id.set_wallpaper_button, R.id.share_wallpaper_button})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_wallpaper_button:
                // The result of cropImageView.a is scaled to exactly the source bitmap's size
                // without filtering. For example, a 1080×1920 source always yields a 1080×1920
                // wallpaper, whatever region was chosen.
                Bitmap cropped = cropImageView.a(wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight());
                cropped = Bitmap.createScaledBitmap(cropped, wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight(), false);

                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                int screenWidth = dm.widthPixels;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                // If setBitmap throws an IOException, suggestDesiredDimensions and the success
                // toast are skipped and the error toast is shown instead.
                try {
                    wallpaperManager.setBitmap(cropped);
                    wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                    Toast.makeText(this, getString(R.string.set_successfully), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;
            case R.id.share_wallpaper_button:
                saveAndShareWallpaper();
                break;
        }

        // This runs after either button's branch, including the error path, so the menu closes in
        // both cases.
        buttonSet.collapse();
    }

    /**
     * The JPEG bytes are encoded at quality 100 into memory first, then written to a new file in a
     * dot-prefixed folder named after app_name at the external storage root. The file is then sent
     * in an ACTION_SEND intent. If writing fails, the method returns before sharing.
     */
    public void saveAndShareWallpaper() {
        // Save cropped image to external storage
        Bitmap cropped = cropImageView.a(wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight());
        wallpaperBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight(), false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Generate file name by time
        String filename = "pic" + (new Timestamp(System.currentTimeMillis())).toString() + ".jpg";
        // Get path
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/."
                + getResources().getString(R.string.app_name) + "/");
        // If the folder cannot be created, createNewFile below throws an IOException, which leads
        // to the toast and the early return.
        if (!path.exists()) {
            path.mkdirs();
        }
        // Write and save
        File outFile = new File(path, filename);
        // The file name comes from Timestamp, which has millisecond precision here, so two saves
        // within one millisecond reach the createNewFile false case.
        FileOutputStream outStream;
        try {
            // createNewFile returns false if the file already exists; that case becomes an
            // IOException, which is reported with a toast, and nothing is shared.
            if (outFile.createNewFile()) {
                outStream = new FileOutputStream(outFile);
                outStream.write(stream.toByteArray());
                outStream.close();
            } else throw new IOException();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // Share
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The intent points at the saved file by path URI.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outFile));
        startActivity(shareIntent);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Toolbar back button is clicked
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Calls super.onBackPressed so that the up button behaves like back; returning true
        // reports the navigation as handled.
        super.onBackPressed();
        return true;
    }

}
