/*
 * Shows the signed-in user's message list, loading pages through MessagesModel on AsyncTasks and
 * offering stored messages when offline. PullMessages either replaces the whole list or, when
 * given the id of the last shown message, appends the next page. Tapping a row runs
 * ViewMessageDetail, which opens a detail screen chosen by message type, and a deletion from there
 * comes back through onActivityResult. Row selection drives an action mode whose delete item runs
 * DeleteMessages. All three tasks share a busy flag held by Tools, and the static sContext lets
 * the static onPullMessages reach the live instance until onDestroy clears it.
 */
package mx.com.caldalor.messages;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mx.com.caldalor.BaseActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.messages.MessagesModel.MessagesResult;

public class MessagesActivity extends BaseActivity
{
	/**
	 * Page size sent with every list request, and the threshold below which a shrinking list is
	 * reloaded from the server rather than trimmed locally.
	 */
	public static final int TOP = 20; //cantidad de notificaciones detecta una carga

	private static Object sContext;
	/**
	 * Request code for the detail screen, checked in onActivityResult.
	 */
	private static int CODE_DETAIL = 1;
	private MessagesActivity mActivity;

	private ListView lvMessages;
	private Button btnViewMore;
	private String loginId, deviceId;

	private SwipeRefreshLayout loSwipe;
	/**
	 * Null whenever no selection action mode is open; onShowMenu and onDestroyActionMode keep it
	 * in step.
	 */
	private ActionMode mActionMode = null;
	private ActionMode.Callback mCallback;

	public MessagesActivity(){
		super(R.string.mensajes);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_common);
		Tools.setGoogleAnalyticsScreen(this, "Notification");

		mActivity = this;
		// Read by the static onPullMessages and by getLastNotificationId; cleared in onDestroy so
		// later static calls do nothing.
		sContext = this;
		loginId = Tools.getLoginId(mActivity);
		deviceId = Tools.getAndroidID(mActivity);

		//agregar lista personalizada y adapter
		setList();
		// setList must run first because the offline branch below uses lvMessages.
		setMenuCallback();
		if (!hasConnection())
		{
			// Offline start: shows locally stored messages without any request.
			ArrayList<MessageData> list = new MessagesModel().getMessagesFromDb(this);
			lvMessages.setAdapter(new MessagesAdapter(mActivity, list));
		}
		else
		{
			//cargar notificaciones
			onPullMessages(null, Tools.ListRefreshMode.BOTTOM);
		}
	}

	@Override
	public void onBackPressed(){
		// Back never finishes this activity: with the sliding menu closed it sends the user to the
		// home screen, and with it open nothing happens here.
		if (!getSlidingMenu().isMenuShowing()) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sContext = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Any open selection action mode is closed before the list may be reloaded or trimmed.
		onShowMenu(false);

		if (requestCode == CODE_DETAIL && resultCode == RESULT_OK)
		{
			// Compares the wrapped adapter's count minus one with TOP; for example 20 messages
			// give 19, which is below 20, so the first page is fetched again instead of removing
			// one row.
			int currentCount = getListAdapter().getCount() - 1;
			if (currentCount < TOP)
			{
				new PullMessages(null, Tools.ListRefreshMode.BOTTOM).execute(loginId, String.valueOf(TOP));
			}
			else
			{
				// The detail screen returns the id of the message it deleted under this extra key.
				String messageId = data.getStringExtra("deletedMessage");
				onMessagesRemove(messageId);
			}
		}
	}

	private void setList()
	{
		loSwipe = (SwipeRefreshLayout) findViewById(R.id.loSwipe);
		loSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads the whole list (null since id) and shows the swipe
				// spinner instead of a dialog.
				onPullMessages(null, Tools.ListRefreshMode.TOP);
			}
		});
		//boton cargar mas
		View customButton = View.inflate(this, R.layout.custom_button, null);
		btnViewMore = (Button) customButton.findViewById(R.id.btnCustomizable);
		// Stays hidden until a pull result reports that more messages exist.
		btnViewMore.setVisibility(View.GONE);
		btnViewMore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Pages onward from the last message shown; if that id can't be read the request
				// gets null and the whole list is replaced instead of appended.
				String sinceId = getLastNotificationId();
				onPullMessages(sinceId, Tools.ListRefreshMode.BOTTOM);
			}
		});
		//lista de notificaciones
		lvMessages = (ListView) loSwipe.findViewById(R.id.list);
		lvMessages.setAdapter(new MessagesAdapter(mActivity, new ArrayList<MessageData>()));
		// Adding a footer makes the ListView wrap the adapter, which is why getListAdapter unwraps
		// a HeaderViewListAdapter.
		lvMessages.addFooterView(customButton);
		lvMessages.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// The empty-state row carries no message and can't be opened.
				if (v instanceof MessageHolderNoResult){
					return;
				}

				//validar conexion
				if (!Tools.checkConnection(mActivity))
				{
					String title = getString(R.string.title_error_no_internet);
					String msg = getString(R.string.msg_error_no_internet);
					Tools.MessageBox(msg, title, mActivity);
				}
				else
				{
					// A set busy flag means another request is running; it is ignored only when
					// Tools reports it overdue, and then it is cleared so this request can go
					// ahead.
					boolean isBussy = Tools.getThreadBussy(mActivity);
					if (isBussy)
					{
						boolean isOverdue = Tools.getThreadDelayed(mActivity);
						if (!isOverdue){
							return;
						}
						Tools.setThreadBussy(mActivity, false);
					}
					if (loSwipe.isRefreshing()) {
						return;
					}

					onShowMenu(false);

					MessageData msg = ((MessageHolder) v).getMessage();
					// Format and type go as task arguments and reach getMessageDetail as args[0]
					// and args[1].
					new ViewMessageDetail(msg.getMongoId(), position).execute(msg.getFormat(), msg.getType());
				}
			}
		});
		registerForContextMenu(lvMessages);
	}

	/**
	 * Returns the MessagesAdapter inside the footer wrapper, so its counts exclude the "view more"
	 * button.
	 */
	public MessagesAdapter getListAdapter(){
		return (MessagesAdapter) (((HeaderViewListAdapter) (lvMessages.getAdapter())).getWrappedAdapter());
	}

	/**
	 * Marks the row read in memory and redraws it; no request is sent.
	 */
	public void onMessageRead(int position){
		MessagesAdapter na = getListAdapter();
		na.getItem(position).setRead(true);
		na.notifyDataSetChanged();
	}

	private void onMessagesRemove(String... items)
	{
		onShowMenu(false);
		MessagesAdapter na = getListAdapter();
		na.removeItems(items);
	}

	/**
	 * Returns the id of the last message in the list, or null when the list is empty or the lookup
	 * throws.
	 */
	private String getLastNotificationId()
	{
		String s = null;

		try
		{
			MessagesAdapter na = ((MessagesActivity) sContext).getListAdapter();
			s = na.getCount() > 0 ? na.getLastMessageId(na.getCount() - 1) : null;
		} catch (Exception ignore)
		{
		}

		return s;
	}

	public void onSwipeRefresh(boolean refresh)
	{
		// Changes the spinner only when its state differs from the one asked for.
		if (refresh && !loSwipe.isRefreshing())
		{
			loSwipe.setRefreshing(true);
		}
		else if (!refresh && loSwipe.isRefreshing())
		{
			loSwipe.setRefreshing(false);
		}
	}

	/**
	 * Static entry point that refreshes the list of the running instance without any spinner or
	 * dialog; the push count is reset even when a busy request makes it skip the pull.
	 */
	public static void onPullMessages()
	{
		Context ctx = (Context) sContext;
		if (ctx != null && Tools.checkConnection(ctx))
		{
			if (!Tools.getThreadBussy((Context) sContext)) {
				((MessagesActivity)ctx).new PullMessages(null, null).execute(Tools.getLoginId(ctx), String.valueOf(TOP));
			}
			Tools.resetPushCount((Context) sContext);
		}
	}

	private void onPullMessages(String sinceId, Tools.ListRefreshMode rMode)
	{
		onShowMenu(false);
		// hasConnection already shows the offline error, so nothing else happens when it fails.
		if (hasConnection())
		{
			//verificar si ya se está llevando a cabo una solicitud de notificaciones
			boolean isBussy = Tools.getThreadBussy(this);
			if (isBussy)
			{
				boolean isOverdue = Tools.getThreadDelayed(this);
				if (!isOverdue) {
					loSwipe.setRefreshing(false); //si se pulleo el cintillo y la tarea sigue en curso, se elimina.
					return;
				}
				Tools.setThreadBussy(this, false);
			}
			// Each accepted manual pull also resets the push counter.
			Tools.resetPushCount(this);
			new PullMessages(sinceId, rMode).execute(loginId, String.valueOf(TOP));
		}
	}

	///////////////
	// Details
	public class ViewMessageDetail extends AsyncTask<String, Integer, MessagesResult>
	{
		/**
		 * Built in the constructor, so the dialog exists before onPreExecute shows it.
		 */
		private ProgressDialog mProgDialog;
		private String mMessageId;
		private int mPosition;

		public ViewMessageDetail(String msgId, int position)
		{
			mMessageId = msgId;
			mPosition = position;
			mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
		}

		@Override
		protected MessagesResult doInBackground(String... args)
		{
			// Raises the shared busy flag so list taps and pulls are refused while the detail
			// loads.
			Tools.setThreadBussy(mActivity, true);
			MessagesResult res = new MessagesModel().getMessageDetail(mActivity, mMessageId, args[0], args[1]);
			// On "NNF" the detail carries no message; if the list is short (count minus one below
			// TOP) the first page is fetched here so onPostExecute can swap in a fresh list,
			// otherwise messages stay null and the row is just removed.
			if (res.getResultCode().equals("NNF")){
				res.setMessages(null);
				MessagesAdapter lstAdapter = getListAdapter();
				int currentCount = lstAdapter.getCount() - 1;
				if (currentCount < TOP){
					MessagesResult mr = new MessagesModel().getMessages(loginId, Tools
						.getUserToken(mActivity), deviceId, String.valueOf(TOP), null, mActivity);
					if (mr.getResultCode().equals("SUC")){
						res.setMessages(mr.getMessages());
						res.setViewMore(mr.getViewMore());
					}
				}
			}
			Tools.setThreadBussy(mActivity, false);

			return res;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null) {
				mProgDialog.setProgress(values[0]);
			}
		}

		@Override
		protected void onPreExecute() {
			if (mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		@Override
		protected void onPostExecute(final MessagesResult r)
		{
			if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			if (r.getResultCode().equals("SUC"))
			{
				// On "SUC" the requested detail is taken as the first returned message.
				MessageData n = r.getMessages().get(0);

				//determinar tipo de vista a presentar
				Intent it;
				String nType = n.getType();
				// Types containing "abe" or "match" open the native detail screen, types
				// containing "cita" the appointment screen, and all others the generic one.
				if (nType.contains("abe") || nType.contains("match")){
					it = new Intent(mActivity, DetailActivityNative.class);
				} else if (nType.contains("cita")){
					it = new Intent(mActivity, DetailActivityAppointment.class);
				} else {
					it = new Intent(mActivity, DetailActivity.class);
				}
				it.putExtra("detail", n);
				// Started for a result so a deletion made there reaches onActivityResult under
				// CODE_DETAIL.
				startActivityForResult(it, CODE_DETAIL); //resultado para preguntar si se eliminó.
				onMessageRead(mPosition);
			}
			else if (r.getResultCode().equals("NNF"))
			{
				final CustomDialog cad = new CustomDialog(
					mActivity, "", r.getResultDescription(), CustomDialog.Buttons.ACCEPT_ONLY);
				cad.setPositiveButtonClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Null messages mean no reload happened in the background, so only the
						// missing row is removed.
						if (r.getMessages() == null) {
							onMessagesRemove(mMessageId);
						}
						else{
							//GUARDAR POSICION ACTUAL PARA REAJUSTAR DESPUES
							int pos = lvMessages.getFirstVisiblePosition();
							View view = lvMessages.getChildAt(0);
							int posY = 0;
							if (view != null){
								posY = (int) view.getY();
							}
							//ASIGNAR NUEVA LISTA E INDICAR POSICION
							lvMessages.setAdapter(new MessagesAdapter(mActivity, r.getMessages()));
							lvMessages.setSelectionFromTop(pos, posY);
							btnViewMore.setVisibility(r.getViewMore() ? View.VISIBLE : View.GONE);
						}

						cad.dismiss();
					}
				});
				cad.show();
			}
			else if (r.getResultCode().equals("EXP"))
			{
				// "EXP" logs the user out, while "TKE" closes the session with the server's
				// description.
				new LogoutAsync(mActivity, true).execute();
			}
			else if (r.getResultCode().equals("TKE"))
			{
				Tools.closeSesion(mActivity, r.getResultDescription());
			}
			else
			{
				Tools.MessageBox(r.getResultDescription(), mActivity);
			}
		}
	}

	////////////////////
	// Messages List
	public class DeleteMessages extends AsyncTask<Void, Integer, MessagesResult>
	{
		private ProgressDialog mProgDialog;
		private String[] mMessageIds;

		public DeleteMessages(String... messageIds)
		{
			mMessageIds = messageIds;
			mProgDialog = Tools.getProgressBar(mActivity, mActivity.getString(R.string.pd_procesando), false);
		}

		@Override
		protected MessagesResult doInBackground(Void... v)
		{
			// The adapter count is read before deleting so the remaining size can be judged
			// against TOP.
			MessagesAdapter lstAdapter = getListAdapter();

			Tools.setThreadBussy(mActivity, true);
			MessagesResult res = new MessagesModel().deleteMessages(mActivity, loginId, Tools
					.getUserToken(mActivity), deviceId, mMessageIds);
			// Null messages tell onPostExecute to remove rows locally unless a refetch succeeds
			// below.
			res.setMessages(null);
			if (res.getResultCode().equals("SUC")){
				// For example 22 messages less 3 deleted leaves 19, below TOP, so the first page
				// is refetched; deleting 2 leaves 20 and the rows are removed locally.
				if (lstAdapter.getCount() - mMessageIds.length < TOP){
					MessagesResult mr = new MessagesModel().getMessages(loginId, Tools
							.getUserToken(mActivity), deviceId, String.valueOf(TOP), null, mActivity);
					if (mr.getResultCode().equals("SUC")){
						res.setMessages(mr.getMessages());
						res.setViewMore(mr.getViewMore());
					}
				}
			}
			Tools.setThreadBussy(mActivity, false);

			return res;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null) {
				mProgDialog.setProgress(values[0]);
			}
		}

		@Override
		protected void onPreExecute() {
			if (mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		@Override
		protected void onPostExecute(MessagesResult r)
		{
			if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			// Ends the selection mode whatever the result; its destroy callback clears the
			// selection flags.
			onShowMenu(false);

			if (r.getResultCode().equals("SUC"))
			{
				if (r.getMessages() == null) {
					onMessagesRemove(mMessageIds);
				}
				else{
					//GUARDAR POSICION ACTUAL PARA REAJUSTAR DESPUES
					int pos = lvMessages.getFirstVisiblePosition();
					View view = lvMessages.getChildAt(0);
					int posY = view != null ? (int) view.getY() : 0;
					lvMessages.setAdapter(new MessagesAdapter(mActivity, r.getMessages()));
					lvMessages.setSelectionFromTop(pos, posY);
					btnViewMore.setVisibility(r.getViewMore() ? View.VISIBLE : View.GONE);
				}
			}
			else if (r.getResultCode().equals("TKE"))
			{
				Tools.closeSesion(mActivity, r.getResultDescription());
			}
			else if (r.getResultCode().equals("EXP"))
			{
				new LogoutAsync(mActivity, true).execute();
			}
			else
			{
				Tools.MessageBox(r.getResultDescription(), mActivity);
			}
		}
	}

	public class PullMessages extends AsyncTask<String, Integer, MessagesResult>
	{
		private ProgressDialog mProgDialog;
		private Tools.ListRefreshMode mRefreshMode;
		private String mSinceId;

		/**
		 * A null sinceId replaces the list; a message id appends the page after it. The mode picks
		 * the spinner (TOP), a progress dialog (BOTTOM) or no indicator (null).
		 */
		public PullMessages(String sinceId, Tools.ListRefreshMode rMode)
		{
			mRefreshMode = rMode;
			mSinceId = sinceId;
		}

		@Override
		protected MessagesResult doInBackground(String... args)
		{
			Tools.setThreadBussy(mActivity, true);
			// The page size comes from args[1].
			MessagesResult res = new MessagesModel().getMessages(loginId, Tools
				.getUserToken(mActivity), Tools.getAndroidID(mActivity), args[1], mSinceId, mActivity);
			Tools.setThreadBussy(mActivity, false);

			return res;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (mProgDialog != null) {
				mProgDialog.setProgress(values[0]);
			}
		}

		@Override
		protected void onPreExecute() {
			if (mRefreshMode == Tools.ListRefreshMode.TOP) {
				onSwipeRefresh(true);
			}
			else if (mRefreshMode == Tools.ListRefreshMode.BOTTOM) {
				mProgDialog = Tools.getProgressBar(mActivity, getString(R.string.pd_procesando), false);
				if (mProgDialog != null) {
					mProgDialog.setProgress(0);
					mProgDialog.show();
				}
			}
		}

		@Override
		protected void onPostExecute(MessagesResult r)
		{
			if (mRefreshMode == Tools.ListRefreshMode.TOP) {
				onSwipeRefresh(false);
			}
			else if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			String rCode = r.getResultCode();
			// "SUC" and "NNF" are both treated as a list result to show.
			if (rCode.equals("SUC") || rCode.equals("NNF"))
			{
				if (mSinceId == null)
				{
					//GUARDAR POSICION ACTUAL PARA REAJUSTAR DESPUES
					int pos = lvMessages.getFirstVisiblePosition();
					View view = lvMessages.getChildAt(0);
					int posY = view != null ? (int) view.getY() : 0;
					//ASIGNAR NUEVA LISTA E INDICAR POSICION
					lvMessages.setAdapter(new MessagesAdapter(mActivity, r.getMessages()));
					lvMessages.setSelectionFromTop(pos, posY);
				}
				else
				{
					//agrega nuevas publicaciones al final de la lista
					MessagesAdapter na = getListAdapter();
					// Appends the page to the current list, dropping the empty-state marker if the
					// page is not empty.
					na.addItems(r.getMessages());
				}
				// The footer button shows only while the server reports more messages.
				btnViewMore.setVisibility(r.getViewMore() ? View.VISIBLE : View.GONE);
			}
			else if (rCode.equals("EXP"))
			{
				new LogoutAsync(mActivity, true).execute();
			}
			else if (rCode.equals("TKE"))
			{
				Tools.closeSesion(mActivity, r.getResultDescription());
			}
			else
			{
				Tools.MessageBox(r.getResultDescription(), mActivity);
			}
		}
	}

	////////
	// Menu

	public void onShowMenu(boolean show){
		if (show && mActionMode == null){
			mActionMode = getSherlock().startActionMode(mCallback);
		}
		else if (!show && mActionMode != null){
			// Finishing leads to onDestroyActionMode, which clears mActionMode, so the next call
			// with true can start a new mode.
			mActionMode.finish();
		}
	}

	public void setMenuCallback(){
		mCallback = new ActionMode.Callback() {
			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false reports that the menu was not changed.
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				MessagesAdapter na = getListAdapter();
				// Closing the action mode by any path clears every row's selection flag.
				if (na.getSelectedMessages().size() > 0){
					na.deselectMessages();
				}
				mActionMode = null;
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				getSherlock().getMenuInflater().inflate(R.menu.menu_delete_hidden, menu);
				return true;
			}

			@Override
			public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
				boolean handled = false;
				switch (item.getItemId()){
					case R.id.ContextMenuDelete:
						// Asks for confirmation first; declining also closes the action mode and
						// so clears the selection.
						final CustomDialog cad = new CustomDialog(mActivity, "",
						mActivity.getString(R.string.tv_borrar_notificaciones), CustomDialog.Buttons.YES_NO);
						cad.setPositiveButtonClick(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//validar conexion
								if (!Tools.checkConnection(mActivity)){
									cad.dismiss();
									String title = getString(R.string.title_error_no_internet);
									String msg = getString(R.string.msg_error_no_internet);
									Tools.MessageBox(msg, title, mActivity);
								}
								else{
									// Selected rows are those whose delete flag is set, and their
									// ids are sent in one request.
									ArrayList<MessageData> msgs = getListAdapter().getSelectedMessages();
									ArrayList<String> listIds = new ArrayList<>();
									for (MessageData msg : msgs){
										listIds.add(msg.getMongoId());
									}

									String[] ids = listIds.toArray(new String[]{}); //convertir a array de string
									new DeleteMessages(ids).execute();
									cad.dismiss();
								}
							}
						});
						cad.setNegativeButtonClick(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								cad.cancel();
								mode.finish();
							}
						});
						cad.show();
						handled = true;
						break;
				}

				return handled;
			}
		};
	}

	///////////////////////////////
	// Validaciones y Conexiones //
	private boolean hasConnection()
	{
		// When offline, stops any swipe spinner and shows the error dialog before returning false.
		boolean connected = false; //asegurar que exista conexion a internet.
		if (!Tools.checkConnection(mActivity))
		{
			onSwipeRefresh(false);
			Tools.MessageBox(getString(R.string.msg_error_no_internet), getString(R.string.title_error_no_internet), this);
		}
		else{
			connected = true;
		}
		return connected;
	}
}
