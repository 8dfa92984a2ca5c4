/*
 * A Glide transformation that rounds image corners by a radius given in dp. The radius is the only
 * state. It drives the pixel size, the disk cache key and equality together, so instances with the
 * same radius share cached results.
 */
package com.evlavik.common.view;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角（dp）
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the system display density. A radius of 5 gives 15 px at density 3.0, and 7.5
        // rounded to 8 px at 1.5.
        int px = Math.round(radius * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        return TransformationUtils.roundedCorners(pool, toTransform, px);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including the radius keeps, for example, 8 dp and 10 dp results under different cache
        // keys.
        messageDigest.update(("GlideRoundTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Must stay consistent with hashCode and the cache key, all of which depend only on
        // radius.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRoundTransform" + radius).hashCode();
    }
}
