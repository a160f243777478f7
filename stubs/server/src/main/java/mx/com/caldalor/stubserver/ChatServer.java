// Stands in for the chat's socket.io server.
package mx.com.caldalor.stubserver;

final class ChatServer {
    static ChatServer start(Store store) {
        return null;
    }

    int port() {
        return 0;
    }

    void stop() {
    }
}
