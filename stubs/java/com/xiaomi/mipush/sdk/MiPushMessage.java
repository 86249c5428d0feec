/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served by any registry here: only
   the members this app calls, written from its callers. There is no Xiaomi push service here. */
package com.xiaomi.mipush.sdk;

/** A pushed message: passthrough content and the notification description. */
public class MiPushMessage {
    private String content;
    private String description;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
