package com.alvolix.businessman.entity.modle;

/**
 * What a login returns; kept on the device as JSON by NavUtils.
 */
public class LoginInfoModle {
    /**
     * The id the server gives this login's device; the shop info request sends it.
     */
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
