/*
 * Sends POST requests whose JSON body is gzip-compressed and then DES-encrypted, and turns each
 * encrypted reply back into a typed response handed to a callback on the UI thread.
 * buildRequestParams stamps device, platform, version, type and credentials onto the request
 * object, post sends it through xUtils HttpUtils, and parseData reverses the encoding of the
 * reply. Each tool holds its Activity only weakly, so once that activity is collected or clear()
 * has run, replies are dropped without calling the callback. The response class is read from the
 * callback's generic interface, so callers pass an anonymous HttpCallBack<SomeResponse>.
 */
package com.evlavik.common.utils.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlavik.common.base.AppConstants;
import com.evlavik.common.base.BaseApp;
import com.evlavik.common.base.UserCache;
import com.evlavik.common.model.BaseUserModel;
import com.evlavik.common.model.request.BaseRequestObject;
import com.evlavik.common.model.response.BaseResponseObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

import org.apache.http.entity.StringEntity;

public class HttpTool {
    private HttpUtils httpUtils;
    private HttpRequest.HttpMethod requestMethod;
    /**
     * Weak so that a request still in flight does not keep a finished Activity alive.
     */
    private WeakReference<Activity> weakReference;

    /**
     * onSuccess receives the parsed response only when its error code is "00000". onError receives
     * the server message and code, or "网络错误" with "-1" when the network fails or the reply cannot
     * be parsed.
     */
    public interface HttpCallBack<T> {
        public void onSuccess(T data);

        public void onError(String msg, String errcode);

    }

    public static HttpTool newInstance(Activity activity) {
        return new HttpTool(activity);
    }

    private HttpTool(Activity activity) {
        weakReference = new WeakReference<>(activity);
        httpUtils = new HttpUtils();
        requestMethod = HttpRequest.HttpMethod.POST;

    }

    /**
     * After this call, every reply still pending finds no Activity and is silently dropped.
     */
    public void clear() {
        weakReference.clear();
    }

    public void post(BaseRequestObject baseRequestObject, final String url, final HttpCallBack mCallBack) {
        RequestParams mRequestParams = buildRequestParams(baseRequestObject, url);
        httpUtils.send(requestMethod, url, mRequestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final String json = parseData(responseInfo.result);
                // Takes the first type argument of the callback's first directly implemented
                // interface. A callback written as new HttpCallBack<SomeResponse>() {...} resolves
                // SomeResponse; a callback without that parameterized interface makes the cast
                // throw.
                Object object = JSON.parseObject(json, ((ParameterizedType) mCallBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]);
                if (object == null) {
                    // a reply that can't be decoded is reported as a failure
                    onFailure(null, json);
                    return;
                }
                final Activity activity = weakReference.get();
                if (activity != null) {
                    // Assumes the callback's type argument is a BaseResponseObject subclass.
                    final BaseResponseObject t = (BaseResponseObject) object;
                    final String error = t.getErrorCode();
                    final String msg = t.getErrorMsg();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the Activity can go away between posting the
                            // runnable and running it.
                            if (weakReference.get() == null) {
                                return; // cleared while the reply was on its way
                            }
                            if (TextUtils.equals(error, "00000")) {
                                mCallBack.onSuccess(t);
                                Log.e("请求返回", url + "==请求的返回:----" + json);

                            } else {
                                Log.e("请求失败", "请求失败" + url + "==" + msg);
                                // These three codes open the login screen from the application
                                // context, which is why FLAG_ACTIVITY_NEW_TASK is needed. The
                                // screen is loaded by class name, so this module needs no
                                // compile-time reference to it. Only "00022" also shows the server
                                // message as a toast. onError still runs afterwards for all three.
                                if (TextUtils.equals(error, "00022") || TextUtils.equals(error, "100201") ||
                                        TextUtils.equals(error, "105501")) {
                                    try {
                                        if (TextUtils.equals(error, "00022")) {
                                            Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                                        }
                                        Class<?> aClass = Class.forName("com.evlavik.hytdriver.ui.activity.login.LoginActivity");
                                        Intent intent = new Intent(BaseApp.getInstance(), aClass);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BaseApp.getInstance().startActivity(intent);
                                    } catch (ClassNotFoundException e1) {
                                        e1.printStackTrace();
                                        Log.d("error", e1.toString());
                                    }
                                }
                                mCallBack.onError(msg, error);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The HttpException and its message are not passed on; every transport failure
                // becomes "网络错误" with code "-1".
                Activity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (weakReference.get() != null) {
                                mCallBack.onError("网络错误", "-1");
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Credentials are taken from UserCache first, and that user is also copied into BaseApp.
     * Otherwise they come from BaseApp's user; with neither, token and userId are sent as null.
     */
    private RequestParams buildRequestParams(BaseRequestObject baseRequestObject, String url) {
        BaseUserModel userModel = (BaseUserModel) UserCache.getUser();
        baseRequestObject.setAppDeviceNumber(SystemUtil.getIMEI());
        baseRequestObject.setPlatform("0");
        baseRequestObject.setVersion(AppConstants.AppInfo.version);
        //类型(1:司机)
        baseRequestObject.setType("1");
        if (userModel != null) {
            baseRequestObject.setToken(userModel.getToken());
            baseRequestObject.setUserId(userModel.getUserId());
            BaseApp.setUser(userModel);
        } else if (BaseApp.getBaseUser() != null) {
            baseRequestObject.setToken(BaseApp.getBaseUser().getToken());
            baseRequestObject.setUserId(BaseApp.getBaseUser().getUserId());
        }
        else {
            baseRequestObject.setToken(null);
            baseRequestObject.setUserId(null);
        }
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addHeader("Content-Type", "application/json");
        String json = JSON.toJSONString(baseRequestObject);
        // the request body carries the token, so only the url is logged
        Log.e("请求参数", "请求参数---" + url);
        byte[] bytes = json.getBytes();
        byte[] data = CompressUtil.compressByGzip(bytes);
        //DES加密
        byte[] encryptDES = new byte[0];
        String entity = null;
        try {
            // The body is compressed first and encrypted second, and parseData undoes it in
            // reverse with the same key. If encryption or entity creation throws, the exception is
            // only printed and the request goes out without a body.
            encryptDES = EncryptUtil.encryptDES(data, "YOUR_KEY");
            entity = new String(encryptDES, "utf-8");
            mRequestParams.setBodyEntity(new StringEntity(entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRequestParams;
    }

    /**
     * Turns the reply text into UTF-8 bytes, DES-decrypts them, gunzips the result and decodes it
     * as UTF-8. Any failure along the way returns an empty string.
     */
    private String parseData(String json) {
        //DES解密
        byte[] decryptDES = null;
        try {
            decryptDES = EncryptUtil.decryptDES(json.getBytes("UTF-8"), "YOUR_KEY");
            byte[] uncompressByGzip = CompressUtil.uncompressByGzip(decryptDES, "UTF-8");
            String str = new String(uncompressByGzip, "UTF-8");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
