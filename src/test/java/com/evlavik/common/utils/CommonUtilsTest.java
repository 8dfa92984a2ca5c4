/*
 * Robolectric tests of two shared helpers: one checks that an HTTP reply which cannot be decoded
 * reaches the callback as an error, and the other checks that the notice banner is added to the
 * window manager only when overlay drawing is allowed.
 */
package com.evlavik.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.evlavik.common.R;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper;
import com.evlavik.common.utils.http.HttpTool;
import com.evlavik.hytdriver.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class CommonUtilsTest extends AppTestBase {

    @Test
    public void aReplyThatDoesNotDecodeReachesTheCallerAsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback store a result that the test can read
        // after waiting.
        String[] answer = new String[1];
        // The path is not an API path, so the reply does not decode as a BaseResponseObject; the
        // test expects onError with the generic network message rather than onSuccess.
        HttpTool.newInstance(activity).post(new BaseRequestObject(), server.getBaseUrl() + "/not-the-api",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject data) {
                        answer[0] = "success";
                    }

                    @Override
                    public void onError(String msg, String errcode) {
                        answer[0] = msg;
                    }
                });
        waitFor(() -> answer[0] != null);
        assertEquals("网络错误", answer[0]);
    }

    @Test
    public void theNoticeBannerNeedsTheOverlayPermissionAndUsesTheOverlayWindowType() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        // The views are counted before showing, so the first assertion proves that no banner was
        // added without the overlay permission.
        int before = shadow.getViews().size();
        ShadowSettings.setCanDrawOverlays(false);
        UIDefaultDialogHelper.showDM("公告");
        assertEquals(before, shadow.getViews().size());

        ShadowSettings.setCanDrawOverlays(true);
        UIDefaultDialogHelper.showDM("公告");
        List<View> views = shadow.getViews();
        // The banner is taken as the last view added, so this relies on showDM adding exactly one
        // view once the permission is granted.
        View banner = views.get(views.size() - 1);
        assertEquals("公告", ((android.widget.TextView) banner.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) banner.getLayoutParams()).type);
    }
}
