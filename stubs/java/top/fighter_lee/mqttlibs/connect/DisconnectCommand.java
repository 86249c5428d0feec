/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

/**
 * Parameters of a disconnect.
 */
public class DisconnectCommand {

    long quiesceTimeout = 30000;

    /** Time in milliseconds allowed for work in progress to finish before the connection closes. */
    public DisconnectCommand setQuiesceTimeout(int quiesceTimeout) {
        this.quiesceTimeout = quiesceTimeout;
        return this;
    }
}
