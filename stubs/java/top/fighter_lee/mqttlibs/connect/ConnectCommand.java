/* Stand-in for mqttlibs (top.fighter_lee.mqttlibs), not served by any registry here: only the
   members this app calls, written from its callers. It hands on to the served Eclipse Paho client
   (org.eclipse.paho.client.mqttv3). */
package top.fighter_lee.mqttlibs.connect;

/**
 * Parameters of a connection. The server is a host name; the client connects to
 * tcp://server:port.
 */
public class ConnectCommand {

    String clientId;
    String server;
    int port = 1883;
    String userName;
    String password;
    int keepAlive = 60;
    int timeout = 30;
    boolean cleanSession = true;

    public ConnectCommand setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    /** Host name or address of the broker, without scheme or port. */
    public ConnectCommand setServer(String server) {
        this.server = server;
        return this;
    }

    public ConnectCommand setPort(int port) {
        this.port = port;
        return this;
    }

    public ConnectCommand setUserNameAndPassword(String userName, String password) {
        this.userName = userName;
        this.password = password;
        return this;
    }

    /** Keep-alive interval in seconds. */
    public ConnectCommand setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    /** Connection timeout in seconds. */
    public ConnectCommand setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /** With false the broker keeps the session (subscriptions, queued messages) across reconnects. */
    public ConnectCommand setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
        return this;
    }

    String serverUri() {
        return "tcp://" + server + ":" + port;
    }
}
