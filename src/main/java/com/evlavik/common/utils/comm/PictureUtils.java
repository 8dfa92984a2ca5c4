package com.evlavik.common.utils.comm;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Every picker starts with PictureConfig.CHOOSE_REQUEST, so the result reaches onActivityResult of
 * the given activity or fragment. The request code alone cannot tell which method started the
 * picker.
 */
public class PictureUtils {

    /**
     * 打开相册
     *
     * @param activity
     */
    public static void chooseSinglePic(Activity activity) {
        // Single mode with min and max of 1 means the result list holds exactly one item when the
        // user confirms.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .enableCrop(false)//是否裁剪
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相机
     */
    public static void openCamera(Activity activity) {
        // The camera opens directly, and the photo is compressed the same way as pictures picked
        // from the gallery.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(3,4)// 裁剪比例
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择单张照片，并裁剪
     * @param activity
     * @param showCamera    是否显示拍照入口。true:可以从相册选择,也可以拍照. false:只能从相册选择。
     */
    public static void chooseSingleCropPic(Activity activity, boolean showCamera) {
        // With crop enabled, the picture must be cropped to width:height 3:4 before it is
        // returned. For example, a crop 600 wide is 800 tall. Rotation is turned off in the crop
        // screen.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(showCamera)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(3, 4)// 裁剪比例 (宽高比例)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 选择多张图片
     *
     * @param activity
     * @param maxSelectNum
     * @param images
     */
    public static void chooseMultiplePic(Activity activity, int maxSelectNum, List<LocalMedia> images) {
        // images is shown as already selected, so reopening the picker keeps the earlier picks,
        // and they count toward maxSelectNum. For example, with a max of 9 and 3 passed in, 6 more
        // can be added.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片多选数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .selectionMedia(images)
                .enableCrop(false)// 是否裁剪
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择多张图片
     *
     * @param fragment
     * @param maxSelectNum
     * @param images
     */
    public static void chooseMultiplePic(Fragment fragment, int maxSelectNum, List<LocalMedia> images) {
        // Passing the fragment sends the result to the fragment's own onActivityResult instead of
        // its host activity's.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片多选数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .selectionMedia(images)
                .enableCrop(false)// 是否裁剪
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



}
