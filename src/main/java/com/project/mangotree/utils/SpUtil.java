/*
 * Wraps one private SharedPreferences file in a process-wide instance: init creates it once under
 * a double-checked lock, and getPreferences returns it afterwards or null before init has run.
 * Every put, remove and clear writes through the single shared editor and commits at once, so the
 * value is stored when the call returns. Getters read straight from the preferences and fall back
 * to the caller's default.
 */
package com.project.mangotree.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * volatile makes sure other threads that pass the first null check in init see a fully built
     * instance.
     */
    private static volatile SpUtil instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final String fileName = "myPreferences";
    /**
     * The constructor is public, so extra instances can be made directly; they all read and write
     * the same named file.
     */
    public SpUtil(Context context){
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    /**
     * Only the first call builds the instance, and later calls return it and ignore their context
     * argument.
     */
    public static SpUtil init(Context context) {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil(context) ;
                }
            }
        }
        return instance ;
    }
    public static SpUtil getPreferences() {
        return instance;
    }

    public void putString(String key, String var) {
        editor.putString(key, var);
        // commit writes synchronously and blocks the calling thread until the write is done, and
        // the success value it returns is not checked here.
        editor.commit();
    }

    public void putBoolean(String key, boolean var) {
        editor.putBoolean(key, var);
        editor.commit();
    }

    public void putFloat(String key, float var) {
        editor.putFloat(key, var);
        editor.commit();
    }

    public void putInt(String key, int var) {
        editor.putInt(key, var);
        editor.commit();
    }

    public void putLong(String key, long var) {
        editor.putLong(key, var);
        editor.commit();

    }

    /**
     * 清除本地偏好数据
     */
    public void clear() {
        editor.clear();
        editor.commit();

    }

    /**
     * 删除本地对应的key值对应的偏好数据
     * @param key 对应删除的key
     */
    public void remove(String key) {
        // Removing a key that is not stored leaves the file unchanged, and a later getter then
        // returns its default.
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取偏好文件中对应key值的数据
     * @param key          对应获取数据的key
     * @param defaultValue 当对应key为空时赋予的默认值
     * @return 偏好文件中对应key值的数据
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 获取偏好文件中对应key值的数据
     * @param key          对应获取数据的key
     * @param defaultValue 当对应key为空时赋予的默认值
     * @return 偏好文件中对应key值的数据
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取偏好文件中对应key值的数据
     * @param key          对应获取数据的key
     * @param defaultValue 当对应key为空时赋予的默认值
     * @return 偏好文件中对应key值的数据
     */
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * 获取偏好文件中对应key值的数据
     * @param key          对应获取数据的key
     * @param defaultValue 当对应key为空时赋予的默认值
     * @return 偏好文件中对应key值的数据
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取偏好文件中对应key值的数据
     * @param key          对应获取数据的key
     * @param defaultValue 当对应key为空时赋予的默认值
     * @return 偏好文件中对应key值的数据
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 判断偏好文件中是否存在对应的key-value值
     * @return 是否存在
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
