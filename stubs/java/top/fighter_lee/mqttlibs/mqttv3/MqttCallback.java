/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.mqttv3;

/**
 * Receives connection events and incoming messages. The calls come on the MQTT client's own
 * thread, not the main thread.
 */
public interface MqttCallback {

    /** The connection to the server was lost. */
    void connectionLost(Throwable cause);

    /** A message arrived on a subscribed topic. */
    void messageArrived(String topic, MqttMessage message) throws Exception;

    /** A published message has been delivered. */
    void deliveryComplete(IMqttDeliveryToken token);
}
