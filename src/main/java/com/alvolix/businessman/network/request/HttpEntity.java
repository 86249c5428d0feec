/*
 * Common outer JSON wrapper of server replies: a status, a message and a data string, read by
 * fastjson and also Parcelable. Each field accepts several key names, so "status", "ResultType" or
 * "Code" all fill the same status.
 */
package com.alvolix.businessman.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.ObjectUtils;

/**
 *
 * 放在最外面的整个 请求后的reponseEntity
 */

public class HttpEntity implements Parcelable {
    /**
     * Defaults to -1 so a body with no status key is not taken as status 0, which AbstractRequest
     * treats as success.
     */
    @JSONField(name = "status", alternateNames = {"ResultType", "Code"})
    private int mStatus = -1;

    @JSONField(name = "message", alternateNames = {"Message", "Msg"})
    private String mMessage;

    /**
     * Kept as a raw string; entities are parsed from the full body instead.
     */
    @JSONField(name = "data", alternateNames = {"AppendData"})
    private String mData;

    public HttpEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes: status, message, then data. Changing one order
     * without the other scrambles the unparceled fields.
     */
    protected HttpEntity(Parcel in) {
        mStatus = in.readInt();
        mMessage = in.readString();
        mData = in.readString();
    }

    public static final Creator<HttpEntity> CREATOR = new Creator<HttpEntity>() {
        @Override
        public HttpEntity createFromParcel(Parcel in) {
            return new HttpEntity(in);
        }

        @Override
        public HttpEntity[] newArray(int size) {
            return new HttpEntity[size];
        }
    };

    /**
     * The accessor annotations repeat the field names, so fastjson maps the same keys whether it
     * goes through fields or accessors.
     */
    @JSONField(name = "status", alternateNames = {"ResultType", "Code"})
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status", alternateNames = {"ResultType", "Code"})
    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mStatus);
        dest.writeString(mMessage);
        dest.writeString(mData);
    }

    @JSONField(name = "message", alternateNames = {"Message", "Msg"})
    public String getMessage() {
        // An empty or null message gives "未知异常", so error results always carry some text.
        if (ObjectUtils.isEmpty(mMessage)) {
            return "未知异常";
        }
        return mMessage;
    }

    @JSONField(name = "message", alternateNames = {"Message", "Msg"})
    public void setMessage(String message) {
        mMessage = message;
    }

    @JSONField(name = "data", alternateNames = {"AppendData"})
    public String getData() {
        return mData;
    }

    @JSONField(name = "data", alternateNames = {"AppendData"})
    public void setData(String data) {
        mData = data;
    }
}
