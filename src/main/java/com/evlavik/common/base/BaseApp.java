/*
 * Holds process-wide state in statics: the Application instance set in onCreate, the current user,
 * and the dictionary map that BaseActivity.requestDicDataIndex fills. getInstance returns null
 * until onCreate has run.
 */
package com.evlavik.common.base;

import android.app.Application;

import com.evlavik.common.model.BaseUserModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用基类：应用实例、当前用户和字典缓存
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static BaseUserModel user;
    /**
     * A plain unsynchronized HashMap that callers read and write directly through getCache.
     */
    private static final Map<String, String> cache = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 字典缓存，未加载前为空
     */
    public static Map<String, String> getCache() {
        return cache;
    }

    /**
     * Sets only the in-memory user; UserCache.save is what keeps it across restarts.
     */
    public static void setUser(BaseUserModel baseUser) {
        user = baseUser;
    }

    /**
     * Falls back to UserCache while no user is set, as after a restart.
     */
    public static BaseUserModel getBaseUser() {
        if (user == null) {
            user = (BaseUserModel) UserCache.getUser();
        }
        return user;
    }
}
