// Stand-in for the image cropper library's crop view (not served here): it shows the image, and
// its crop window always covers the whole image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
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
        Bitmap window = bitmap.copy(bitmap.getConfig(), false);
        return Bitmap.createScaledBitmap(window, reqWidth, reqHeight, true);
    }
}
