/*
 * Loads images into ImageView widgets through Glide, from either a URL string or a drawable
 * resource id, with a placeholder and error drawable and optionally a center crop, rounded corners
 * or a circle. The simpler variants pass RequestOptions, sometimes carrying a GlideRoundTransform,
 * straight to into(ImageView). The rounded and circular variants decode asBitmap into a
 * BitmapImageViewTarget, whose setResource wraps the bitmap in a RoundedBitmapDrawable before
 * setting it on the view. The class holds no state, and every request starts from the context
 * returned by BaseApp.getInstance(), so it follows the application's lifecycle rather than an
 * activity's.
 */
package com.evlavik.common.utils.comm;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.evlavik.common.R;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.view.GlideRoundTransform;

public class GlideUtils {

    /**
     * A null or empty url makes no request, so the view keeps whatever drawable it already shows.
     * No crop or fit is set, so Glide chooses the scaling from the view's own scaleType.
     */
    public static void showImg(ImageView iv, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            Glide.with(BaseApp.getInstance()).load(url).apply(requestOptions).into(iv);
        }
    }

    /**
     * centerCrop scales the image until it covers the view and trims the overflow: a 400x200 image
     * in a 100x100 view becomes 200x100, and its middle 100x100 is kept. defaultId is both the
     * placeholder and the error image.
     */
    public static void showImg(ImageView iv,int defaultId, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultId)
                    .error(defaultId);
            Glide.with(BaseApp.getInstance()).load(url).apply(requestOptions).into(iv);
        }
    }

    /**
     * No transformation is set, so the view's scaleType decides how the image is fitted; an empty
     * url leaves the view unchanged.
     */
    public static void showImgInside(ImageView iv, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            Glide.with(BaseApp.getInstance()).load(url).apply(requestOptions).into(iv);
        }
    }

    /**
     * Resource ids are positive, so a zero or negative id skips the request and leaves the view as
     * it is. A valid id is center-cropped, with icon_default shown while loading or on failure.
     */
    public static void showImg(ImageView iv, int resId) {
        if(resId>0) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            Glide.with(BaseApp.getInstance()).load(resId).apply(requestOptions).into(iv);
        }
    }

    public static void concerImg(ImageView iv, int resId) {
        if(resId>0) {
            // Glide applies the GlideRoundTransform built with 5 only to the loaded image, not to
            // the placeholder or error drawable, so icon_default appears untransformed.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default)
                    .transform(new GlideRoundTransform(5));
            if (resId <= 0) {
                Glide.with(BaseApp.getInstance()).load(R.drawable.icon_default).apply(requestOptions).into(iv);
            }else {
                Glide.with(BaseApp.getInstance()).load(resId).apply(requestOptions).into(iv);
            }
        }
    }

    public static void concerImg(ImageView iv, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default)
                    .transform(new GlideRoundTransform(5));
            if(!TextUtils.isEmpty(url)) {
                Glide.with(BaseApp.getInstance()).load(url).apply(requestOptions).into(iv);
            }
        }
    }
    /**
     * Decodes the url as a Bitmap and rounds it when drawn, with a corner radius of 10; an empty
     * url starts nothing.
     */
    public static void concerRcImg(final ImageView imageView, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            // setResource receives only the decoded bitmap, while the target sets the placeholder
            // and error drawables through its own path, so those appear without rounded corners.
            Glide.with(BaseApp.getInstance()).asBitmap().load(url).apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                    // The radius is measured in pixels of the drawable, not dp, so the same 10
                    // looks smaller on denser screens.
                    circularBitmapDrawable.setCornerRadius(10);
                    //圆角弧度
                    if(resource!=null) {
                        DMLog.d(resource.getHeight()+"========"+imageView.getWidth());
                    }
                    if(imageView!=null)
                        imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    /**
     * centerCrop runs while decoding, before the target rounds the bitmap, so the 5-pixel corners
     * are cut from the already cropped image.
     */
    public static void concerImg(final ImageView imageView, int defaultId, String url) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultId)
                    .error(defaultId);
            // defaultId is both the placeholder and the error image, so callers choose their own
            // fallback drawable here instead of icon_default.
            Glide.with(BaseApp.getInstance()).asBitmap().load(url).apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(5);
                    //圆角弧度
                    if(imageView!=null)
                        imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    /**
     * radio is handed to GlideRoundTransform unchanged. Because a transformation is set, Glide
     * adds no scaleType-based crop of its own.
     */
    public static void concerImg(ImageView iv, String url,int radio) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default)
                    .transform(new GlideRoundTransform(radio));
            Glide.with(BaseApp.getInstance()).load(url).apply(requestOptions).into(iv);
        }
    }

    /**
     * radio goes straight to setCornerRadius in pixels: with radio 8, each corner of the
     * center-cropped bitmap becomes an 8-pixel arc, while the defaultId placeholder is shown
     * without this rounding.
     */
    public static void concerImg(final ImageView imageView, int defaultId, String url,final int radio) {
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultId)
                    .error(defaultId);
            Glide.with(BaseApp.getInstance()).asBitmap().load(url).apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(radio);
                    //圆角弧度
                    if(imageView!=null)
                        imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    /**
     * Here defaultId is the image to load, not a fallback, and nothing guards it, so a request is
     * always issued; icon_default covers loading and failure.
     */
    public static void concerImg(final ImageView imageView, int defaultId,final int radio) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);
        Glide.with(BaseApp.getInstance()).asBitmap().load(defaultId).apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                circularBitmapDrawable.setCornerRadius(radio);
                //圆角弧度
                if(imageView!=null)
                    imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }
    /**
     * 加载圆形图片
     */
    public static void circleImg(final ImageView imageView, String url) {
        // An empty or null url skips the request entirely, whereas circleImg2 still shows the
        // default icon.
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_default);
            Glide.with(BaseApp.getInstance())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                    // setCircular sets the radius to half the shorter side, so a 200x100 bitmap
                    // gets radius 50. The earlier centerCrop makes the bitmap match the view's
                    // shape, so a square view yields a full circle.
                    circularBitmapDrawable.setCircular(true);
                    if(imageView!=null)
                        imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    /**
     * The circle comes from circleCrop in the options, which Glide applies to the url image and,
     * on the empty-url path, to icon_default as well.
     */
    public static void circleImg2(final ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);
        // A null or empty url still loads icon_default through the same options, so the view is
        // reset to the circle-cropped default instead of keeping an older image.
        if(TextUtils.isEmpty(url)){
            Glide.with(BaseApp.getInstance()).load(R.drawable.icon_default).apply(requestOptions).into(imageView);
        }else {
            Glide.with(BaseApp.getInstance()).asBitmap().load(url).apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The bitmap is set directly without rounding, so any circular shape has to
                    // come from circleCrop or from the view itself.
                    if(imageView!=null)
                        imageView.setImageBitmap(resource);
                }
            });
        }
    }

    /**
     * 加载本地圆形图片
     */
    public static void circleImg(final ImageView imageView, final int defaultId) {
        // Loads a local drawable by resource id with no guard on the id, and the target turns the
        // decoded bitmap into a circle just as the URL version does.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default);
        Glide.with(BaseApp.getInstance())
                .asBitmap()
                .load(defaultId)
                .apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                if(imageView!=null)
                    imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 加载圆形图片
     */
    public static void circleImg(final ImageView imageView, final int defaultId,String url) {
        // Renders the same circle as circleImg(ImageView, String), but the caller's defaultId
        // serves as placeholder and error image. With an empty url no request is made, so that
        // fallback is not shown either.
        if(!TextUtils.isEmpty(url)) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultId)
                    .error(defaultId);
            Glide.with(BaseApp.getInstance())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(BaseApp.getInstance().getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    if(imageView!=null)
                        imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

}
