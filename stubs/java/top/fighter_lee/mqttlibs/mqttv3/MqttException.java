/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.mqttv3;

/**
 * Thrown when an MQTT action cannot be started (no client, not connected, bad arguments...).
 */
public class MqttException extends Exception {

    public MqttException(String message) {
        super(message);
    }

    public MqttException(Throwable cause) {
        super(cause);
    }
}
