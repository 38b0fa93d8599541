/*
 * Builds app-wide state once at process start: the h instance in interstitialAd, a fixed list of
 * twenty wallpaper items and a list of four categories, which activities read through the getters.
 * onCreate sets up the ads first, then the lists, then a listener that builds and passes in a
 * fresh request each time its c() runs. startAdWhenLoaded polls interstitialAd and calls b() on it
 * once a() returns true.
 */
package com.jalvelia.bblwallpaper;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.jalvelia.bblwallpaper.model.CategoryItem;
import com.jalvelia.bblwallpaper.model.WallpaperItem;
import com.jalvelia.oppowallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class AppController extends Application {
    private List<WallpaperItem> imageList;
    private h interstitialAd;
    private List<CategoryItem> categoryList;

    @Override
    public void onCreate() {
        super.onCreate();
        initAds();
        initImages();
        initCategories();

        // The order matters here: interstitialAd is created in initAds above, so setting the
        // listener before that call would dereference a null field.
        interstitialAd.a(new a_2() {
            @Override
            public void c() {
                interstitialAd.a(new c_2.a().a());
                super.c();
            }
        });
    }

    private void initAds() {
        i.a(this, getString(R.string.app_ad_id));
        interstitialAd = new h(this);
        // The display_our_ads flag chooses between the id from resources and a fixed literal id.
        // In either case, a request built by c_2.a is passed in right after.
        if (getResources().getBoolean(R.bool.display_our_ads)) {
            interstitialAd.a(getString(R.string.interstitial_ad_id));
        } else {
            interstitialAd.a("ca-app-pub-3940256099942544/1033173712");
        }
        interstitialAd.a(new c_2.a().a());
    }

    /**
     * The first check runs after 3500 ms and later checks run every 500 ms, until a() is true. For
     * example, if a() first turns true at 4.2 s, checks run at 3.5 s, 4.0 s and 4.5 s, and b() is
     * called at 4.5 s. The no-argument Handler binds to the calling thread's Looper, so this must
     * be called on a thread that has one.
     */
    public void startAdWhenLoaded() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        }, 3500);
    }

    /**
     * The same list instance is returned each time, so any change a caller makes is seen
     * everywhere else in the app.
     */
    public List<WallpaperItem> getImages() {
        return imageList;
    }

    public List<CategoryItem> getCategories() {
        return categoryList;
    }

    /**
     * Twenty items from image1 to image20, in that order, so list index 0 holds image1.
     */
    private void initImages() {
        imageList = new ArrayList<>();

        imageList.add(new WallpaperItem(R.mipmap.image1, "Image 1"));
        imageList.add(new WallpaperItem(R.mipmap.image2, "Image 2"));
        imageList.add(new WallpaperItem(R.mipmap.image3, "Image 3"));
        imageList.add(new WallpaperItem(R.mipmap.image4, "Image 4"));
        imageList.add(new WallpaperItem(R.mipmap.image5, "Image 5"));
        imageList.add(new WallpaperItem(R.mipmap.image6, "Image 6"));
        imageList.add(new WallpaperItem(R.mipmap.image7, "Image 7"));
        imageList.add(new WallpaperItem(R.mipmap.image8, "Image 8"));
        imageList.add(new WallpaperItem(R.mipmap.image9, "Image 9"));
        imageList.add(new WallpaperItem(R.mipmap.image10, "Image 10"));
        imageList.add(new WallpaperItem(R.mipmap.image11, "Image 11"));
        imageList.add(new WallpaperItem(R.mipmap.image12, "Image 12"));
        imageList.add(new WallpaperItem(R.mipmap.image13, "Image 13"));
        imageList.add(new WallpaperItem(R.mipmap.image14, "Image 14"));
        imageList.add(new WallpaperItem(R.mipmap.image15, "Image 15"));
        imageList.add(new WallpaperItem(R.mipmap.image16, "Image 16"));
        imageList.add(new WallpaperItem(R.mipmap.image17, "Image 17"));
        imageList.add(new WallpaperItem(R.mipmap.image18, "Image 18"));
        imageList.add(new WallpaperItem(R.mipmap.image19, "Image 19"));
        imageList.add(new WallpaperItem(R.mipmap.image20, "Image 20"));
    }

    /**
     * The first four wallpaper images are reused as thumbnails. The insertion order sets the list
     * positions, and CategoryActivity acts only on position 0.
     */
    private void initCategories() {
        categoryList = new ArrayList<>();

        categoryList.add(new CategoryItem(R.mipmap.image1, "Latest Wallpapers"));
        categoryList.add(new CategoryItem(R.mipmap.image2, "HD Wallpapers"));
        categoryList.add(new CategoryItem(R.mipmap.image3, "4K Ultra"));
        categoryList.add(new CategoryItem(R.mipmap.image4, "Premium"));
    }
}
