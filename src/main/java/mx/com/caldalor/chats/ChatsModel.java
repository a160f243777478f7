/*
 * Fetches a user's conversations and their messages from the conversation endpoint, sends and
 * deletes conversations, and keeps a local copy in two tables: ChatsList holds one summary row per
 * conversation and Chats holds the individual messages. Every network method first reads the user
 * token, and without one it returns code TKE without making a request. Server errors are mapped to
 * short result codes, and the final code is always turned into display text through
 * Tools.findResultMessage just before returning. The show and count methods read only the local
 * tables, so they return whatever the last successful first-page fetch or send stored there.
 */
package mx.com.caldalor.chats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Requests;
import mx.com.caldalor.requests.Requests.ReqResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ChatsModel {

    /**
     * Carries one page of conversation summaries back to the caller. ResultCode starts as SUC, so
     * a success path never has to set it and only failures overwrite it.
     */
    public static class ChatsResult {
        private boolean ViewMore = false;
        private int Unread = 0;
        private String ResultCode = "SUC";
        private String ResultMessage = "";
        private ArrayList<Chat> _Chats = new ArrayList<>();

        public void setViewMore(boolean ViewMore) {
            this.ViewMore = ViewMore;
        }

        public boolean getViewMore() {
            return ViewMore;
        }

        public void setUnreadCount(int Unread) {
            this.Unread = Unread;
        }

        public int getUnreadCount() {
            return Unread;
        }

        public void setResultCode(String resultCode) {
            this.ResultCode = resultCode;
        }

        public String getResultCode() {
            return ResultCode;
        }

        public void setResultMessage(String errorDescrip) {
            this.ResultMessage = errorDescrip;
        }

        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * Appends rather than replaces. getChats passes null here on SUM-311, so the list can hold
         * a single null element.
         */
        public void setChats(Chat nots) {
            this._Chats.add(nots);
        }

        /**
         * Returns the live list, not a copy, so changes made by the caller show up in this result.
         */
        public ArrayList<Chat> getChats() {
            return _Chats;
        }
    }

    /**
     * Carries one page of messages for a single conversation, along with its finalized flag. Like
     * ChatsResult, it defaults to SUC.
     */
    public static class DetailsResult {
        private boolean ViewMore = false;
        private boolean Finalized = false;
        private String ResultCode = "SUC";
        private String ResultMessage = "";
        private ArrayList<ChatDetail> Details = new ArrayList<>(0);

        public void setViewMore(boolean ViewMore) {
            this.ViewMore = ViewMore;
        }

        public boolean getViewMore() {
            return ViewMore;
        }

        public void setFinalized(boolean Finalized) {
            this.Finalized = Finalized;
        }

        public boolean getFinalized() {
            return Finalized;
        }

        public void setResultCode(String resultCode) {
            this.ResultCode = resultCode;
        }

        public String getResultCode() {
            return ResultCode;
        }

        public void setResultMessage(String errorDescrip) {
            this.ResultMessage = errorDescrip;
        }

        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * Appends one message, keeping the order in which the server listed them.
         */
        public void setDetails(ChatDetail not) {
            this.Details.add(not);
        }

        public ArrayList<ChatDetail> getDetails() {
            return Details;
        }
    }

    /**
     * Codes TKE (no token or SUM-32/33), NOC (SUM-311), CGE (any exception, or an error status
     * without an error code) and the server's own code for other errors. A status of zero or
     * below gives the raw response text as the code.
     */
    public ChatsResult getChats(Context contexto, String loginId, String top, String sinceId) {
        String token = Tools.getUserToken(contexto);
        ChatsResult res = new ChatsResult();
        if (!Tools.isNullOrEmpty(token)) {
            // Only a first-page request, meaning no sinceId, replaces the cached list. Paging back
            // returns older conversations without writing them, so the cache keeps only the newest
            // page.
            boolean saveInDb = true;
            TreeMap<String, String>  args = new TreeMap<>();
            args.put("top", top);
            args.put("token", token);
            // With a sinceId the request asks for the items before that id, using direction
            // "back".
            if (!Tools.isNullOrEmpty(sinceId)) {
                args.put("direction", "back");
                args.put("sinceid", sinceId);
                saveInDb = false;
            }
            try {
                ReqResult result = new Requests(contexto).Get(args, "sum/v2_0/conversation/", "", "");
                String response = result.getResponse();
                // Both 200 and 201 count as success. Any other positive status falls to the error
                // branch.
                if (result.getStatusCode() == HttpURLConnection.HTTP_OK || result.getStatusCode() == HttpURLConnection.HTTP_CREATED) {
                    JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                    // The success body nests as response.conversations, holding an items array and
                    // a pager object. pager.next_conversation becomes ViewMore and pager.unread
                    // becomes the unread total.
                    jsonObj = jsonObj.getJSONObject("response").getJSONObject("conversations");
                    JSONArray chatsArr = jsonObj.getJSONArray("items");
                    res.setViewMore(jsonObj.getJSONObject("pager").getBoolean("next_conversation"));
                    res.setUnreadCount(jsonObj.getJSONObject("pager").getInt("unread"));
                    DbAdapter ABD = null;
                    if (saveInDb) {
                        // Called with no ids, delChatsFromDB passes a null condition with no
                        // LoginId filter to borrar on ChatsList, and it does this before any row
                        // is inserted.
                        delChatsFromDB(contexto);
                        ABD = new DbAdapter(contexto);
                    }
                    for (int i=0; i < chatsArr.length(); i++) {
                        JSONObject jsonChat = chatsArr.getJSONObject(i);
                        Chat chat = new Chat();
                        chat.setMongoId(jsonChat.getString("conversationid"));
                        chat.setFrom(jsonChat.getString("from"));
                        chat.setCompanyName(jsonChat.getString("fromname"));
                        chat.setLastMessage(jsonChat.getString("lastmessage"));
                        chat.setLastMessageDate(jsonChat.getString("datelastmessage"));
                        chat.setFinalized(jsonChat.getBoolean("finalized"));
                        // An empty or missing-value datefinalized is stored as an empty string
                        // rather than the raw value.
                        chat.setFinalizedDate( Tools.isNullOrEmpty( jsonChat.getString("datefinalized") ) ? "" : jsonChat.getString("datefinalized")  );
                        chat.setUnreadMessages(jsonChat.getInt("unreadmessage"));
                        // Rows are tagged with the loginId passed in here. showChats and the count
                        // methods filter on the loginID preference instead, so the two must match
                        // for the rows to be found again.
                        chat.setLoginId(loginId);
                        if (saveInDb) {
                            // One adapter stays open for the whole loop. If a later item fails to
                            // parse, the rows already inserted stay in the table and the exception
                            // leads to CGE.
                            ABD.insertar(chatValues(chat), "ChatsList");
                        }
                        res.setChats(chat);
                    } // fin for..
                    if (saveInDb) {
                        ABD.close();
                    }
                } else if (result.getStatusCode() > 0){
                    // CGE is the fallback when the body has no usable error entry.
                    res.setResultCode("CGE");
                    // This substring test also matches "errors". If the body contains only an
                    // "error" key, getJSONArray throws and the catch below leaves the code as CGE.
                    if (response.contains("error")) {
                        JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                        JSONArray errors = jsonObj.getJSONArray("errors");
                        if (errors.length() > 0) {
                            JSONObject error = errors.getJSONObject(0);
                            String errorCode = error.get("code").toString();
                            if (errorCode.equals("SUM-311")) {
                                // SUM-311 (code NOC) adds a null entry to the result and empties
                                // both cache tables through delAllChatsFromDB.
                                res.setChats(null);
                                errorCode = "NOC";
                                delAllChatsFromDB(contexto);
                            } else if (errorCode.equals("SUM-32")  || errorCode.equals("SUM-33")) {
                                errorCode = "TKE";
                            }
                            res.setResultCode(errorCode);
                            res.setResultMessage( Tools.findResultMessage(errorCode, contexto) );
                        }
                    }
                } else {
                    res.setResultCode(result.getResponse());
                }
            } catch (Exception e) {
                // Any exception ends as CGE, including a missing JSON key, a cast failure when the
                // body is not an object, or an exception from the request itself.
                res.setResultCode("CGE");
            }
        } else {
            res.setResultCode("TKE");
        }
        // The message is looked up from the final code, so the TKE path and the raw-status path
        // also get text.
        res.setResultMessage(Tools.findResultMessage(res.getResultCode(), contexto));
        return res;
    }

    public DetailsResult getDetails(Context contexto, String chatId, String top) {
        String token = Tools.getUserToken(contexto);
        DetailsResult res = new DetailsResult();
        if (!Tools.isNullOrEmpty(token)) {
            Map<String, String> args = new TreeMap<>();
            args.put("token", token);
            // Concatenating with an empty string turns a null top into the text "null".
            args.put("top", "" + top);
            // The chat id goes in the argument next to the endpoint path, which addresses a single
            // conversation instead of the list.
            ReqResult result = new Requests(contexto).Get(args, "sum/v2_0/conversation/", chatId, "");
            if (result.getStatusCode() == HttpURLConnection.HTTP_OK || result.getStatusCode() == HttpURLConnection.HTTP_CREATED) {
                // The cached messages for this chat are removed as soon as the status is 200 or
                // 201, before parsing. If parsing then fails, the chat has no cached messages and
                // the result is CGE.
                delDetailsFromDB(contexto, chatId);
            }
            // This replaces res with the parsed result, and the stored messages are inserted there
            // because saveMessages is true.
            res = processRequestResult(contexto, result, true);
        } else {
            res.setResultCode("TKE");
        }
        res.setResultMessage(Tools.findResultMessage(res.getResultCode(), contexto));
        return res;
    }

    /**
     * Loads older messages before sinceid. The direction is sent as an empty string here, unlike
     * the "back" used by getChats, and the results are never cached because saveMessages is false.
     */
    public DetailsResult getPreviousMessages(Context contexto, String chatId, String sinceid, String top) {
        String token = Tools.getUserToken(contexto);
        DetailsResult res = new DetailsResult();
        if (!Tools.isNullOrEmpty(token)) {
            Map<String, String> args = new TreeMap<>();
            args.put("direction", "");
            args.put("sinceid", sinceid);
            args.put("token", token);
            args.put("top", top);
            // As in getDetails, this call sits outside any try block, so an exception thrown by
            // Get reaches the caller. Only parsing errors are caught, inside processRequestResult.
            ReqResult result = new Requests(contexto).Get(args, "sum/v2_0/conversation/", chatId, "");
            res = processRequestResult(contexto, result, false);
        } else {
            res.setResultCode("TKE");
        }
        res.setResultMessage(Tools.findResultMessage(res.getResultCode(), contexto));
        return res;
    }

    public ArrayList<Chat> showChats(Context contexto) {
        DbAdapter abd = new DbAdapter(contexto);
        // The cursor reads columns by position, so these indices must follow the order of this
        // column array. FinalizedDate and LoginId are not read back.
        Cursor cursor = abd.select("ChatsList", new String[] {"ChatId", "MessageFrom", "MessageFromCompany",
                "LastMessage", "LastMessageDate", "Finalized", "UnreadMessages"}, "LoginId=?", new String[] {Tools.getPreferenceString("loginID", contexto)}, null, null, null, null);
        ArrayList<Chat> chats = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Chat chat = new Chat();
                chat.setMongoId( cursor.getString(0) );
                chat.setFrom( cursor.getString(1) );
                chat.setCompanyName( cursor.getString(2) );
                chat.setLastMessage( cursor.getString(3) );
                chat.setLastMessageDate( cursor.getString(4) );
                // chatValues writes Finalized as a boolean, which SQLite keeps as 1 or 0, so the
                // text "1" means finalized.
                chat.setFinalized( cursor.getString(5).equals("1") ? true : false);
                chat.setUnreadMessages( cursor.getInt(6) );
                chats.add(chat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        abd.close();
        return chats;
    }

    public ArrayList<ChatDetail> showDetails(Context contexto, String chatId, String top) {
        DbAdapter abd = new DbAdapter(contexto);
        // Takes the newest top rows by descending MessageId. For example, with messages 1 to 10
        // and top "3", the rows come back as 10, 9, 8.
        Cursor cursor = abd.select("Chats", new String[] {"MessageDate", "Message", "MessageType", "MessageId"}, "ChatId=?", new String[]{chatId}, null, null,  "MessageId DESC ", top);
        ArrayList<ChatDetail> details = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ChatDetail detail = new ChatDetail();
                detail.setMessageDate(cursor.getString(0));
                detail.setMessage( cursor.getString(1) );
                detail.setFromType( cursor.getString(2) );
                detail.setMongoId( cursor.getString(3) );
                details.add(detail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        abd.close();
        // Reversing puts them oldest first for display, so the example above becomes 8, 9, 10.
        // ChatId is not set on these details.
        Collections.reverse(details);
        return details;
    }

    public ChatsResult deleteChats(Context contexto, Object... chatsIds) {
        ChatsResult res = new ChatsResult();
        String token = Tools.getUserToken(contexto);
        String android_id = Tools.getAndroidID(contexto);
        // Each id is serialised into one JSON array, which is sent as the messages argument.
        JSONArray jsonChats = new JSONArray( Arrays.asList(chatsIds) );
        if (!Tools.isNullOrEmpty(token)) {
            Map<String, String> args = new TreeMap<>();
            args.put("deviceuniqueid", android_id);
            args.put("messages", jsonChats.toString());
            args.put("token", token);
            Requests req = new Requests(contexto);
            // An empty ReqResult stands in before the call, so the finally block has an object to
            // read even when Delete throws.
            ReqResult rs = req.new ReqResult();
            try {
                rs = req.Delete(args, "sum/v2_0/conversation/", "");
                // Here 200 or 202 count as success, not 201. The local tables are not touched.
                // delChatsFromDB and delDetailsFromDB take the same ids as Strings.
                if (rs.getStatusCode() == HttpURLConnection.HTTP_OK || rs.getStatusCode() == HttpURLConnection.HTTP_ACCEPTED) {
                    res.setResultCode("SUC");
                } else if (rs.getStatusCode() > 0) {
                    if (rs.getResponse().contains("error")) {
                        JSONObject jsonObj = (JSONObject) new JSONTokener(rs.getResponse()).nextValue();
                        JSONArray errors = jsonObj.getJSONArray("errors");
                        // There is no length check here, so an empty errors array throws and the
                        // catch turns the result into UNV.
                        String errorCode = errors.getJSONObject(0).get("code").toString();
                        if (errorCode.equals("SUM-32")  || errorCode.equals("SUM-33")) {
                            errorCode = "TKE";
                        } else if (errorCode.equals("403-1")) {
                            // 403-1 maps to EXP. This mapping exists only for deletion.
                            errorCode = "EXP";
                        }
                        res.setResultCode(errorCode);
                    } else {
                        // A positive error status with no "error" text in the body gives CDE.
                        res.setResultCode("CDE");
                    }
                } else {
                    res.setResultCode( rs.getResponse() );
                }
            } catch (Exception e) {
                // Failures here report UNV rather than the CGE that the other methods use.
                res.setResultCode("UNV");
            } finally {
                // A refreshed token in any response, successful or not, is stored with an empty
                // login id.
                if(rs.getResponse().contains("authentication_token")) {
                    CandidatesModel.updateToken( rs.getResponse(), "", contexto);
                }
            }
        } else {
            res.setResultCode("TKE"); // Solo cubre casos cuando token es nulo sin intentar WS
        }
        res.setResultMessage( Tools.findResultMessage(res.getResultCode(), contexto) );
        return res;
    }

    public DetailsResult sendMessage(Context contexto, String message, String to, String toName, String top) {
        String token = Tools.getUserToken(contexto);
        DetailsResult res = new DetailsResult();
        if (!Tools.isNullOrEmpty(token)) {
            Map<String, String> args = new TreeMap<>();
            args.put("sender", Tools.getChatSender());
            args.put("to", to);
            args.put("token", token);
            args.put("toname", toName);
            args.put("top", top);
            try {
                Map<String, String> msg = new TreeMap<>();
                msg.put("message", message);
                // Gson serialises the text as {"message": ...} with JSON escaping, and that string
                // is sent as the updater argument.
                String updater = new Gson().toJson(msg);
                args.put("updater", updater);
                ReqResult result = new Requests(contexto).Post(args, "sum/v2_0/conversation/", "", true);
                String response = result.getResponse();
                if (result.getStatusCode() == HttpURLConnection.HTTP_OK || result.getStatusCode() == HttpURLConnection.HTTP_CREATED) {
                    JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                    // Only the first conversation in items is read. An empty array throws, which
                    // ends as CGE.
                    JSONObject conversation = jsonObj.getJSONObject("response").getJSONObject("conversations").getJSONArray("items").getJSONObject(0);
                    res.setViewMore( conversation.getJSONObject("messages").getJSONObject("pager").getBoolean("next_message") );
                    res.setFinalized( conversation.getBoolean("finalized") );
                    JSONArray chatsArr = conversation.getJSONObject("messages").getJSONArray("items");
                    DbAdapter ABD = new DbAdapter(contexto);
                    for (int i=0; i < chatsArr.length(); i++ ) {
                        ChatDetail cd = new ChatDetail();
                        JSONObject jsonChat = chatsArr.getJSONObject(i);
                        cd.setMongoId(jsonChat.getString("id"));
                        cd.setChatId(jsonChat.getString("conversationid"));
                        cd.setFromType(jsonChat.getString("type"));
                        cd.setMessageDate(jsonChat.getString("date"));
                        cd.setMessage(jsonChat.getString("message"));
                        // The returned messages are added to Chats without deleting earlier rows
                        // for the chat. ChatsList is not updated.
                        ABD.insertar(chatDetailValues(cd), "Chats");
                        res.setDetails(cd);
                    }
                    ABD.close();
                } else if (result.getStatusCode() > 0) {
                    // This branch checks for "errors", while the other methods check for "error".
                    // A body without it, or with an empty list, becomes CSE.
                    res.setResultCode("CSE");
                    if (response.contains("errors")) {
                        JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                        JSONArray errors = jsonObj.getJSONArray("errors");
                        if (errors.length() > 0) {
                            JSONObject error = errors.getJSONObject(0);
                            String errorCode = error.get("code").toString();
                            if (errorCode.equals("SUM-318")) {
                                // SUM-318 becomes CHF. The check that follows cannot match after
                                // this rename, so each code maps at most once.
                                errorCode = "CHF";
                            }
                            if (errorCode.equals("SUM-32")  || errorCode.equals("SUM-33")) {
                                errorCode = "TKE";
                            }
                            res.setResultCode(errorCode);
                        }
                    } else {
                        res.setResultCode("CSE");
                    }
                } else {
                    res.setResultCode( result.getResponse() );
                }
                // The token check runs after every status, including success, and uses the stored
                // login id. If updateToken throws, the catch replaces the code with CGE, even
                // after a successful send.
                if (response.contains("authentication_token")) {
                    CandidatesModel.updateToken(response, Tools.getLoginId(contexto), contexto);
                }
            } catch (Exception e) {
                res.setResultCode("CGE");
            }
        } else {
            res.setResultCode("TKE");
        }
        res.setResultMessage( Tools.findResultMessage(res.getResultCode(), contexto) );
        return res;
    }

    private ContentValues chatValues(Chat chat) {
        // Empty or null text fields are left out of the row, so the insert leaves those columns to
        // the table's own defaults.
        ContentValues valores = new ContentValues();
        if (chat.getMongoId() !=null && !chat.getMongoId().isEmpty() ) {
            valores.put("ChatId", chat.getMongoId());
        }
        if (!Tools.isNullOrEmpty( chat.getCompanyName() )) {
            valores.put("MessageFromCompany", chat.getCompanyName());
        }
        if (!Tools.isNullOrEmpty( chat.getFrom() )) {
            valores.put("MessageFrom", chat.getFrom());
        }
        if (!Tools.isNullOrEmpty( chat.getLastMessage() )) {
            valores.put("LastMessage", chat.getLastMessage());
        }
        if (!Tools.isNullOrEmpty( chat.getLastMessageDate() )) {
            valores.put("LastMessageDate", chat.getLastMessageDate());
        }
        // Finalized, FinalizedDate and UnreadMessages are always written, even when they are empty
        // or zero.
        valores.put("Finalized", chat.getFinalized());
        valores.put("FinalizedDate", chat.getFinalizedDate());
        valores.put("UnreadMessages", chat.getUnreadMessages());
        if (!Tools.isNullOrEmpty( chat.getLoginId() )) {
            valores.put("LoginId", chat.getLoginId());
        }
        return valores;
    }

    private ContentValues chatDetailValues(ChatDetail chatDetail) {
        // Every field is written as is, including nulls, because the server supplies all five for
        // each message.
        ContentValues val = new ContentValues();
            val.put("MessageId", chatDetail.getMongoId());
            val.put("ChatId", chatDetail.getChatId());
            val.put("MessageType",chatDetail.getFromType());
            val.put("MessageDate", chatDetail.getMessageDate());
            val.put("Message", chatDetail.getMessage());
        return val;
    }

    /**
     * Parses the detail response shared by getDetails and getPreviousMessages. It does not set
     * ResultMessage, so both callers look it up afterwards.
     */
    private DetailsResult processRequestResult(Context contexto, ReqResult result, boolean saveMessages) {
        DetailsResult res = new DetailsResult();
        try {
            DbAdapter db = null;
            String response = result.getResponse();
            if (result.getStatusCode() == HttpURLConnection.HTTP_OK || result.getStatusCode() == HttpURLConnection.HTTP_CREATED) {
                JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                // Same shape as in sendMessage: the first conversation item holds messages.items
                // and messages.pager.next_message.
                JSONObject jChat =  jsonObj.getJSONObject("response").getJSONObject("conversations").getJSONArray("items").getJSONObject(0);
                res.setViewMore( jChat.getJSONObject("messages").getJSONObject("pager").getBoolean("next_message")  );
                res.setFinalized( jChat.getBoolean("finalized") );
                JSONArray jDetail = jChat.getJSONObject("messages").getJSONArray("items");
                if (saveMessages) {
                    db = new DbAdapter(contexto);
                }
                for (int i=0; i<jDetail.length(); i++) {
                    ChatDetail cd = new ChatDetail();
                    JSONObject jMsg = jDetail.getJSONObject(i);
                    cd.setMongoId( jMsg.getString("id") );
                    cd.setChatId( jMsg.getString("conversationid") );
                    cd.setFromType( jMsg.getString("type") );
                    cd.setMessageDate(jMsg.getString("date") );
                    cd.setMessage(jMsg.getString("message"));
                    if (db != null) {
                        db.insertar(chatDetailValues(cd) , "Chats");
                    }
                    res.setDetails(cd);
                }
                if (db !=null ) {
                    db.close();
                }
            } else {
                res.setResultCode("CGE");
                // A status of 0 becomes TMO. A negative status takes the error-parsing path, and a
                // body that is not JSON then throws and ends as CGE.
                if (result.getStatusCode() == 0) {
                    res.setResultCode("TMO");
                } else {
                    if (response.contains("error")) {
                        JSONObject jsonObj = (JSONObject) new JSONTokener(response).nextValue();
                        JSONArray errors = jsonObj.getJSONArray("errors");
                        if (errors.length() > 0) {
                            JSONObject error = errors.getJSONObject(0);
                            String errorCode = error.get("code").toString();
                            // SUM-39 and SUM-312 both map to CNF.
                            if (errorCode.equals("SUM-39") || errorCode.equals("SUM-312")) {
                                errorCode = "CNF";
                            } else if (errorCode.equals("SUM-32")  || errorCode.equals("SUM-33")) {
                                errorCode = "TKE";
                            }
                            res.setResultCode(errorCode);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The stack trace is printed and the code is forced to CGE, so a partly parsed result
            // keeps any details added before the failure.
            e.printStackTrace();
            res.setResultCode("CGE");
        }
        return res;
    }

    public void delChatsFromDB(Context contexto, String... chatsIds) {
        String condChats = null;
        String[] condArgs = null;
        boolean allChats = chatsIds.length == 0;
        DbAdapter abd = new DbAdapter(contexto);
        // For example, ids "a" and "b" build "ChatId IN (?,?)", with the array bound as arguments.
        // No ids means a null condition across every login's rows.
        if (!allChats) {
            // One bound placeholder per id
            String Ids = TextUtils.join(",", Collections.nCopies(chatsIds.length, "?"));
            condChats = "ChatId IN (" + Ids + ")";
            condArgs = chatsIds;
        }
        abd.borrar("ChatsList", condChats, condArgs);
        abd.close();
    }

    public void delDetailsFromDB(Context contexto, String... chatsIds) {
        String condMsgs = null;
        String[] condArgs = null;
        boolean allChats = chatsIds.length == 0;
        DbAdapter abd = new DbAdapter(contexto);
        // Same placeholder scheme as delChatsFromDB, but applied to the message table Chats.
        if (!allChats) {
            // One bound placeholder per id
            String Ids = TextUtils.join(",", Collections.nCopies(chatsIds.length, "?"));
            condMsgs = "ChatId IN (" + Ids + ")";
            condArgs = chatsIds;
        }
        abd.borrar("Chats", condMsgs, condArgs);
        abd.close();
    }

    public void delAllChatsFromDB(Context contexto) {
        // Clears summaries first, then messages, both without any id or login filter.
        delChatsFromDB(contexto);
        delDetailsFromDB(contexto);
    }

    public int getUnreadChatsCount(Context contexto) {
        int res;
        Map<String, String> args = new TreeMap<>();
        // The token is not checked here, so an empty or missing token is still sent and a failure
        // simply falls back to the local count.
        args.put("token", Tools.getUserToken(contexto));
        // The callback argument makes the server wrap its JSON in a function call, and the text
        // between the first "(" and the last ")" is parsed below.
        args.put("callback", "callback");
        try {
            ReqResult result = new Requests(contexto).Get(args, "sum/v2_0/conversation/", "", "");
            if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                String jsonp = result.getResponse();
                // For example, callback({...}) yields {...}. With no parentheses, this becomes
                // substring(0, -1), which throws and uses the database count instead.
                String jsonStr = jsonp.substring(jsonp.indexOf("(") + 1, jsonp.lastIndexOf(")") );
                JSONObject jsonObj = (JSONObject) new JSONTokener(jsonStr).nextValue();
                // The count path here is response.pager.unread, not the conversations.pager path
                // used by getChats. Only 200 counts as success.
                res = jsonObj.getJSONObject("response").getJSONObject("pager").getInt("unread");
            } else {
                res = getUnreadChatsCountDB(contexto);
            }
        } catch (Exception e) {
            res = getUnreadChatsCountDB(contexto);
            e.printStackTrace();
        }
        return res;
    }

    public int getUnreadChatsCountDB(Context contexto) {
        int count =0;
        DbAdapter abd = new DbAdapter(contexto);
        // Counts conversations that have at least one unread message, not the messages themselves.
        // For example, cached unread values 0, 2 and 5 give 2.
        String query = "SELECT COUNT(*) FROM ChatsList WHERE UnreadMessages > ? AND LoginId= ?";
        Cursor cursor = abd.select(query, new String[] {"0", Tools.getPreferenceString("loginID", contexto)});
        if ( cursor.moveToFirst() ) {
            count = cursor.getInt(0);
        }
        cursor.close();
        abd.close();
        return count;
    }

    public int getChatsCountDB(Context contexto) {
        int count =0;
        DbAdapter abd = new DbAdapter(contexto);
        // Counts every cached conversation for the login stored in the loginID preference.
        String query = "SELECT COUNT(*) FROM ChatsList WHERE LoginId= ?";
        Cursor cursor = abd.select(query, new String[] {Tools.getPreferenceString("loginID", contexto)});
        if ( cursor.moveToFirst() ) {
            count = cursor.getInt(0);
        }
        cursor.close();
        abd.close();
        return count;
    }
}
