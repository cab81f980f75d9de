package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * The app's own view for an animated GIF, such as the result screens' trophy.
 */
public class GifImageView extends ImageView {

    /**
     * Only the inflation constructor exists, so this view is made from XML layouts. Creating it in
     * code also needs an AttributeSet.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the GIF resource and plays it. Before Android 9, or if it can't be decoded, the
     * resource is shown still.
     */
    public void setGifImageResource(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // For a GIF this gives an animated drawable. It stays on its first frame unless
                // start() is called below.
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
                setImageDrawable(drawable);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // Skips the still-image fallback once the animated drawable is set.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setImageResource(resId);
    }
}
