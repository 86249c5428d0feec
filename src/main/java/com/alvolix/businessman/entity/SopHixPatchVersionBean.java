/*
 * Carries patch release information: app and apply type, creation time, a version string and a
 * patch number. The defaults "0.0" and "0" make an unset bean still read as a baseline version.
 */
package com.alvolix.businessman.entity;

public class SopHixPatchVersionBean {

    private String appType;
    private String applyType;
    private long createTime;
    /**
     * Both version values are strings, and as text "10" sorts before "9", so parse them before
     * ordering.
     */
    private String versionNumber = "0.0";
    private String patchNumber = "0";

    public String getPatchNumber() {
        return patchNumber;
    }

    public void setPatchNumber(String patchNumber) {
        this.patchNumber = patchNumber;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
