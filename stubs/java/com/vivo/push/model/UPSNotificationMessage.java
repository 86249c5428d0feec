/* Stand-in for the vivo push SDK (com.vivo.push), not served by any registry here: only the
   members this app calls, written from its callers. There is no vivo push service here. */
package com.vivo.push.model;

/** A notification the user tapped: its message id and the custom (skip) content it carried. */
public class UPSNotificationMessage {
    private long msgId;
    private String skipContent;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
