// Stands in for the chat's socket.io server (on netty-socketio): conversations between candidates and recruiters, their messages and read state.
package mx.com.caldalor.stubserver;

import static mx.com.caldalor.stubserver.Http.GSON;
import static mx.com.caldalor.stubserver.Http.num;
import static mx.com.caldalor.stubserver.Http.obj;
import static mx.com.caldalor.stubserver.Http.str;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ChatServer {
    private final SocketIOServer server;
    private final Store store;
    private final int port;
    private final List<JsonObject> conversations;

    private ChatServer(Store store, int port) {
        this.store = store;
        this.port = port;
        this.conversations = store.conversations;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("storeUser", Map.class, (client, data, ack) -> client.joinRoom(String.valueOf(data.get("userId"))));
        server.addEventListener("typing", Map.class, (client, data, ack) ->
                server.getRoomOperations(String.valueOf(data.get("to"))).sendEvent("typing", data));
        server.addEventListener("loadConversations", Map.class, (client, data, ack) -> loadConversations(client, json(data)));
        server.addEventListener("loadConversation", Map.class, (client, data, ack) -> loadConversation(client, json(data)));
        server.addEventListener("publishMessage", Map.class, (client, data, ack) -> publish(client, json(data)));
        server.addEventListener("deleteConversation", Map.class, (client, data, ack) -> delete(client, json(data)));
    }

    /** Starts the chat on a free port of this machine; null when it cannot start. */
    static ChatServer start(Store store) {
        try (ServerSocket probe = new ServerSocket(0)) {
            int port = probe.getLocalPort();
            probe.close();
            ChatServer chat = new ChatServer(store, port);
            chat.server.start();
            return chat;
        } catch (IOException | RuntimeException e) {
            System.err.println("[local server] chat not started: " + e);
            return null;
        }
    }

    int port() {
        return port;
    }

    void stop() {
        server.stop();
    }

    /** loadConversations {userId, token, top, sinceId}: the user's conversations, newest first. */
    private void loadConversations(SocketIOClient client, JsonObject data) {
        synchronized (store) {
            String user = user(client, data, "conversationsError");
            if (user == null) return;
            List<JsonObject> mine = new ArrayList<>();
            for (int i = conversations.size() - 1; i >= 0; i--) {
                if (str(conversations.get(i), "candidate").equals(user)) mine.add(conversations.get(i));
            }
            mine.sort((a, b) -> last(b).compareTo(last(a)));
            int start = 0;
            for (int i = 0; i < mine.size(); i++) if (str(mine.get(i), "conversationid").equals(str(data, "sinceId"))) start = i + 1;
            int top = num(data, "top") > 0 ? num(data, "top") : 20;
            JsonArray items = new JsonArray();
            mine.subList(Math.min(start, mine.size()), Math.min(mine.size(), start + top)).forEach(c -> items.add(view(store, c, false)));
            int unread = mine.stream().mapToInt(this::unread).sum();
            JsonObject list = new JsonObject();
            list.add("items", items);
            list.add("pager", obj("unread", unread, "next_conversation", start + top < mine.size(),
                    "since_id", items.isEmpty() ? "" : str(items.get(items.size() - 1).getAsJsonObject(), "conversationid")));
            JsonObject out = auth(data);
            out.add("conversations", list);
            send(client, "conversations", out);
        }
    }

    /** loadConversation {userId, token, id}: one conversation with its messages; they become read. */
    private void loadConversation(SocketIOClient client, JsonObject data) {
        synchronized (store) {
            String user = user(client, data, "conversationsError");
            if (user == null) return;
            JsonObject c = find(user, str(data, "id"));
            if (c == null) {
                send(client, "conversationsError", obj("error", obj("code", "CHAT-404", "description", "La conversación no existe")));
                return;
            }
            c.getAsJsonArray("messages").forEach(m -> {
                if (!str(m.getAsJsonObject(), "from").equals(user)) m.getAsJsonObject().addProperty("read", true);
            });
            JsonObject out = auth(data);
            out.add("conversation", view(store, c, true));
            send(client, "conversation", out);
        }
    }

    /** publishMessage {userId, to, toName, token, id, message}: stores the message and tells the recipient. */
    private void publish(SocketIOClient client, JsonObject data) {
        synchronized (store) {
            String user = user(client, data, "conversationsError");
            if (user == null) return;
            JsonObject c = find(user, str(data, "id"));
            if (c == null || str(data, "message").trim().isEmpty()) {
                send(client, "conversationsError", obj("error", obj("code", "CHAT-400", "description", "No se pudo enviar el mensaje")));
                return;
            }
            c.getAsJsonArray("messages").add(obj("id", UUID.randomUUID().toString(), "from", user, "message", str(data, "message"),
                    "date", LocalDateTime.now().format(Store.MINUTE), "at", LocalDateTime.now().toString(), "read", false));
            JsonObject out = auth(data);
            out.add("conversation", view(store, c, true));
            send(client, "messagePublished", out);
            server.getRoomOperations(str(c, "recruiter")).sendEvent("notifyNewMessage", str(c, "conversationid"));
        }
    }

    /** deleteConversation {userId, token, conversations: [ids]}: removes them (deleteSuccess) or deleteError when one is not the user's. */
    private void delete(SocketIOClient client, JsonObject data) {
        synchronized (store) {
            String user = user(client, data, "deleteError");
            if (user == null) return;
            List<JsonObject> gone = new ArrayList<>();
            JsonElement ids = data.get("conversations");
            if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(id -> gone.add(find(user, id.getAsString())));
            if (gone.isEmpty() || gone.contains(null)) {
                send(client, "deleteError", obj("error", obj("code", "CHAT-404", "description", "La conversación no existe")));
                return;
            }
            conversations.removeAll(gone);
            JsonObject out = auth(data);
            out.add("conversations", ids);
            send(client, "deleteSuccess", out);
        }
    }

    /** The user of the payload's token, or null after sending the error event (code "403-1"). */
    private String user(SocketIOClient client, JsonObject data, String errorEvent) {
        String user = store.user(str(data, "token"));
        if (user == null || !user.equals(str(data, "userId"))) {
            send(client, errorEvent, obj("error", obj("code", "403-1", "description", "La sesión expiró")));
            return null;
        }
        return user;
    }

    private JsonObject find(String user, String id) {
        return conversations.stream().filter(c -> str(c, "candidate").equals(user) && str(c, "conversationid").equals(id)).findFirst().orElse(null);
    }

    /** A conversation as the app reads it, from the candidate's side; with its messages when asked. */
    static JsonObject view(Store store, JsonObject c, boolean withMessages) {
        JsonObject account = store.accounts.get(str(c, "candidate"));
        String candidateName = (str(account, "first") + " " + str(account, "last")).trim();
        String company = str(store.companies.get(str(c, "recruiter")), "name");
        String recruiterName = str(c, "recruitername") + (company.isEmpty() ? "" : " (" + company + ")");
        JsonArray messages = c.getAsJsonArray("messages");
        JsonObject lastMessage = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1).getAsJsonObject();
        JsonObject o = obj("conversationid", str(c, "conversationid"), "datecreated", messages.isEmpty() ? "" : str(messages.get(0).getAsJsonObject(), "date"),
                "datelastmessage", str(lastMessage, "date"), "datefinalized", "", "finalized", false, "from", str(c, "recruiter"),
                "fromname", recruiterName, "to", str(c, "candidate"), "toname", candidateName, "resumeid", str(c, "resumeid"),
                "tags", str(c, "tags"), "unreadmessage", store.unread(c), "lastmessage", str(lastMessage, "message"), "fromactive", true);
        if (withMessages) {
            JsonArray items = new JsonArray();
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                boolean mine = str(m, "from").equals(str(c, "candidate"));
                items.add(obj("id", str(m, "id"), "conversationid", str(c, "conversationid"), "date", str(m, "date"), "from", str(m, "from"),
                        "fromname", mine ? candidateName : recruiterName, "message", str(m, "message"), "sender", mine ? "candidate" : "recruiter",
                        "to", mine ? str(c, "recruiter") : str(c, "candidate"), "toname", mine ? recruiterName : candidateName, "type", mine ? "candidate" : "recruiter"));
            }
            JsonObject list = new JsonObject();
            list.add("items", items);
            list.add("pager", obj("next_message", false, "since_id", ""));
            o.add("messages", list);
        }
        return o;
    }

    private int unread(JsonObject c) {
        return store.unread(c);
    }

    static String last(JsonObject c) {
        JsonArray m = c.getAsJsonArray("messages");
        if (m.isEmpty()) return "";
        return str(m.get(m.size() - 1).getAsJsonObject(), "at");
    }

    private static JsonObject auth(JsonObject data) {
        JsonObject o = new JsonObject();
        o.add("authentication", obj("token", str(data, "token"), "age", 0, "idletime", 3600, "url", ""));
        return o;
    }

    private static JsonObject json(Map<?, ?> data) {
        return GSON.toJsonTree(data).getAsJsonObject();
    }

    private static void send(SocketIOClient client, String event, JsonObject body) {
        client.sendEvent(event, GSON.fromJson(body, Map.class));
    }
}
