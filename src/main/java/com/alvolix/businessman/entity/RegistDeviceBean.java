/*
 * Carries a code, a message, connection fields (Host, Port, Topic, ClientId) and device values
 * (ProductKey, DeviceName, DeviceSecret) as plain fields. Each getter returns what its setter
 * stored, unchecked. Msg, User, Password, Nonce and Sign are typed Object, so they accept any
 * value, and callers must test or cast them before use.
 */
package com.alvolix.businessman.entity;

public class RegistDeviceBean {

    private String Code;
    private Object Msg;
    private String Host;
    /**
     * Port is a String, so it must be parsed before it can be used as a number. A non-numeric or
     * null value passes through this class unchanged.
     */
    private String Port;
    private String Topic;
    private String ClientId;
    private Object User;
    /**
     * Held as an Object rather than a String. Calling toString on it, or casting it, works only
     * when a non-null value of the expected type was stored.
     */
    private Object Password;
    private String ProductKey;
    private String DeviceName;
    /**
     * Stored as a plain String, and getDeviceSecret returns the same reference with no
     * transformation.
     */
    private String DeviceSecret;
    private Object Nonce;
    private Object Sign;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public String getHost() {
        return Host;
    }

    public void setHost(String Host) {
        this.Host = Host;
    }

    public String getPort() {
        return Port;
    }

    public void setPort(String Port) {
        this.Port = Port;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String Topic) {
        this.Topic = Topic;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String ClientId) {
        this.ClientId = ClientId;
    }

    public Object getUser() {
        return User;
    }

    public void setUser(Object User) {
        this.User = User;
    }

    public Object getPassword() {
        return Password;
    }

    public void setPassword(Object Password) {
        this.Password = Password;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public void setProductKey(String ProductKey) {
        this.ProductKey = ProductKey;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getDeviceSecret() {
        return DeviceSecret;
    }

    public void setDeviceSecret(String DeviceSecret) {
        this.DeviceSecret = DeviceSecret;
    }

    public Object getNonce() {
        return Nonce;
    }

    public void setNonce(Object Nonce) {
        this.Nonce = Nonce;
    }

    public Object getSign() {
        return Sign;
    }

    public void setSign(Object Sign) {
        this.Sign = Sign;
    }
}
