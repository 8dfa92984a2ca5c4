/*
 * File helpers for photos. imgYS shrinks an image into a new JPEG in the app cache dir.
 * createPhotoPath picks a fresh file path for a camera shot. saveImageToGallery writes a bitmap
 * and asks the media scanner to index it. imgYS and saveImageToGallery use BaseApp.getInstance, so
 * they work only after the Application has been created.
 */
package com.evlavik.common.utils.comm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.evlavik.common.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * 压缩图片（最长边不超过1280，JPEG 80），返回压缩后的路径；失败时返回原路径
     */
    public static String imgYS(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the size and reads no pixels, so the sample factor is chosen
        // before any memory is spent on the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side divided by it is at most 1280. A 4000 px side
        // gives 2000 at sample 2 and 1000 at sample 4, so the sample is 4. Powers of two are the
        // values inSampleSize honors.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves the bounds at -1, so the loop is skipped, this decode returns
        // null and the original path comes back.
        if (bitmap == null) {
            return path;
        }
        // A millisecond timestamp names the file, so each call creates a new file in the cache
        // dir.
        File out = new File(BaseApp.getInstance().getCacheDir(), "ys_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    public static String createPhotoPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to internal storage when external storage is not available.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Only builds the path; no file is created here.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 保存图片并通知相册
     */
    public static boolean saveImageToGallery(String path, Bitmap bitmap) {
        File file = new File(path);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        BaseApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
