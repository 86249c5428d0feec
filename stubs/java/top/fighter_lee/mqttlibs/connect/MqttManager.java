/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import top.fighter_lee.mqttlibs.mqttv3.IMqttActionListener;
import top.fighter_lee.mqttlibs.mqttv3.IMqttDeliveryToken;
import top.fighter_lee.mqttlibs.mqttv3.MqttCallback;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;
import top.fighter_lee.mqttlibs.mqttv3.MqttMessage;

/**
 * The app's single MQTT client. Action results reach the {@link IMqttActionListener}s on the
 * main thread; connection loss and incoming messages reach the registered {@link MqttCallback}
 * on the client's own thread.
 */
public class MqttManager {

    private static MqttManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private MqttAsyncClient mClient;
    private MqttCallback mMessageListener;

    private MqttManager() {
    }

    public static synchronized MqttManager getInstance() {
        if (sInstance == null) {
            sInstance = new MqttManager();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether the client is connected now. */
    public synchronized boolean isConneect() {
        return mClient != null && mClient.isConnected();
    }

    /**
     * Connects to tcp://server:port with a new client (an earlier client is closed first).
     * The outcome reaches the listener.
     */
    public synchronized void connect(ConnectCommand command, IMqttActionListener listener) throws MqttException {
        closeClient();
        try {
            mClient = new MqttAsyncClient(command.serverUri(), command.clientId, new MemoryPersistence());
            mClient.setCallback(new CallbackBridge(mMessageListener));
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(command.cleanSession);
            options.setKeepAliveInterval(command.keepAlive);
            options.setConnectionTimeout(command.timeout);
            if (command.userName != null) {
                options.setUserName(command.userName);
            }
            if (command.password != null) {
                options.setPassword(command.password.toCharArray());
            }
            mClient.connect(options, null, new ListenerBridge(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException | IllegalArgumentException e) {
            throw new MqttException(e);
        }
    }

    private void closeClient() {
        if (mClient == null) {
            return;
        }
        try {
            if (mClient.isConnected()) {
                mClient.disconnectForcibly();
            }
            mClient.close();
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            // The old client is dropped either way.
        }
        mClient = null;
    }

    private IMqttAsyncClient connectedClient() throws MqttException {
        if (mClient == null) {
            throw new MqttException("MQTT client has not connected");
        }
        return mClient;
    }

    public synchronized void disConnect(DisconnectCommand command, IMqttActionListener listener) throws MqttException {
        try {
            connectedClient().disconnect(command.quiesceTimeout, null, new ListenerBridge(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public synchronized void pub(PubCommand command, IMqttActionListener listener) throws MqttException {
        byte[] payload = command.message == null ? new byte[0] : command.message.getBytes();
        try {
            connectedClient().publish(command.topic, payload, command.qos, command.retained, null,
                    new ListenerBridge(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException | IllegalArgumentException e) {
            throw new MqttException(e);
        }
    }

    public synchronized void sub(SubCommand command, IMqttActionListener listener) throws MqttException {
        try {
            connectedClient().subscribe(command.topic, command.qos, null, new ListenerBridge(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException | IllegalArgumentException e) {
            throw new MqttException(e);
        }
    }

    public synchronized void unSub(UnsubCommand command, IMqttActionListener listener) throws MqttException {
        try {
            connectedClient().unsubscribe(command.topic, null, new ListenerBridge(listener));
        } catch (org.eclipse.paho.client.mqttv3.MqttException | IllegalArgumentException e) {
            throw new MqttException(e);
        }
    }

    /** Sets the receiver of connection loss and incoming messages, for this and later clients. */
    public synchronized void registerMessageListener(MqttCallback callback) {
        mMessageListener = callback;
        if (mClient != null) {
            mClient.setCallback(new CallbackBridge(callback));
        }
    }

    /** Our token, wrapping Paho's. */
    private static final class Token implements IMqttDeliveryToken {
        final org.eclipse.paho.client.mqttv3.IMqttToken token;

        Token(org.eclipse.paho.client.mqttv3.IMqttToken token) {
            this.token = token;
        }
    }

    /** Passes Paho's action results to our listener on the main thread. */
    private final class ListenerBridge implements org.eclipse.paho.client.mqttv3.IMqttActionListener {
        private final IMqttActionListener mListener;

        ListenerBridge(IMqttActionListener listener) {
            mListener = listener;
        }

        @Override
        public void onSuccess(final org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken) {
            if (mListener != null) {
                mMainHandler.post(() -> mListener.onSuccess(new Token(asyncActionToken)));
            }
        }

        @Override
        public void onFailure(final org.eclipse.paho.client.mqttv3.IMqttToken asyncActionToken, final Throwable exception) {
            if (mListener != null) {
                mMainHandler.post(() -> mListener.onFailure(new Token(asyncActionToken), exception));
            }
        }
    }

    /** Passes Paho's connection events and messages to our callback. */
    private static final class CallbackBridge implements org.eclipse.paho.client.mqttv3.MqttCallback {
        private final MqttCallback mCallback;

        CallbackBridge(MqttCallback callback) {
            mCallback = callback;
        }

        @Override
        public void connectionLost(Throwable cause) {
            if (mCallback != null) {
                mCallback.connectionLost(cause);
            }
        }

        @Override
        public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
            if (mCallback != null) {
                mCallback.messageArrived(topic, new MqttMessage(message.getPayload()));
            }
        }

        @Override
        public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
            if (mCallback != null) {
                mCallback.deliveryComplete(new Token(token));
            }
        }
    }
}
