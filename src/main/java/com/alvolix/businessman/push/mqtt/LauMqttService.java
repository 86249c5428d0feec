package com.alvolix.businessman.push.mqtt;

import com.alvolix.businessman.core.MqttService;

/**
 * MQTT keep-alive service. PushEngine.startMqttService starts it and schedules a repeating alarm
 * (PendingIntent.getService with request code 1) that starts it again; logout cancels that alarm
 * with the same request code. Each start reconnects only when the link is down, as MqttService
 * does.
 */
public class LauMqttService extends MqttService {
}
