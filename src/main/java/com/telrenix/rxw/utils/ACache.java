/*
 * Stores one file per key under an ACache folder in the app cache directory, holding either UTF-8
 * text or a Java-serialized object. get hands out one shared instance per directory path, and
 * every read and write is synchronized on that instance, so calls through it never overlap. A null
 * value deletes the key's file. I/O failures are printed and swallowed, and reads report them as
 * null.
 */
package com.telrenix.rxw.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 本地文件缓存：每个 key 一个文件，存字符串或 Serializable 对象，放在应用缓存目录下的 ACache 目录
 */

public class ACache {

    /**
     * Keyed by absolute directory path. get guards it with the class lock because HashMap is not
     * thread-safe.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Created up front so the first write does not fail for lack of a parent folder.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so a key of any length maps to a
        // short, valid name.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    //保存字符串，null 即删除
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //读取字符串，没有时返回 null
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            // The buffer is sized from the file length. The loop keeps reading because one read
            // may return fewer bytes, and it stops early if the stream ends, so only the n bytes
            // actually read are decoded.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //保存对象
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //读取对象，没有或读不出时返回 null
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean remove(String key) {
        return file(key).delete();
    }
}
