package mx.com.caldalor.messages;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import mx.com.caldalor.candidates.CandidatesModel;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Requests;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MessagesModel {

    /**
     * Maps a message to Notifications columns. Null or empty text fields are left out rather than
     * written. Read is always written as 1 or 0, and a negative priority is not written.
     */
    private ContentValues MessagesCollection(MessageData not) {
        ContentValues valores = new ContentValues();
        if (not.getMongoId() != null && !not.getMongoId().isEmpty())
            valores.put("MongoID", not.getMongoId());
        if (!Tools.isNullOrEmpty(not.getLoginID()))
            valores.put("LoginID", not.getLoginID());
        if (!Tools.isNullOrEmpty(not.getTitle()))
            valores.put("Title", not.getTitle());
        if (!Tools.isNullOrEmpty(not.getBody()))
            valores.put("Body", not.getBody());
        if (!Tools.isNullOrEmpty(not.getSendDate()))
            valores.put("SendData", not.getSendDate());
        valores.put("Read", (not.getRead() ?  1 : 0));
        if (!Tools.isNullOrEmpty(not.getType()))
            valores.put("Type", not.getType());
        if (!Tools.isNullOrEmpty(not.getFormat()))
            valores.put("Format", not.getFormat());
        if (!Tools.isNullOrEmpty(not.getFrom()))
            valores.put("FromName", not.getFrom());
        if (not.getPriority() > -1)
            valores.put("Priority", not.getPriority());
        if (!Tools.isNullOrEmpty(not.getHtml()))
            valores.put("Html", not.getHtml());
        return valores;
    }

    /**
     * Obtiene los mensajes del servicio SUM y, si no se indica sinceId, los almacena en SQLite
     * @param loginID				Identificador del usuario en la base de datos
     * @param token				    Token de Ingreso del usuario (SUM)
     * @param deviceId              Identificador del dispositivo
     * @param top					Límite de resultados
     * @param sinceId				Identificador del mensaje desde el cual se desea realizar la búsqueda
     * @param context				Contexto de la aplicación
     * @return	Regresa un objeto con los mensajes obtenidos y el resultado del proceso
     */
    public MessagesResult getMessages(String loginID, String token, String deviceId, String top, String sinceId, Context context)
    {
        MessagesResult msgResult = new MessagesResult();
        if (!Tools.isNullOrEmpty(token))
        {
            boolean saveInDb = true;
            // TreeMap keeps the request parameters in key order.
            Map<String, String> args = new TreeMap<String, String>();
            args.put("deviceuniqueid", deviceId);
            args.put("token",    token);
            args.put("top",      top);

            // A sinceId request fetches a later page, so its results are returned but not stored.
            // The stored table keeps only the latest first page.
            if (!Tools.isNullOrEmpty(sinceId)) {
                args.put("direction",		    "");
                args.put("sinceid",		        sinceId);
                saveInDb = false;
            }

            Requests.ReqResult res = new Requests(context).Get(args, "sum/v2_0/message/", "", "");
            msgResult = processRequestResult(context, loginID, res, saveInDb);
        } else
            msgResult.setResultCode("TKE");
        // Every path, including TKE, gets its description from the final result code.
        msgResult.setResultDescription(Tools.findResultMessage(msgResult.getResultCode(), context));
        return msgResult;
    }

    /**
     * Obtiene los detalles de un mensaje desde el servicio SUM
     * @param mongoID				Identificador de la notificación
     * @param context				Contexto de la aplicación
     * @param notType				Tipo de notificación
     * @param format			    Formato tipo notificación
     * @return	Regresa un objeto con los detalles e información del mensaje
     */
    public MessagesResult getMessageDetail(Context context, String mongoID, String format, String notType) {
        MessagesResult res = new MessagesResult();
        // Unlike getMessages, the token and device id are read here instead of being passed in.
        String token = Tools.getUserToken(context);
        String android_id = Tools.getAndroidID(context);
        if (!Tools.isNullOrEmpty(token)) {
            Requests.ReqResult result;
            Map<String, String> args = new TreeMap<String, String>();
            args.put("token", token);
            args.put("deviceuniqueid", android_id);

            if (!Tools.isNullOrEmpty(format))
                args.put("format", format);
            // Solicita clientformat json en las notificaciones de tipo ContactarCandidatoCita
            if (!Tools.isNullOrEmpty(notType) && notType.equals("ContactarCandidatoCita"))
                args.put("clientformat", "json");
            try {
                result = new Requests(context).Get(args, "sum/v2_0/message/", mongoID, "");
                if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    JSONTokener tokener = new JSONTokener(result.getResponse());
                    // A response that is not a JSON object, or lacks any key read below, throws
                    // and ends as UNV.
                    JSONObject json = (JSONObject) tokener.nextValue();
                    JSONObject jsResp = json.getJSONObject("response").getJSONObject("message");
                    MessageData n = new MessageData();
                    n.setMongoId(jsResp.getString("id_mongo"));
                    n.setTitle(jsResp.getString("title"));
                    // Format and type are lower-cased here but stored as received by getMessages.
                    n.setFormat(Tools.isNullOrEmpty(jsResp.getString("format")) ? "" : jsResp.getString("format").toLowerCase());
                    n.setType(Tools.isNullOrEmpty(jsResp.getString("type")) ? "" : jsResp.getString("type").toLowerCase());
                    n.setBody(jsResp.getString("content"));
                    // Only the returned object is marked read; no stored row is changed here.
                    n.setRead(true);
                    n.setHtml(jsResp.getString("html"));
                    ArrayList<MessageData> msgs = new ArrayList<MessageData>();
                    msgs.add(n);
                    res.setMessages(msgs);
                } else if (result.getStatusCode() > 0) {
                    // Manejo de errores
                    if (result.getResponse().contains("errors")) {
                        JSONTokener jTokener = new JSONTokener(result.getResponse());
                        JSONObject jErrors = (JSONObject) jTokener.nextValue();
                        JSONArray jsErrors = jErrors.getJSONArray("errors");
                        if (jsErrors.length() > 0) {
                            String errorCode = jsErrors.getJSONObject(0).get("code").toString();
                            // SUM-32/SUM-33 become TKE, SUM-310 becomes NNF, 403-1 becomes EXP,
                            // and any other code is passed through as is.
                            if (errorCode.equals("SUM-32") || errorCode.equals("SUM-33")) {
                                res.setResultCode("TKE");
                            } else if (errorCode.equals("SUM-310")) {
                                res.setResultCode("NNF");
                            } else if (errorCode.equals("403-1")) {
                                res.setResultCode("EXP");
                            } else
                                res.setResultCode(errorCode);
                        }
                    } else
                        res.setResultCode("NGE");
                } else
                    res.setResultCode(result.getResponse());
            } catch (Exception e) {
                // Any exception, including JSON parsing errors, becomes UNV.
                res.setResultCode("UNV");
            }
        } else
            res.setResultCode("TKE");
        res.setResultDescription(Tools.findResultMessage(res.getResultCode(), context));
        return res;
    }

    /**
     * Efectúa el borrado de los mensajes mediante el servicio SUM
     * @param LoginId				Identificador del usuario
     * @param token				    Token de Ingreso del usuario (SUM)
     * @param deviceId 	            Identificador del dispositivo
     * @param idsToDelete			Identificadores de las notificaciones a borrar
     * @return	Regresa un objeto con el resultado del proceso
     */
    public MessagesResult deleteMessages(Activity activity, String LoginId, String token, String deviceId, String... idsToDelete) {
        MessagesResult res = new MessagesResult();
        // The ids are sent as one JSON array string, e.g. ("a", "b") becomes ["a","b"].
        JSONArray jsonNotificaciones = new JSONArray(Arrays.asList(idsToDelete));
        if (!Tools.isNullOrEmpty(token)) {
            Requests.ReqResult rs;
            Map<String, String> args = new TreeMap<String, String>();
            args.put("token", token);
            args.put("deviceuniqueid", deviceId);
            args.put("messages", jsonNotificaciones.toString());
            try {
                rs = new Requests(activity).Delete(args, "sum/v2_0/message/", "");
                // Only 202 counts as a successful delete.
                if (rs.getStatusCode() == HttpURLConnection.HTTP_ACCEPTED) {
                    res.setResultCode("SUC");
                } else if (rs.getStatusCode() > 0) {
                    // Manejo de errores
                    if (rs.getResponse().contains("errors")) {
                        JSONTokener jTokener = new JSONTokener(rs.getResponse());
                        JSONObject jErrors = (JSONObject) jTokener.nextValue();
                        JSONArray jsErrors = jErrors.getJSONArray("errors");
                        // The first error decides the code. An empty errors array throws and ends
                        // as UNV.
                        String errorCode = jsErrors.getJSONObject(0).get("code").toString();
                        if (errorCode.equals("SUM-32") || errorCode.equals("SUM-33")) {
                            errorCode = "TKE";
                        } else if (errorCode.equals("403-1"))
                            errorCode = "EXP";

                        // Unlike getMessageDetail, SUM-310 is not mapped here and is passed
                        // through unchanged.
                        res.setResultCode(errorCode);
                    } else {
                        res.setResultCode("CDE");
                    }
                }
                else
                    res.setResultCode(rs.getResponse());
                // Guarda un nuevo token si lo recibió
                if (rs.getResponse().contains("authentication_token"))
                    CandidatesModel.updateToken(rs.getResponse(), "", activity);
            } catch (Exception e) {
                res.setResultCode("UNV");
            }
        } else
            res.setResultCode("TKE");
        res.setResultDescription(Tools.findResultMessage(res.getResultCode(), activity));
        return res;
    }

    /**
     * Obtiene los campos de los mensajes guardados en SQLite
     * @param context			Contexto de la Aplicación
     * @return      Regresa una colección con los mensajes almacenados en SQLite
     */
    public ArrayList<MessageData> getMessagesFromDb(Context context) {
        DbAdapter abd = new DbAdapter(context);
        // Only rows of the current login are read, with columns in the index order used below.
        Cursor cursor = abd.select("Notifications", new String[]{"MongoID", "Title", "SendData", "Read", "FromName", "Priority"},
                "LoginID=?", new String[]{Tools.getLoginId(context)}, null, null, null, null);
        ArrayList<MessageData> nots = new ArrayList<MessageData>();
        if (cursor.moveToFirst())
            do {
                MessageData not = new MessageData();
                not.setMongoId(cursor.getString(0));
                not.setTitle(cursor.getString(1));
                not.setSendDate(cursor.getString(2));
                // MessagesCollection always writes Read as 1 or 0, so "1" means read.
                not.setRead(cursor.getString(3).equals("1"));
                not.setFrom(cursor.getString(4));
                // Each row needs a numeric Priority. A row stored without one makes parseInt
                // throw, and nothing here catches it.
                not.setPriority(Integer.parseInt(cursor.getString(5)));
                nots.add(not);
            } while (cursor.moveToNext());
        cursor.close();
        abd.close();
        return nots;
    }

    /**
     * Elimina todos los mensajes de SQLite
     * @param contexto			El contexto de la Aplicación
     * @return		Regresa el resultado del borrado
     */
    private long deleteMessagesFromDB(Context contexto)
    {
        DbAdapter abd = new DbAdapter(contexto);
        // The null selection deletes every row in Notifications, for all logins.
        long estado = abd.borrar("Notifications", null, null);
        abd.close();
        return estado;
    }

    /**
     * Procesa el resultado del servicio para obtener los mensajes o cualquier mensaje de error
     * @param context			        El contexto de la Aplicación
     * @param loginId				    Identificador del usuario
     * @param result			        Resultado del servicio
     * @param saveInDB      	        Especifica si se debe almacenar en SQLite
     * @return		Un objeto MessagesResult con el resultado del servicio y colección de mensajes
     */
    private MessagesResult processRequestResult(Context context, String loginId, Requests.ReqResult result, boolean saveInDB)
    {
        MessagesResult res = new MessagesResult();
        try {
            int httpCode = result.getStatusCode();
            // Both 200 and 201 are treated as success.
            if (httpCode != HttpURLConnection.HTTP_OK && httpCode != HttpURLConnection.HTTP_CREATED) {
                if (httpCode > 0) {
                    // Manejo de errores
                    if (result.getResponse().contains("errors")) {
                        JSONTokener jTokener = new JSONTokener(result.getResponse());
                        JSONObject jErrors = (JSONObject) jTokener.nextValue();
                        JSONObject jsonError = jErrors.getJSONArray("errors").getJSONObject(0);
                        String errorCode = jsonError.get("code").toString();
                        res.setResultCode(errorCode);
                        // 403-1 becomes EXP, SUM-39 becomes NNF, and SUM-32/SUM-33 become TKE.
                        // Other SUM- codes are kept, and any code without "SUM-" becomes NGE.
                        if (errorCode.equals("403-1"))
                            res.setResultCode("EXP");
                        else if (errorCode.equals("SUM-39")) {
                            res.setResultCode("NNF");
                            // For SUM-39 the list holds a single null entry and the stored
                            // messages are cleared, so callers must expect a null element.
                            ArrayList<MessageData> lista = new ArrayList<MessageData>();
                            lista.add(null);
                            res.setMessages(lista);
                            deleteMessagesFromDB(context);
                        } else if (errorCode.equals("SUM-32") || errorCode.equals("SUM-33"))
                            res.setResultCode("TKE");
                        else if (!errorCode.contains("SUM-"))
                            res.setResultCode("NGE");
                    } else
                        res.setResultCode("NGE");
                } else
                    res.setResultCode(result.getResponse());
            }
            else {
                JSONTokener tokener = new JSONTokener(result.getResponse());
                JSONObject json = (JSONObject) tokener.nextValue();
                // next_message decides whether more pages can be requested.
                res.setViewMore(json.getJSONObject("response").getBoolean("next_message"));
                JSONArray jArrayNots = json.getJSONObject("response").getJSONArray("messages");
                ArrayList<MessageData> messages = new ArrayList<MessageData>();
                for (int i = 0; i < jArrayNots.length(); i++) {
                    MessageData n = new MessageData();
                    JSONObject jsNot = jArrayNots.getJSONObject(i);
                    n.setMongoId(jsNot.getString("id_mongo"));
                    n.setLoginID(loginId);
                    n.setTitle(jsNot.getString("title"));

                    // Server dates arrive as "dd/MM/yyyy HH:mm" and are rewritten with the
                    // device's date and time formats. An unparsable date fails the whole response
                    // as NGE.
                    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    Date date = dateFormat.parse(jsNot.getString("date"));
                    DateFormat dateFormatFecha = android.text.format.DateFormat.getDateFormat(context);
                    DateFormat dateFormatHora = android.text.format.DateFormat.getTimeFormat(context);
                    n.setSendDate(dateFormatFecha.format(date) + " " + dateFormatHora.format(date));

                    // The server flag is inverted: isnew true means unread.
                    n.setRead(!jsNot.getBoolean("isnew"));
                    n.setType(jsNot.getString("type"));
                    n.setFormat(jsNot.getString("format"));
                    n.setFrom(jsNot.getString("fromName"));
                    n.setPriority(jsNot.getInt("priority"));
                    messages.add(n);
                }
                if (saveInDB) {
                    // The whole table is cleared only once every item has parsed, so an item that
                    // fails leaves the stored messages as they were.
                    deleteMessagesFromDB(context);          // Borra todas las notificaciones almacenadas antes de agregar las nuevas
                    DbAdapter db = new DbAdapter(context);
                    // Rows are stored under loginId, the key that getMessagesFromDb filters on.
                    for (MessageData n : messages)
                        db.insertar(MessagesCollection(n), "Notifications");                         // Almacena en SQLite
                    db.close();
                }
                res.setMessages(messages);
            }
        } catch (Exception e){
            res.setResultCode("NGE");
        }
        return res;
    }

	/**
	* Modelo de Datos del resultado del servicio de los mensajes 
	*/
    public static class MessagesResult {
    	
        private String ResultCode = "SUC";
        private String ResultMessage = "";
        private boolean ViewMore = false;
        private ArrayList<MessageData> mMessages = new ArrayList<MessageData>();

        public void setResultCode(String resultCode) {
            this.ResultCode = resultCode;
        }

        public String getResultCode() {
            return ResultCode;
        }

        public void setResultDescription(String resultMessage) {
            this.ResultMessage = resultMessage;
        }

        public String getResultDescription() {
            return ResultMessage;
        }

        public void setMessages(ArrayList<MessageData> lista) {
            this.mMessages = lista;
        }

        public ArrayList<MessageData> getMessages() {
            return mMessages;
        }

        public void setViewMore(boolean viewMore) {
            this.ViewMore = viewMore;
        }

        public boolean getViewMore() {
            return ViewMore;
        }
    }
}
