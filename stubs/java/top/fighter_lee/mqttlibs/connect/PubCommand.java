/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

/**
 * A message to publish.
 */
public class PubCommand {

    String message;
    int qos;
    String topic;
    boolean retained;

    /** The text to send; it is sent as the bytes of the platform's default charset. */
    public PubCommand setMessage(String message) {
        this.message = message;
        return this;
    }

    public PubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }

    public PubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public PubCommand setRetained(boolean retained) {
        this.retained = retained;
        return this;
    }
}
