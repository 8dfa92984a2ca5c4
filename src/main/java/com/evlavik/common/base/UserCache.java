/*
 * Saves the logged-in user with Java serialization to a file in the app's private files dir, so
 * BaseApp.getBaseUser can restore it after the process restarts. Reads and writes are synchronous
 * file I/O on the calling thread.
 */
package com.evlavik.common.base;

import com.evlavik.common.model.BaseUserModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 登录用户的持久化，重启后仍在；save(null) 清除
 */
public class UserCache {
    private static final String FILE_NAME = "user.dat";

    /**
     * Depends on BaseApp.getInstance, so it works only after the Application's onCreate has run.
     */
    private static File file() {
        return new File(BaseApp.getInstance().getFilesDir(), FILE_NAME);
    }

    /**
     * Returns null when no file exists or when reading fails for any reason; callers cast the
     * result.
     */
    public static Object getUser() {
        File file = file();
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(BaseUserModel user) {
        File file = file();
        if (user == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(user);
        } catch (Exception e) {
            // A failed write is only printed, so callers cannot tell whether the user was saved.
            e.printStackTrace();
        }
    }
}
