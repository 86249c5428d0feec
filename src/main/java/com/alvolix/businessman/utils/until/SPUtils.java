package com.alvolix.businessman.utils.until;

import android.text.TextUtils;

import com.alvolix.businessman.entity.RegistDeviceBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 本地存储: the app's key/value settings. Backed by utilcode's default store
 * (com.blankj.utilcode.util.SPUtils.getInstance()), so keys written by files that use that class
 * directly, such as "serviceAddress" from ServerConfigurationActivity, are read here too.
 */
public class SPUtils {

    /** The MQTT device registration reply (JSON), see getRegistedInfo. */
    private static final String KEY_REGISTED_INFO = "registedInfo";
    private static final String KEY_STORE_ID = "storeId";

    private static SPUtils sInstance;

    private final com.blankj.utilcode.util.SPUtils mSp;

    private SPUtils() {
        mSp = com.blankj.utilcode.util.SPUtils.getInstance();
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils();
        }
        return sInstance;
    }

    public void put(String key, String value) {
        mSp.put(key, value);
    }

    public void put(String key, int value) {
        mSp.put(key, value);
    }

    public void put(String key, long value) {
        mSp.put(key, value);
    }

    public void put(String key, boolean value) {
        mSp.put(key, value);
    }

    public String getString(String key) {
        return mSp.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return mSp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSp.getInt(key, defaultValue);
    }

    /** False when the key is absent. */
    public boolean getBoolean(String key) {
        return mSp.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public void remove(String key) {
        mSp.remove(key);
    }

    /** The current store id as text ("" when none was saved). */
    public String getStoreId() {
        return mSp.getString(KEY_STORE_ID, "");
    }

    public void setStoreId(String storeId) {
        mSp.put(KEY_STORE_ID, storeId);
    }

    /**
     * Saves the MQTT registration reply as received; "" clears it.
     *
     * @param registedInfo the reply JSON
     */
    public static void setRegistedInfo(String registedInfo) {
        getInstance().put(KEY_REGISTED_INFO, registedInfo);
    }

    /**
     * The saved MQTT registration, or null when none is saved or it does not parse.
     */
    public static RegistDeviceBean getRegistedInfo() {
        String json = getInstance().getString(KEY_REGISTED_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, RegistDeviceBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
