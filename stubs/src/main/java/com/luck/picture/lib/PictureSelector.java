// Stand-in for PictureSelector (not served by any registry): starts the system gallery or camera
// intent with the request code and reads the picked image back from the returned Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private static String cameraPath;
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * The mime type is ignored and only images are offered; PictureSelector honours image, video
     * or audio types.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void start(boolean camera, int requestCode) {
        Intent intent;
        if (camera) {
            File file = new File(appContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            cameraPath = null;
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked image: the returned Intent's data copied to a local file, or the camera's file.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // At most one item comes back here, while PictureSelector returns every selected item.
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
            if (path != null) {
                list.add(new LocalMedia(path));
            }
        } else if (cameraPath != null && new File(cameraPath).exists()) {
            list.add(new LocalMedia(cameraPath));
        }
        return list;
    }

    private static String copy(Uri uri) {
        File out = new File(appContext.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
