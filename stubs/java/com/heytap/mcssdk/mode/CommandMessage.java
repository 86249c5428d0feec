/* Stand-in for the OPPO (HeyTap) push SDK (com.heytap.mcssdk), not served by any registry here:
   only the members this app calls, written from its callers. There is no HeyTap push service
   here to send messages. */
package com.heytap.mcssdk.mode;

/** The result of a push command (registration and the like). */
public class CommandMessage {
}
