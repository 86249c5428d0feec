/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

/**
 * A topic to unsubscribe from.
 */
public class UnsubCommand {

    String topic;

    public UnsubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }
}
