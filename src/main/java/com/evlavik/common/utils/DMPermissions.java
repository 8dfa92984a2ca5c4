/*
 * Asks for the camera permission through RxPermissions and reports a grant as a PermissionsEvent
 * on the default EventBus. Any registered subscriber receives it, such as a BaseActivity or
 * BaseFragment that enabled EventBus.
 */
package com.evlavik.common.utils;

import android.Manifest;
import android.app.Activity;

import com.evlavik.common.model.event.PermissionsEvent;
import com.luck.picture.lib.permissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 申请相机权限，授予后发出 PermissionsEvent(code)
 */
public class DMPermissions {
    private final Activity activity;

    public DMPermissions(Activity activity) {
        this.activity = activity;
    }

    public void requestCamera(final int code) {
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // A denial posts nothing, so subscribers learn only of grants; code tells them
                // which request was granted.
                if (granted) {
                    EventBus.getDefault().post(new PermissionsEvent(code));
                }
            }
        });
    }
}
