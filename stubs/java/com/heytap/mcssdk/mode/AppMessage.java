/* Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk), not served by any registry here:
   only the members this app calls, written from its callers. There is no HeyTap push service
   here to send messages. */
package com.heytap.mcssdk.mode;

/** A notification message pushed to the app. */
public class AppMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
