// Stand-in for the image cropper library's crop view (not served here): it shows the image, and
// its crop window always covers the whole image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** Returns the crop window's pixels as a new bitmap of the requested size. */
    public Bitmap a(int reqWidth, int reqHeight) {
        Bitmap cropped = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, null, new Rect(0, 0, reqWidth, reqHeight), null);
        return cropped;
    }
}
