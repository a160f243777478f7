/*
 * Static helpers shared across an Android app: typed access to a private preferences file named by
 * CONFIG_FILE_NAME, mapping of server result and error codes to localized messages shown in
 * dialogs, form validation and styling, date conversion, device-id persistence, push registration
 * and analytics. Most small accessors near the end (login id, photo, counters, current screen,
 * thread flag) are thin wrappers over setPreference and the getPreference methods, so they all
 * share that one file. The user token lives in the default preferences instead, which only
 * clearAllPreferences also wipes. findError_Mys is the main decision path: it walks a JSON error
 * list, may open dialogs, log out or start account updates, and reports back through sentinel
 * return values. Dialog and logout helpers cast their context to Activity or attach windows to it,
 * so they need a UI context.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mx.com.caldalor.R;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.account.TermsAndConditionsActivity;
import mx.com.caldalor.account.UpdateAccountAsync;
import mx.com.caldalor.candidates.OccMatchRecomAsync;
import mx.com.caldalor.database.DbAdapter;
import mx.com.caldalor.search.SpinnerKeyValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Tools 
{
	/**
	 * Short codes translated by findResultMessage; BDS, GNE and NOI have no branch there and
	 * therefore get the generic error message.
	 */
	public static class ResultCodesdf 
	{
		public static final String SUCCESS = "SUC";
		public static final String NOT_NOT_FOUND = "NNF";
		public static final String EXPIRED = "EXP";
		public static final String NO_RESUME = "NOR";
		public static final String NO_CHATS = "NOC";
		public static final String CHAT_NOT_FOUND = "CNF";
		public static final String ERROR_IO = "IOE";
		public static final String ERROR_MEMORY = "MEM";
		public static final String ERROR_ILLEGAL_ARGS = "ARG";
		public static final String NOTS_GEN_ERR = "NGE";
		public static final String CHAT_GEN_ERR = "CGE";
		public static final String CHAT_SEND_ERR = "CSE";
		public static final String CHAT_DEL_ERR = "CDE";
		public static final String CHAT_FINALIZED = "CHF";
		public static final String NO_INTERNET = "NOI";
		public static final String BAD_SIGNATURE = "BDS";
		public static final String ERROR_TOKEN = "TKE";
		public static final String ERROR_GENERIC = "GNE";
		public static final String PHOTO_GEN_ERR = "PGE";
		public static final String PHOTO_DEL_ERR = "PDE";
		public static final String ERROR_CONNECTION = "CNN";
		public static final String TIMEOUT = "TMO";
		public static final String UNAVAILABLE = "UNV";
	}
	public enum ListRefreshMode
	{
		NONE,
		TOP,
		BOTTOM
	}
	
	/**
	 * Sender id handed to GCMRegistrar.register when no registration id is stored yet.
	 */
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    
    /**
     * Returns true when there is an active network that is connected or still connecting, so a
     * true result does not guarantee traffic can flow yet; no active network gives false.
     */
    public static boolean checkConnection(Context context) 
	{
		final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}
    /**
     * Name of the private SharedPreferences file used by setPreference, the getPreference methods,
     * deletePreferences and clearAllPreferences.
     */
    private static final String CONFIG_FILE_NAME = "SysConfig";
     
    /**
	 * 
	 * @param Param String para ser verificado
	 * @return true si es nulo, vacio o con 0 caracteres
	 */
	public static boolean isNullOrEmpty(String Param) {
		// Besides null and whitespace-only text, the literal four-letter text "null" also counts
		// as empty, e.g. "null" and "   " both return true while "0" returns false.
		return (Param == null || Param.equals("null") || Param.trim().length() == 0)? true:false;
	}
	
	
	/* *************************************************************************************
		Metodos relacionados con el servicio Google Cloud Messaging (Registro y Deregistro)
	***************************************************************************************/
	
	public static void Google_Deregister(Context contexto) 
	{	    
		// GCMRegistrar returns an empty id for a device that was never registered, so
		// unregistering is only requested when an id exists.
		final String regId = GCMRegistrar.getRegistrationId(contexto);
		if (!regId.equals(""))
		{			
			GCMRegistrar.unregister(contexto);			
	    }
	}
	
	
    /**
     * Returns the stored push id, or starts an asynchronous registration and returns the empty
     * string when none exists, so the new id is never available from this call; a known id is also
     * mirrored into the config preferences with status "OK".
     */
    public static String Google_Register(Context contexto)
    {
    	final String regId = GCMRegistrar.getRegistrationId(contexto);      
      
    	 if (regId.equals("")) 
      	 {
    		 GCMRegistrar.register(contexto, SENDER_ID);
      	 } 
    	 else 
    	 {        		
        	
    		Tools.setPreference("respuestaRestGoogle", regId, PreferenceType.STRING, contexto);
    		Tools.setPreference("estatusRestGoogle", "OK", PreferenceType.STRING, contexto);
    		     		
    	 }    	
    	
    	return regId;
    }
	
    
    /* *************************************************************************************
	Metodos relacionadas con el guardado y recuperación de información del SharedPreferences
	***************************************************************************************/
			
	public static void setPreference(String llave, String valor, PreferenceType type, Context context)
	{	
		 final SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit();
		 // Values arrive as text and are converted per type; text that does not fit is skipped
		 // silently and apply() still runs with nothing changed. BOOLEAN accepts only exact
		 // lowercase "true" or "false"; INT and LONG accept only unsigned digit strings, so "-5"
		 // is dropped, while a digit string beyond the int range such as "3000000000" passes
		 // isNumeric and makes parseInt throw.
		 switch(type)
		 {
			case BOOLEAN:
				if(valor.equals("true")||valor.equals("false"))
				{
					final boolean valBool = Boolean.parseBoolean(valor); 
				  	editor.putBoolean(llave, valBool);
				}
			break;
			case STRING:
			  	editor.putString(llave, valor);
			break;
			case INT:
				if(isNumeric(valor))
				{
				  final int valInt = Integer.parseInt(valor);
				  editor.putInt(llave, valInt);
				}
			break;
			case LONG:
				if(isNumeric(valor))
				{
				  final long valLong = Long.parseLong(valor);
				  editor.putLong(llave, valLong);
				}
			break;
		 }
		 // apply() updates the in-memory preferences at once and writes to disk in the background,
		 // so a following get in the same process already sees the value.
		 editor.apply();
	}
	
	public static String getPreferenceString(String llave, Context context)
	{
		// A null context returns the empty string, the same value as a missing key, so callers
		// cannot tell the two cases apart.
		if(context == null)
			return "";
		 final SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		 final String valor = prefs.getString(llave, "");
		 return valor;
	}

	public static int getPreferenceInt(String llave, Context context)
	{
		int valor = 0;
		
		// Both a null context and a missing key yield 0.
		if(context == null)
			return valor;
		 final SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		 valor = prefs.getInt(llave, 0);
		 return valor;
	}

	public static boolean getPreferenceBoolean(String llave, Context context)
	{
		boolean valor = false;
		
		// Both a null context and a missing key yield false.
		if(context == null)
			return valor;
		 final SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		 valor = prefs.getBoolean(llave, false);
		 return valor;
	}

	public static long getGlobalPrefLong(String llave, Context context)
	{
		long valor = 0;
		
		// Both a null context and a missing key yield 0; getThreadDelayed relies on that default.
		if(context == null)
			return valor;
		 final SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		 valor = prefs.getLong(llave, 0);
		 return valor;
	}
	
	
	/**
	 * Wipes both stores: the private config file and the default preferences, which hold the user
	 * token.
	 */
	public static void clearAllPreferences(Context context)
	{
		 final SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit();
		 editor.clear()
		 .apply();
		 
		 PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
	}

	public static void deletePreferences(Context context, String...keys)
	{
		 final SharedPreferences prefs = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		 // Each key gets its own edit and apply; keys that are not present are simply ignored.
		 for (final String k : keys)
		 {
			 prefs.edit()
			 .remove(k)
			 .apply();
		 }		
	}
		
	public static void MessageBox_OCC(String mensaje, Context contexto) 
	{
		// Non-cancelable dialog titled with the app name; its single neutral button is the only
		// way to close it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
		builder.setMessage(mensaje).setTitle(contexto.getString(R.string.app_name))
		.setIcon(R.drawable.occm_menubar_dianaoccbutton).setCancelable(false)
		.setNeutralButton(contexto.getString(R.string.ok),
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					dialog.cancel();
				}
			});
		builder.show();
	}
	
	
	public static void MessageBox(String mensaje, Context context)
	{
		// Delegates with an empty title.
		MessageBox(mensaje, "",context);
	}
	
	
	public static void MessageBox(String mensaje, String titulo, Context context)
	{		
		// Accept-only CustomDialog with no click listener of its own passed in.
		final CustomDialog cad = new CustomDialog(context, titulo, mensaje,CustomDialog.Buttons.ACCEPT_ONLY);	
		cad.setPositiveButtonClick(null);		
		cad.show();
	}
	
	public static void MessageBox_ChangeActivity_NoReturn(String mensajePresentacion, final Class<?> clase, final Context contexto) 
	{
		final CustomDialog cad = new CustomDialog(contexto, "",mensajePresentacion,CustomDialog.Buttons.ACCEPT_ONLY);		
		// The dialog is dismissed before the target activity starts; the current activity is not
		// finished, so it stays underneath on the back stack.
		cad.setPositiveButtonClick(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				cad.dismiss();
				changeActivity(clase, contexto);				
			}		
		});		
		cad.show();
	}
	
	/**
	 * Recursively deletes files and folders under dir whose last change is older than numDays days
	 * and returns how many were removed; a null or non-directory dir returns 0.
	 */
	public static int emptyCacheFolder(File dir, int numDays) 
	{
	    int deletedFiles = 0;
	    if (dir!= null && dir.isDirectory()) 
	    {
	    	try
	        {
	            // listFiles returns null on an I/O error; the resulting exception lands in the
	            // catch below and the count gathered so far is returned.
	            for (File child:dir.listFiles()) 
	            {
	                //first delete subdirectories recursively
	                if (child.isDirectory()) 
	                {
	                    deletedFiles += emptyCacheFolder(child, numDays);
	                }
	                //then delete the files and subdirectories in this dir
	                //only empty directories can be deleted, so subdirs have been done first
	                if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) 
	                {
	                    if (child.delete()) 
	                    {
	                        deletedFiles++;
	                    }
	                }
	            }
	        }
	        catch(Exception e) 
	        {
	            // Se ignoran los errores al borrar
	        }	        
	    }
	    return deletedFiles;
	}
	
	public static String findResultMessage(String resultCode, Context context)
	{
		String mensaje = "";
		final Resources r = context.getResources();
		
		// Preloaded generic message is what any code without a branch below returns.
		mensaje = r.getString(R.string.msg_error_generico_occ);
		
		// Several server codes share one message, e.g. "SUM-30" and "SUM-0"; the branches are
		// exact, case-sensitive matches.
		if(resultCode.equals("SUM-30") || resultCode.equals("SUM-0"))
		{
			mensaje = r.getString(R.string.msg_error_nots_0);
		}
		else if(resultCode.equals("SUM-31"))
		{
			mensaje = r.getString(R.string.msg_error_nots_1);
		}
		else if(resultCode.equals("SUM-35"))
		{
			mensaje = r.getString(R.string.msg_error_nots_5);
		}
		else if(resultCode.equals("SUM-36"))
		{
			mensaje = r.getString(R.string.msg_error_nots_6);
		}
		else if(resultCode.equals("SUM-37"))
		{
			mensaje = r.getString(R.string.msg_error_nots_7);
		}
		else if(resultCode.equals("SUM-38"))
		{
			mensaje = r.getString(R.string.msg_error_nots_8);
		}
		else if(resultCode.equals("SUM-39"))
		{
			mensaje = r.getString(R.string.msg_sin_notificaciones);
		}
		else if(resultCode.equals("SUM-310") || resultCode.equals("NNF"))
		{
			mensaje = r.getString(R.string.no_existe_not);
		}
		else if(resultCode.equals("NOC"))
		{
			mensaje = r.getString(R.string.no_hay_con);
		}
		else if(resultCode.equals("SUM-312") || resultCode.equals("CNF"))
		{
			mensaje = r.getString(R.string.no_existe_con);
		}
		else if(resultCode.equals("SUM-316"))
		{
			mensaje = r.getString(R.string.chat_send_error);
		}
		else if(resultCode.equals("SUM-317"))
		{
			mensaje = r.getString(R.string.error_invalid_user_to);
		}
		else if(resultCode.equals("CHF"))
		{
			mensaje = r.getString(R.string.chat_finalized);
		}
		else if(resultCode.equals("EXP"))
		{
			mensaje = r.getString(R.string.msg_expired_version);
		}
		else if(resultCode.equals("NOR"))
		{
			mensaje = r.getString(R.string.error_no_resume);
		}
		else if(resultCode.equals("TKE"))
		{
			mensaje = r.getString(R.string.error_sesion_expired);
		}
		else if(resultCode.equals("CNN"))
		{
			mensaje = r.getString(R.string.error_request_connection);
		}
		else if(resultCode.equals("IOE"))
		{
			mensaje = r.getString(R.string.error_request_io);
		}
		else if(resultCode.equals("MEM"))
		{
			mensaje = r.getString(R.string.error_out_of_memory);
		}
		else if(resultCode.equals("ARG"))
		{
			mensaje = r.getString(R.string.error_request_illegal_characters);
		}
		else if(resultCode.equals("CGE"))
		{
			mensaje = r.getString(R.string.chats_gen_error);
		}
		else if(resultCode.equals("NGE"))
		{
			mensaje = r.getString(R.string.msg_error_nots_no_registrado);
		}
		else if(resultCode.equals("CDE"))
		{
			mensaje = r.getString(R.string.error_delete_msg);
		}
		else if(resultCode.equals("CSE"))
		{
			mensaje = r.getString(R.string.chat_send_error);
		}
		else if(resultCode.equals("TMO") || resultCode.equals("UNV"))
		{
			mensaje = r.getString(R.string.error_request_timeout);
		}
		else if(resultCode.equals("PGE"))
		{
			mensaje = r.getString(R.string.photo_upload_error);
		}
		else if(resultCode.equals("PDE"))
		{
			mensaje = r.getString(R.string.photo_delete_error);
		}
		else if(resultCode.equals("SUC"))
		{
			// Success maps to the empty string, meaning there is nothing to show.
			mensaje = "";
		}

		return mensaje;
	}

	
	public static Boolean isNumeric(String numero)
	{
		// True only for one or more ASCII digits: "" and "-1" and "1.5" are false; a null argument
		// throws.
		return (numero.matches("[0-9]+"))?true:false;
	}
	
	/**
	 * Builds but does not show a spinner-style progress dialog; returns null if construction
	 * fails, so callers must check before calling show.
	 */
	public static ProgressDialog getProgressBar(Context context, String mensaje, Boolean cancelable)
	{
		ProgressDialog mProgDialog;

	    try
	    {
	    	mProgDialog = new ProgressDialog(context);
	    	mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // STYLE_SPINNER OR STYLE_HORIZONTAL
	    	mProgDialog.setMessage(mensaje);
	    	mProgDialog.setMax(100);
	    	// A null cancelable is treated as false.
	    	mProgDialog.setCancelable(Boolean.TRUE.equals(cancelable));
		    
	    } 
	    catch (Exception e) 
	    {
	        mProgDialog = null;
	    }
	    
	    return mProgDialog;
	}
		
	public static Spinner getGenericSpinner(Context contexto, List<SpinnerKeyValue> lista)
	{
		Spinner spinner = new Spinner(contexto);				
		CustomArrayAdapter arrayAdapter = new CustomArrayAdapter(contexto, lista);
		spinner.setAdapter(arrayAdapter);						
		return spinner;
	}
	
	/**
	 * Keeps its own reference to the same list given to ArrayAdapter so rows can show
	 * SpinnerKeyValue.getValue() instead of the adapter's default toString text; positions index
	 * both alike.
	 */
	public static class CustomArrayAdapter extends ArrayAdapter<SpinnerKeyValue>
	{
		List<SpinnerKeyValue> objects;
		
		public CustomArrayAdapter(Context context, List<SpinnerKeyValue> objects) 
		{				
			super(context, android.R.layout.simple_spinner_item, objects);			
			this.objects = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
		   // super builds or recycles the standard row, then only its text and color are replaced.
		   View view = super.getView(position, convertView, parent);		 
		   SpinnerKeyValue str = objects.get(position);
		   TextView text = (TextView) view.findViewById(android.R.id.text1);
		   text.setText(str.getValue());
		   text.setTextColor(Color.GRAY);
		   return view;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent)
		{
			// Dropdown rows reuse the closed-spinner row built by super.getView, with 6 px padding
			// added on every side.
			View view = super.getView(position, convertView, parent);
		    SpinnerKeyValue str = objects.get(position);
		    TextView text = (TextView) view.findViewById(android.R.id.text1);
		    text.setText(str.getValue());
		    text.setTextColor(Color.GRAY);
		    text.setPadding(6, 6, 6, 6);
		    return view;
		}
	}


	
	public static boolean isValidEmail(CharSequence target) 
	{
		if (target == null) 
		{
			return false;
		} 
		else 
		{
		    // A null target is rejected above because the platform email pattern cannot match
		    // against null.
		    return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}
	
	public static boolean isValidPassword(final String password)
	{
		Pattern pattern;				
		Matcher matcher;		
		
		// Two lookaheads require at least one digit and one letter anywhere; the whole string must
		// be 6 to 12 characters from the listed class. "abc123" passes, "abcdef" fails for lack of
		// a digit, "ab1" is too short, and "abc 123" fails because space is not in the class.
		String PASSWORD_PATTERN = "(?=.*\\d)(?=.*[a-zA-Z??])^([a-zA-Z??0-9@'#.$;%^&+=!\"\"()*-/:<>?]{6,12})$";
		pattern = Pattern.compile(PASSWORD_PATTERN);			
		matcher = pattern.matcher(password);
		return matcher.matches();		
	}
	
	public static void changeActivity(Class<?> clase, Context contexto)
	{
		// No intent flags are added, so the activity starts in the task of the given context.
		Intent inten = new Intent(contexto, clase);
		contexto.startActivity(inten);
	}
	

	/**
	 * Parses a server reply holding an "errors" array and turns each known code into a localized
	 * line, concatenated with newlines. Returns only "SCC" for success codes, "MYS-68" for that
	 * code, or "" otherwise; any other collected text is shown in a MessageBox first. "out" marks
	 * cases already handled by another dialog or logout and is mapped to "" at the end.
	 */
	public static String findError_Mys(String mys, Context context)
	{
		String result = "";
		Boolean error = true;
		// Set only by MYS-68 and, when present, overrides every other outcome as the return value.
		String respuesta = "";
		
		try 
        {  
			// If the text parses to something other than an object, such as an array or bare
			// string, the cast fails and the raw text itself becomes the displayed message.
			final JSONObject json = (JSONObject) new JSONTokener(mys).nextValue();
			final JSONArray jArrayErrors = json.getJSONArray("errors");
			
			// Codes are handled in array order; e.g. errors MYS-4 then MYS-5 give two lines in one
			// MessageBox and a return of "".
			for(int x=0; x < jArrayErrors.length(); x++)
			{
				final JSONObject jsonError = jArrayErrors.getJSONObject(x);
				final String codigo = jsonError.getString("code");										
				
				if(codigo.equals("MYS-0"))
					result += context.getString(R.string.msg_error_created_mys0) + "\n";
				if(codigo.equals("MYS-1"))
					result += context.getString(R.string.msg_error_created_mys1) + "\n";
				if(codigo.equals("MYS-2") || codigo.equals("MYS-3"))
				{
					// Session-expired codes show the closing dialog and stop the loop; "out"
					// prevents a second MessageBox.
					result = "out";
					final String msg = context.getString(R.string.error_sesion_expired);
					closeSesion(context, msg);
					break;
				}
				if(codigo.equals("MYS-4"))
					result += context.getString(R.string.msg_error_apply_mys4) + "\n";
				if(codigo.equals("MYS-5"))
					result += context.getString(R.string.msg_error_apply_mys5) + "\n";
				if(codigo.equals("MYS-6"))
					result += context.getString(R.string.msg_error_apply_mys6) + "\n";
				if(codigo.equals("MYS-7"))
					result += context.getString(R.string.msg_error_apply_mys7) + "\n";
				if(codigo.equals("MYS-8"))
					result += context.getString(R.string.msg_error_apply_mys8) + "\n";
				if(codigo.equals("MYS-9"))
				{
					// A success code discards any text gathered earlier in the loop and stops at
					// once, so the caller receives "SCC" with no dialog.
					result = "SCC";
					break;
				}
				if(codigo.equals("MYS-10"))
					result += context.getString(R.string.msg_error_apply_mys10) + "\n";
				if(codigo.equals("MYS-11"))
					result += context.getString(R.string.msg_error_created_mys11) + "\n";
				if(codigo.equals("MYS-12"))
					result += context.getString(R.string.msg_error_apply_mys12) + "\n";
				if(codigo.equals("MYS-13"))
					result += context.getString(R.string.msg_error_apply_mys13) + "\n";
				if(codigo.equals("MYS-14"))
				{
					result = "SCC";
					break;
				}
				if(codigo.equals("MYS-15"))
					result += context.getString(R.string.msg_error_apply_mys15) + "\n";
				if(codigo.equals("MYS-16"))
				{
					result = "SCC";
					break;
				}
				if(codigo.equals("MYS-17"))
					result += context.getString(R.string.msg_error_apply_mys17) + "\n";
				if(codigo.equals("MYS-18"))
					result += context.getString(R.string.msg_error_apply_mys18) + "\n";
				if(codigo.equals("MYS-19"))
					result += context.getString(R.string.msg_error_apply_mys19) + "\n";
				if(codigo.equals("MYS-20"))
					result += context.getString(R.string.msg_error_created_mys20) + "\n";
				if(codigo.equals("MYS-21"))
					result += context.getString(R.string.msg_error_created_mys21) + "\n";			
				if(codigo.equals("MYS-22"))
				{
					error = false;
					result += context.getString(R.string.msg_error_abe_mys22) + "\n";
				}
				if(codigo.equals("MYS-23"))
					result += context.getString(R.string.msg_error_abe_mys23) + "\n";
				if(codigo.equals("MYS-24"))
					result += context.getString(R.string.msg_error_abe_mys24) + "\n";
				if(codigo.equals("MYS-25"))
					result += context.getString(R.string.msg_error_abe_mys25) + "\n";			
				if(codigo.equals("MYS-26"))
					result += context.getString(R.string.msg_error_abe_mys26) + "\n";
				if(codigo.equals("MYS-27"))
					result += context.getString(R.string.msg_error_created_mys27) + "\n";
				if(codigo.equals("MYS-28"))
					result += context.getString(R.string.msg_error_created_mys28) + "\n";
				if(codigo.equals("MYS-29"))
					result += context.getString(R.string.msg_error_created_mys29) + "\n";
				if(codigo.equals("MYS-30"))
					result += context.getString(R.string.msg_error_created_mys30) + "\n";
				if(codigo.equals("MYS-31"))
					result += context.getString(R.string.msg_error_created_mys31) + "\n";
				if(codigo.equals("MYS-32"))
					result += context.getString(R.string.msg_error_created_mys32) + "\n";
				if(codigo.equals("MYS-33"))
					result += context.getString(R.string.msg_error_created_mys33) + "\n";
				if(codigo.equals("MYS-34"))
					result += context.getString(R.string.msg_error_created_mys34) + "\n";
				if(codigo.equals("MYS-35"))
					result += context.getString(R.string.msg_error_created_mys35) + "\n";
				if(codigo.equals("MYS-36"))
					result += context.getString(R.string.msg_error_created_mys36) + "\n";			
				if(codigo.equals("MYS-37"))
					result += context.getString(R.string.msg_error_occmatch_mys37) + "\n";
				if(codigo.equals("MYS-38"))
				{
					error = false;
					// The stored total decides the wording: a positive count yields the
					// end-of-search text, which has no trailing newline, while 0 or a missing key
					// yields the no-results text.
					final int count = getPreferenceInt("TOTAL_OCCMATCH_SUG", context);
					if(count > 0)
						result += context.getString(R.string.msg_fin_busqueda);
					else
						result += context.getString(R.string.msg_error_occmatch_mys38) + "\n";
				}
				if(codigo.equals("MYS-39"))
					result += context.getString(R.string.msg_error_myocc_mys39) + "\n";
				if(codigo.equals("MYS-40"))
				{
					error = false;
					final int count = getPreferenceInt("TOTAL_CV_VIEWS", context);
					if(count > 0)					
						result += context.getString(R.string.msg_fin_busqueda);
					else
						result += context.getString(R.string.msg_error_myocc_mys40) + "\n";
				}
				if(codigo.equals("MYS-41")) /* Jobapps Overview */
				{
					error = false;
					final int count = getPreferenceInt("TOTAL_JOB_APPS", context);
					if(count > 0)					
						result += context.getString(R.string.msg_fin_busqueda);
					else
						result += context.getString(R.string.msg_error_jobapps_mys41) + "\n";
				}
				if(codigo.equals("MYS-50"))
				{
					// Checks the raw text before reading nested objects; if response, user_profile
					// or any of the three booleans is missing, the JSONException is caught below
					// and the JSON error line is appended.
					if(mys.contains("user_profile"))
					{
						final JSONObject jsonResponse = json.getJSONObject("response");
						final JSONObject jsonUserProfile = jsonResponse.getJSONObject("user_profile");
						final Boolean validEmail = jsonUserProfile.getBoolean("validemail");
						final Boolean newaccounttoken = jsonUserProfile.getBoolean("newaccounttoken");
						final Boolean termsandconditions = jsonUserProfile.getBoolean("termsandconditions");
						
						if(!termsandconditions)
						{							
							// Unaccepted terms open the terms dialog instead of a message and end
							// the loop.
							result = "out";
							MessageBox_Terms(context);
							break;
						}
						else
						{                                                    
							// Unvalidated email adds one of two messages depending on
							// newaccounttoken; a validated email adds a message only when the
							// token flag is true.
							if(!validEmail)
							{
								// No Validado
								if(newaccounttoken)
									result += context.getString(R.string.msg_error_created_mys50_1) + "\n";
								else
									result += context.getString(R.string.msg_error_created_mys50_2) + "\n";
							}
							else
							{
								// Validado
								if(newaccounttoken)
									result += context.getString(R.string.msg_error_created_mys50_1) + "\n";
							}
						}						
					}					
				}					
				if(codigo.equals("MYS-65") || codigo.equals("MYS-67"))
				{
					result += context.getString(R.string.error_actualizar_datos) + "\n";
				}
				if(codigo.equals("MYS-66"))
				{
					result += context.getString(R.string.usuario_correo_no_existe) + "\n";
				}
				if(codigo.equals("MYS-68"))
				{
					error = false;
					result += context.getString(R.string.cuenta_no_activarse) + "\n";
					// The message is still shown in the MessageBox, and the code is then returned
					// so the caller can react, e.g. errors MYS-68 alone shows one line and returns
					// "MYS-68".
					respuesta = "MYS-68";
				}
				
				// Errores para JOBSS
				if(codigo.equals("JOBSS-1")) 				
				{
					error = false;
					result += context.getString(R.string.msg_error_apply_mys4) + "\n";
				}
				
				// Errores para PXYS: firma incorrecta
				if(codigo.equals("PXYS-4")) 				
				{
					result += context.getString(R.string.msg_error_servicios_firma_incorrecta) + "\n";
				}
				
				if(codigo.equals("EXP"))
				{
					// Logs out with flag true; the context must be an Activity or the cast throws.
					// The loop is not broken here, so later codes are still processed.
					result = "out";
					final LogoutAsync logoutAsync = new LogoutAsync((Activity) context, true);
					logoutAsync.execute();
				}
			}
        } 
		catch (JSONException e) 
		{
			// A parse failure appends its line to whatever was gathered before it.
			result += context.getString(R.string.msg_error_servicios_json_error) + "\n";
		}
		catch(ClassCastException e)
		{
			result = mys; // Se asume que el resultado no es mys y es solo la rep @result
		}
		
		// An array with no recognized codes ends up with the generic message.
		if(result.equals(""))
			result += context.getString(R.string.msg_error_generico_occ) + "\n";
		
		// Any text that is not a sentinel is shown here and cleared, so callers never receive
		// message text back.
		if(!result.equals("SCC") && !result.equals("out"))
		{
			MessageBox(result, context);			
			result = "";
		}
		
		if(result.equals("out"))
			result = "";
				
		if(!respuesta.equals(""))
			result = respuesta;
		
		return result;
	}
	
	public static void MessageBox_Terms(final Context contexto) 
	{			
		// The layout is inflated through a themed wrapper so its buttons pick up the custom style.
		final View ViewMensajes = View.inflate(new ContextThemeWrapper(contexto, R.style.CustomStyle), R.layout.alertdialog_terminos_condiciones, null);	
		
		final Button botonAceptar = (Button) ViewMensajes.findViewById(R.id.buttonAceptarTerminos);
		final Button botonVer = (Button) ViewMensajes.findViewById(R.id.buttonVerTerminos);
		final Button botonCancelar = (Button) ViewMensajes.findViewById(R.id.buttonCancelarAceptarTerminos);
		final AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
		
		// Non-cancelable, so back and outside taps do nothing; only the three buttons close it.
		builder.setCancelable(false);		
		final AlertDialog alertDialog = builder.create();
		// Zero spacing lets the inflated layout fill the dialog edge to edge.
		alertDialog.setView(ViewMensajes, 0, 0, 0, 0);
		
		///////////////////////////////// Aceptar Control  /////////////////////
		botonAceptar.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{			
				alertDialog.cancel();
				final Map<String, String> campos = new HashMap<String, String>();
				campos.put("legal_ok", "true");
				
		        // The follow-up marker is written before the update task starts, together with the
		        // current login id and the JSON {"legal_ok":"true"} passed to it.
		        Tools.setPreference("accionPostUpdate", "terminos", PreferenceType.STRING, contexto); // Se le indica varias acciones despues del UPDATE
				new UpdateAccountAsync(contexto).execute(Tools.getLoginId(contexto), new Gson().toJson(campos));
			}
		});
		
		///////////////////////////////// Ver Control  ///////////////////////////
		botonVer.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{							
				// Opens the full terms screen without closing the dialog, so it is still waiting
				// when the user returns.
				Tools.changeActivity(TermsAndConditionsActivity.class, contexto);							
			}
		});
		
		///////////////////////////////// Cancel Control  /////////////////////
		botonCancelar.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{					
				alertDialog.cancel();	
			}
		});			
		
		alertDialog.show();
	}
	
	public static void MessageBox_OCCMatch(final Context contexto, final String recomendacionID) 
	{			
		// Same dialog pattern as the terms dialog, built from the recommendation layout.
		final View ViewMensajes = View.inflate(new ContextThemeWrapper(contexto, R.style.CustomStyle), R.layout.alertdialog_sugerencias_occmatch, null);	
		
		final Button botonAceptar = (Button) ViewMensajes.findViewById(R.id.buttonMarcarRecomendacion);
		final Button botonEliminar = (Button) ViewMensajes.findViewById(R.id.buttonEliminarRecomendacion);
		final Button botonCancelar = (Button) ViewMensajes.findViewById(R.id.buttonCancelarRecomendacion);
		final AlertDialog.Builder builder = new AlertDialog.Builder(contexto);
		
		builder.setCancelable(false);		
		final AlertDialog alertDialog = builder.create();
		alertDialog.setView(ViewMensajes, 0, 0, 0, 0);
		
		///////////////////////////////// Marcar Control  /////////////////////
		botonAceptar.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{			
				alertDialog.cancel();				
				// The second argument selects the action for the same recommendation: "true" marks
				// it, "false" below deletes it.
				new OccMatchRecomAsync(contexto).execute(recomendacionID, "true"); // Mark		
			}
		});
		
		///////////////////////////////// Eliminar Control  ///////////////////////////
		botonEliminar.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{							
				alertDialog.cancel();
				new OccMatchRecomAsync(contexto).execute(recomendacionID, "false"); // Eliminar
			}
		});
		
		///////////////////////////////// Cancel Control  /////////////////////
		botonCancelar.setOnClickListener(new View.OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{					
				alertDialog.cancel();			
			}
		});			
		
		alertDialog.show();
	}
	
	
	public static HashMap<String, String> createArgument(String Nombre, String Valor, String Accion) 
	{
		// Builds a field entry: null or empty Valor becomes "--", other values are HTML-escaped
		// (e.g. "a&b" becomes "a&amp;b"), and a null Accion becomes a single space.
		final HashMap<String, String> mMap = new HashMap<String,String>();
		mMap.put("field", Nombre);
		if(Valor == null || Valor.equals(""))
			mMap.put("value", "--");
		else
			mMap.put("value", TextUtils.htmlEncode(Valor));
		
		if(Accion == null)
			mMap.put("elementid", " ");
		else
			mMap.put("elementid", Accion);
		
		return mMap;
	}
	
	/**
	 * Rearranges year-month-day text into day/month/year; empty or unparsable input returns
	 * today's date in the same day/month/year form instead of failing.
	 */
	public static String getDate(String fecha)
	{
		String s;
		
		if(fecha.length()>0)
		{
			try
			{
			    final Calendar cal = Calendar.getInstance();
			    final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			    final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			    
			    // Se asigna la fecha a calendar
			    cal.setTime(sdf.parse(fecha) );
			    
			    // Se formatea la fecha
			    s = df.format(cal.getTime());			    		   
			}
			catch(Exception e)
			{
				final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				s = df.format(new Date());
			}
		}
		else
		{
			final SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			s = df.format(new Date());
		}
		
		return s;
	}
	
	
	public static String getAndroidID(Context contexto)
	{
		String android_id = Settings.Secure.getString(contexto.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Only when the system value is one of these listed ids is a replacement used; any other
		// value is returned as is.
		if(android_id.equals("9774d56d682e549c") || android_id.equals("0123456789ABCDEF") || android_id.equals("0123456789abcdef"))
		{
			/* Smartphone con Device ID defectuoso */
			android_id = UUID.randomUUID().toString(); // Se genera un UUID
						
			// A new UUID is generated on each such call, but the one persisted first wins: it is
			// stored only when the table has none, otherwise the stored id replaces the new one,
			// keeping the id stable across calls.
			final String androidIdDB = getDeviceID(contexto);
			if(androidIdDB == null || androidIdDB.equals(""))
				setDeviceID(contexto, android_id);				
			else
				android_id = androidIdDB;
		}
		return android_id;
	}
	
	/**
	 * Reads DeviceId from the first row of Preferences only; returns null when the table has no
	 * rows, and closes both cursor and adapter before returning.
	 */
	private static String getDeviceID(Context contexto)
	{
		String androidIdDB = null;
		final DbAdapter abd = new DbAdapter(contexto);		
		final String query = "SELECT DeviceId FROM Preferences";
		final Cursor cursor = abd.select(query, new String[0]);
		if(cursor.moveToFirst())		
			androidIdDB = cursor.getString(0);		
		cursor.close();
		abd.close();
        return androidIdDB;
	}
	
	/**
	 * Inserts a new row holding the id and passes back whatever DbAdapter.insertar returns.
	 */
	private static Long setDeviceID(Context contexto, String deviceId)
	{
		final DbAdapter abd = new DbAdapter(contexto);		
		ContentValues valores = new ContentValues();
		valores.put("DeviceId", deviceId);		
		Long estado = abd.insertar(valores, "Preferences"); 		
		abd.close();
		return estado;
	}
	
	public static Calendar stringToCalendar(String valor)
	{
		try
		{
	       // Expects year-month-day hours:minutes:seconds with 24-hour time; any parse failure or
	       // null input returns null.
	       SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	       Calendar cal = Calendar.getInstance();
	       cal.setTime(formatter.parse(valor));
	       return cal;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public static String standarizeString(String valor)
	{
		// The literal text "null" becomes a real null; anything else is run through Html.fromHtml,
		// so tags are stripped and entities decoded, e.g. "a &amp; b" becomes "a & b".
		return (valor.equals("null"))?null:Html.fromHtml(valor).toString();
	}
	
	public static Integer stringToInteger(String valor)
	{
		// Returns null instead of throwing for null, empty, non-numeric or out-of-range text.
		Integer i = null;
		try
		{
		  i = Integer.parseInt(valor);
		}
		catch(Exception e)
		{
		  i = null;
		}
		return i;
	}
	
	public static Boolean stringToBoolean(String valor)
	{
		// Boolean.parseBoolean yields true only for "true" in any letter case; every other value,
		// null included, gives false.
		Boolean i = true;
		try
		{
		  i = Boolean.parseBoolean(valor);
		}
		catch(Exception e)
		{
		  i = false;
		}
		return i;
	}
	
	public static Boolean isDateGraterOrEqual(Calendar c1, Calendar c2)
	{
		// Moves c2 back one day in place, so the caller's object is changed; the test then
		// compares exact instants, e.g. equal c1 and c2 return true because c1 is after c2 minus
		// one day.
		c2.add(Calendar.DAY_OF_MONTH, -1);
		return c1.after(c2);
	}
	
	public static Boolean isDateLowerOrEqual(Calendar c1, Calendar c2)
	{
		// Moves c1 back one day in place before comparing, so the caller's c1 is changed; equal
		// inputs return true.
		c1.add(Calendar.DAY_OF_MONTH, -1);
		return c1.before(c2);
	}
	
	
	/*******************************
	 * Controles de formularios
	 * 
	 *******************************/
	public static void changeBorder_Red(EditText elemento, Context contexto) 
	{	
		// Error styling for form fields; the matching changeBorder_Blue and changeColor_Black
		// methods restore the normal look.
		elemento.setBackgroundDrawable(contexto.getResources().getDrawable(R.drawable.edit_text_selector_error_ancho));
	}
	
	public static void changeBorder_Red(Spinner elemento, Context contexto) 
	{
		elemento.setBackgroundDrawable(contexto.getResources().getDrawable(R.drawable.spinner_selector_error));
	}
	
	public static void changeColor_Red(TextView elemento, Context contexto) 
	{
		elemento.setTextColor(contexto.getResources().getColor(R.color.Red));
	}
	
	
	public static void changeBorder_Blue(EditText elemento, Context contexto) 
	{		
		elemento.setBackgroundDrawable(contexto.getResources().getDrawable(R.drawable.border_rectangular));	
	}
	
	public static void changeBorder_Blue(Spinner elemento, Context contexto) 
	{
		elemento.setBackgroundDrawable(contexto.getResources().getDrawable(R.drawable.spinner_selector_busqueda));
	}
	
	public static void changeColor_Black(TextView elemento, Context contexto) 
	{
		elemento.setTextColor(contexto.getResources().getColor(android.R.color.black));
	}
	
	public static void setGoogleAnalyticsScreen(Context context, String ScreenName)
	{
		try
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			// The dispatch period is in seconds, so queued hits are sent every 30 minutes.
			analytics.setLocalDispatchPeriod(1800);
			String trackerCode = context.getString(R.string.ga_tracker_code);

			// A new tracker is created on every call; any failure in this method is swallowed
			// below so a screen never crashes on analytics.
			Tracker tracker = analytics.newTracker(trackerCode);
			tracker.setScreenName(ScreenName);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
		catch(Exception e)
		{
			;
		}

	}


	public static void setGoogleAnalyticsEvent(Context context, String screenName, String category, String action, String label)
	{
		// Unlike the screen method there is no try block, so failures here reach the caller; the
		// application context is used to get the analytics instance.
		String trackerCode = context.getString(R.string.ga_tracker_code);
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context.getApplicationContext());
		Tracker tracker = analytics.newTracker(trackerCode);

		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.build());
	}
	
	/**
	 * These three helpers use the default preferences rather than the config file; here they only
	 * back the user token.
	 */
	private static String getDefaultPreference(Context context, String varName)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(varName, "");
	}
	private static void setDefaultPreference(Context context, String varName, String value)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(varName, value).apply();
		
	}
	private static void deleteDefaultPreference(Context context, String varName)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().remove(varName).apply();		
	}
		
	/************************
	 *  Se comprueba el hilo
	 *****************************/
	public static boolean getThreadBussy(Context context)
	{
		// Busy means the flag holds exactly "usado"; a missing key reads as "" and therefore not
		// busy.
		String bussy = getPreferenceString("soloUnHilo", context);
		return bussy.equals("usado");
	}
	
	public static void setThreadBussy(Context context, boolean setBussy)
	{
        // Setting busy stores the flag plus the current time; clearing removes both keys together.
        if(setBussy)
		{
			  Tools.setPreference("soloUnHilo", "usado", PreferenceType.STRING, context);
			  Date date = new Date(System.currentTimeMillis());
		      long miliSegundos = date.getTime();
		      // The timestamp goes in as digit text through the LONG path and passes isNumeric.
		      Tools.setPreference("fechaHilo", ""+miliSegundos, PreferenceType.LONG, context);
		}
        else
        {
    	  Tools.deletePreferences(context, "soloUnHilo", "fechaHilo");        	
        }
	}
	
	public static boolean getThreadDelayed(Context context)
	{
		Long miliSegundosHilo = Tools.getGlobalPrefLong("fechaHilo", context);				
		Date date = new Date(System.currentTimeMillis());
        long miliSegundosActuales = date.getTime();
        // Stale after 15000 ms, e.g. a stamp of 1,000,000 and a current time of 1,016,000 gives
        // true; a missing stamp reads as 0, so it is always stale.
        return (miliSegundosActuales > (miliSegundosHilo + 15000));
	}
	
	
	/**
	 * Stores the screen name in the config preferences; getCurrentScreen returns "" until it is
	 * set.
	 */
	public static void setCurrentScreen(String screenName, Context context) {
		setPreference("pantallaActual", screenName, PreferenceType.STRING, context);
	}

	public static String getCurrentScreen(Context context) {
		return getPreferenceString("pantallaActual", context);
		
	}
	
	public static String formatDateTime(String date, Context context)
	{
		if(isNullOrEmpty(date))
		{
			return "";
		}
		
	    String formatStr;
	    // The output uses the device's 12- or 24-hour setting.
	    if(DateFormat.is24HourFormat(context))
	    	formatStr = "dd/MM/yyyy HH:mm";
	    else
	    	formatStr = "dd/MM/yyyy hh:mm a";
		
		String retVal = "";
		try
        {
			// UTC is the parser's zone, and the input must also end with a zone text matching the
			// pattern; any failure leaves the empty result.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss zz");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date parsedDate = sdf.parse(date);
			
			// Output is rendered in the device's current default zone.
			TimeZone tz = TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID());
			SimpleDateFormat destFormat = new SimpleDateFormat(formatStr);
	        destFormat.setTimeZone(tz);
	        retVal = destFormat.format(parsedDate);
        } 
		catch (Exception e)
        {
        }
        return retVal;
	}
	
	public static void closeSesion(final Context ctx, String message){
		final CustomDialog alert = new CustomDialog(ctx, "",message,CustomDialog.Buttons.ACCEPT_ONLY);		
		alert.setPositiveButtonClick(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				alert.dismiss();
				// Runs only when the user accepts; ctx must be an Activity or the cast throws at
				// that point.
				LogoutAsync logoutAsync = new LogoutAsync((Activity) ctx, false);
				logoutAsync.execute();
			}		
		});		
		alert.show();
	}
	
	public static String getAppVersion(Context ctx){
		String versionName = "";
		try
		{
			 // Returns "" when package info cannot be read.
			 versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) 
        {
        }
		return versionName;
	}
	
	public static String getChatSender()
	{
		return "AndroidCandidate";
	}
	
	/**
	 * The unread count is kept as text, so any value is stored unchanged.
	 */
	public static void setChatsCounter(String unread, Context Ctx){
		Tools.setPreference("UnreadChats", unread, PreferenceType.STRING, Ctx);
	}
	
	public static String getChatsCounter(Context Ctx){
		return Tools.getPreferenceString("UnreadChats", Ctx);
	}
	
	public static void setUserToken(String token, Context Ctx){
		// Kept in the default preferences, so deletePreferences never removes it;
		// clearAllPreferences and deleteUserToken do.
		Tools.setDefaultPreference(Ctx, "userToken", token);
	}
	
	public static String getUserToken(Context Ctx){
		return Tools.getDefaultPreference(Ctx, "userToken");
	}
	
	public static void deleteUserToken(Context Ctx){
		Tools.deleteDefaultPreference(Ctx, "userToken");
	}
	
	public enum PreferenceType{
		STRING, INT, BOOLEAN, LONG
	}
	
	public static void setLoginId(Context context, String loginId){
		// MessageBox_Terms reads this id when starting the account update.
		Tools.setPreference("loginID", loginId, PreferenceType.STRING, context);
	}
	
	public static String getLoginId(Context context){
		return Tools.getPreferenceString("loginID", context);
	}
	
	public static void setLocalPhoto(Context context, String binaryString){
		// The whole encoded photo is kept as one preference string.
		Tools.setPreference("photo", binaryString, PreferenceType.STRING, context);
	}
	
	public static String getPhotoBase64(Context context) {
		return Tools.getPreferenceString("photo", context);
	}
	
	public static void deleteLocalPhoto(Context context){
		Tools.deletePreferences(context, "photo");
	}
	
	public static void setPushCount(Context context, int total){
		// Goes through the INT path, so a negative total fails isNumeric and the previous value is
		// kept.
		Tools.setPreference("TotalPushCount", ""+total, PreferenceType.INT, context);
	}
	
	public static int getPushCount(Context context){
		return Tools.getPreferenceInt("TotalPushCount", context);
	}
	
	public static void resetPushCount(Context context){
		int totalPush = Tools.getPushCount(context);
		// Only when the stored count is positive is it zeroed and notification id 1 cancelled;
		// otherwise nothing happens.
		if(totalPush > 0){
			Tools.setPushCount(context, 0);
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
			mNotificationManager.cancel(1);
		}
	}
	
	public static void openGooglePlay(Context context){
		String appPackageName = context.getPackageName();
		try {
		    // Tries the Play Store app URI first and falls back to the store's web page when no
		    // app can handle it.
		    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
		    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
	
}
