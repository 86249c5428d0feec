package com.alvolix.businessman.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Stored through LitePal: the device id the server gave a login phone number, one row per
 * loginNumber.
 */
public class MqttInfoBean extends LitePalSupport {
    private String deviceId;
    private String loginNumber;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }
}
