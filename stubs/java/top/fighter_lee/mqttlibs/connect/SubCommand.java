/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

/**
 * A topic to subscribe to.
 */
public class SubCommand {

    String topic;
    int qos;

    public SubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }

    public SubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }
}
