/* Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk), not served by any registry here:
   only the members this app calls, written from its callers. There is no HeyTap push service
   here to send messages. */
package com.heytap.mcssdk.mode;

/** A passthrough (data) message; its content is the raw payload. */
public class SptDataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
