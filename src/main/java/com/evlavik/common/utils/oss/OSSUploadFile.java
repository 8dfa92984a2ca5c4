/*
 * Uploads one local file to the OSS bucket and reports back on the main thread. upload builds an
 * object key from the folder, a timestamp and the file name, then calls the blocking putObject. It
 * posts either a one-item list with the image URL or a fixed failure message through a main-looper
 * Handler. The endpoint and image host are read from system properties once, when the class loads,
 * with built-in defaults.
 */
package com.evlavik.common.utils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.LinkedList;

/**
 * 上传图片到 OSS，结果在主线程回调。
 * 上传地址取设置 hyt.oss，图片地址前缀取设置 hyt.img。
 */
public class OSSUploadFile {
    public static final String ENDPOINT = System.getProperty("hyt.oss", "http://oss-cn-hangzhou.aliyuncs.com");
    public static final String BUCKET = "hyt-driver";
    public static final String IMAGE_BASE = System.getProperty("hyt.img", "http://" + BUCKET + ".oss-cn-hangzhou.aliyuncs.com");

    private final OSS oss;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread upload runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OSSResultCallback {
        void onSuccess(LinkedList<OSSFileResultBean> list);

        void onFailure(String msg);
    }

    public OSSUploadFile(Context context) {
        oss = new OSSClient(context, ENDPOINT, new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
    }

    /**
     * 同步上传，须在子线程调用
     */
    public void upload(OSSFileBean bean, String dir, final OSSResultCallback callback) {
        // A null dir means no prefix. dir is joined without a separator, so a folder needs its own
        // trailing slash: dir "img/", time 123 and a.jpg give key "img/123_a.jpg".
        String key = (dir == null ? "" : dir) + System.currentTimeMillis() + "_" + bean.getFile().getName();
        try {
            oss.putObject(new PutObjectRequest(BUCKET, key, bean.getFile().getAbsolutePath()));
            final LinkedList<OSSFileResultBean> list = new LinkedList<>();
            // The URL is IMAGE_BASE, then a slash, then the key.
            list.add(new OSSFileResultBean(IMAGE_BASE + "/" + key));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(list);
                }
            });
        } catch (Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure("图片上传失败");
                }
            });
        }
    }
}
