/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.mqttv3;

/**
 * Token of a message delivery, handed to {@link MqttCallback#deliveryComplete}.
 */
public interface IMqttDeliveryToken extends IMqttToken {
}
