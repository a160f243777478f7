package mx.com.caldalor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import mx.com.caldalor.chats.ChatsActivity;
import mx.com.caldalor.helper.BroadcastPushNotification;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessagesActivity;

/**
 * IntentService responsible for handling GCM messages.
 *
 */
public class GCMIntentService extends GCMBaseIntentService 
{		
	/**
	 * Constructor
	 */
	public GCMIntentService() 
	{
		// The sender ID passed to the base class must match the one the server sends with. A
		// mismatch comes back as INVALID_SENDER in onError.
		super("YOUR_GCM_SENDER_ID");
	}	

	/**
	 * Método invocado cuando Google regresa un error
	 * @param context: contexto de la aplicación
	 * @param error: error generado por el servicio de Google
	 */
	@Override
	protected void onError(Context context, String error) 
	{
		// A null error writes nothing, so the status and response stored by the previous callback
		// stay in place.
		if (error != null)
		{
			// Every branch stores the same pair: a readable message in respuestaRestGoogle and
			// ERROR in estatusRestGoogle. AccountCreateActivity reads both after linking the
			// device to decide what to show.
			if (error.equals("SERVICE_NOT_AVAILABLE"))
			{
				// Conexion al servicio de Google caido
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_fallo_servicio_google), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_fallo_servicio_google));
			}
			else if (error.equals("ACCOUNT_MISSING"))
			{
				// El dispositivo no tiene una cuenta Google
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_no_cuenta_google), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_no_cuenta_google));
			}
			else if (error.equals("AUTHENTICATION_FAILED"))
			{
				// Contraseña de la cuenta Google incorrecta
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_contrasena_google), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_contrasena_google));
			}
			else if (error.equals("TOO_MANY_REGISTRATIONS"))
			{
				// Cuentas Google excedidas
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_cuentas_google_excedidas), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_cuentas_google_excedidas));
			}
			else if (error.equals("INVALID_SENDER"))
			{
				// El ID de Servicio enviado es incorrecto
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_sender_id_mal), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_sender_id_mal));
			}
			else if (error.equals("PHONE_REGISTRATION_ERROR"))
			{
				// El dispositivo no tiene soporte para usar los servicios de Google
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_sin_soporte), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_sin_soporte));
			}
			else
			{
				// Error genérico
				Tools.setPreference("respuestaRestGoogle", this.getString(R.string.msg_error_generico_google), Tools.PreferenceType.STRING, context);
				Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
				Log.e("", this.getString(R.string.msg_error_generico_google));
			}
		}

	}

	/**
	 * Mensaje recibido por parte de Google
	 */
	@Override
	protected void onMessage(Context context, Intent intent) 
	{
		// Every push must carry a "type" extra, because type.equals is called on it below.
		// "unreadconvertations" is read only for conversation pushes.
		String msg = intent.getExtras().getString("msg");
		String type = intent.getExtras().getString("type");
		String newChats = intent.getExtras().getString("unreadconvertations");

		// Only conversation pushes update the chat counter. If storing the counter fails, the
		// error is logged and the notification is still shown.
		if(type.equals("conversation"))
		{
			try 
			{			
				Tools.setChatsCounter(newChats, context);			
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		mostrarNotificacion(context, msg, type);
	}
	
	/**
	 * Método invocado cuando el dispositivo se regristra en el servicio de Google
	 */
	@Override
	public void onRegistered(Context context, String regId) 
	{		
		// On success respuestaRestGoogle holds the registration id itself. With ERROR it holds
		// message text instead, so readers must check estatusRestGoogle before using the value.
		if(Tools.isNullOrEmpty(regId))
		{
			Tools.setPreference("respuestaRestGoogle", "No ha sido posible crear el id del dispositivo, asegurate que cuentes con una cuenta Google", Tools.PreferenceType.STRING, context);
			Tools.setPreference("estatusRestGoogle", "ERROR", Tools.PreferenceType.STRING, context);
		}
		else
		{
			Tools.setPreference("respuestaRestGoogle", regId, Tools.PreferenceType.STRING, context);
			Tools.setPreference("estatusRestGoogle", "OK", Tools.PreferenceType.STRING, context);
		}
	}

	/**
	 * Método invocado cuando el dispositivo se destregistra en el servicio de Google
	 */
	@Override
	protected void onUnregistered(Context context, String regId) 
	{
		// Unregistering clears the stored id and still reports OK.
		Tools.setPreference("respuestaRestGoogle", "", Tools.PreferenceType.STRING, context);
		Tools.setPreference("estatusRestGoogle", "OK", Tools.PreferenceType.STRING, context);
	}

	/**
     * Mostrar Una Notificación Al Recibir Un Mensaje De Google GCM
     */
    private void mostrarNotificacion(Context context, String msg, String type) 
    {
    	Intent intent;

    	// Conversation pushes open ChatsActivity, and any other type opens MessagesActivity.
    	if(type.equals("conversation"))
    	{
    		// Si la notificación es de un nuevo chat
    		intent = new Intent(this, ChatsActivity.class);  // Lo envía al recibir el mensaje
    	}
    	else
    	{
    		// Si la notificación es de una nuevo empleo
    		intent = new Intent(this, MessagesActivity.class);	// Lo envía al recibir el mensaje
    	}

        // Request code 0 with FLAG_CANCEL_CURRENT replaces the pending intent of the previous
        // push. Tapping the notification always opens the target of the latest push.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT); 				// Muestra el intento pendiente a la barra de Estado de Android
        // The count is shown and saved one higher than what was stored. For example, 4 stored
        // shows "5" and saves 5.
        int totalNots = Tools.getPushCount(context);	// Obtiene el numero de las notificaciones recibidas
        totalNots++;										// Incrementa en 1 el numero de las notifiaciones recibidas		

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setContentIntent(pIntent)                							// Asigna el intento pendiente de la notificación
        .setWhen(System.currentTimeMillis())             										  	// Establece la hora del sistema
        .setTicker(getText(R.string.app_name))                      								// Muestra pequeño mensaje cuya función es informar de que ha aparecido una notificación.
        .setSmallIcon(R.drawable.ic_stat_notificacion)									  	// Muestra el icono de la notificación		
        .setContentTitle(getText(R.string.notificacion_titulo))     				// Obtiene el título de la notificación como rescurso
        .setAutoCancel(true)                                                      			// Cancela la notificación cuando seleccione el usuario
        .setContentInfo("" + totalNots) 														// Muestra el icono de indicando el total de elementos pendientes
        .setContentText(msg);

        // Each alert preference defaults to 1 and fills one decimal digit. Led 1, vibrate 0, sound
        // 1 gives 101, which means sound plus lights. A code with no branch, such as 0 when all
        // three are off, sets no defaults.
        SharedPreferences configuracion = context.getSharedPreferences( "SysConfig", Context.MODE_PRIVATE );
        
        // Codigo de alertas: unidades = led, decenas = vibrar, centenas = sonido
        int codigo_Opcion_Bin = 0;
        codigo_Opcion_Bin += configuracion.getInt( "alertaLed", 1 );
        codigo_Opcion_Bin += 10 * configuracion.getInt( "alertaVibrar", 1);
        codigo_Opcion_Bin += 100 * configuracion.getInt( "alertaSonido", 1 );
        
        if ( codigo_Opcion_Bin == 1)
        	builder.setDefaults(Notification.DEFAULT_LIGHTS);
        else if ( codigo_Opcion_Bin == 10)
        	builder.setDefaults(Notification.DEFAULT_VIBRATE);
        else if ( codigo_Opcion_Bin == 11)
        	builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        else if ( codigo_Opcion_Bin == 100)
        	builder.setDefaults(Notification.DEFAULT_SOUND);
        else if ( codigo_Opcion_Bin == 101 )
        	builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        else if ( codigo_Opcion_Bin == 110 )
        	builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        else if ( codigo_Opcion_Bin == 111 )
        	builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);

        Tools.setPushCount(context, totalNots); 								// Guarda el numero de notificaciones pendientes
        NotificationManager notManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); // Obtiene una instancia para establecer el estado de una notificacion
        // The fixed id 1 makes each push replace the previous notification instead of stacking.
        // The running count in the content info is what shows how many arrived.
        notManager.notify(1, builder.getNotification());  									// Muestra la notificación
        // Send Broadcast PushNotification
        Intent broadcast = new Intent(this, BroadcastPushNotification.class);
        // The push type travels as the broadcast's MIME type so that BroadcastPushNotification can
        // tell conversation pushes apart from others.
        broadcast.setType(type);
        this.sendBroadcast(broadcast);
    }
	
}
