/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), not served by any registry here: only
   the members this app calls, written from its callers. There is no Xiaomi push service here. */
package com.xiaomi.mipush.sdk;

/** The result of a push command such as {@link MiPushClient#COMMAND_REGISTER}. */
public class MiPushCommandMessage {
    private String command;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }
}
