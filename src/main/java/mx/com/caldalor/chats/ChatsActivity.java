/*
 * Shows the user's conversations in a pull-to-refresh list. Pages come from the server through
 * ChatsModel in background tasks, or from the local database when there is no connection.
 * Pull-to-refresh reloads from the start, while the footer button passes the last chat's id so the
 * next page is appended. A static reference to the live activity lets static methods and other
 * classes reload, remove or update chats. Checkbox ticks from the adapter collect positions that
 * drive a delete action mode, which confirms and then runs AsyncChatsDelete. Both tasks raise
 * Tools' busy flag while they run, and pullChats won't start another load while it is raised
 * unless Tools reports it as delayed.
 */
package mx.com.caldalor.chats;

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

public class ChatsActivity extends BaseActivity {

	private ListView m_lvChats;
	/**
	 * Establece el límite para hacer referencia a la cantidad de registros que se cargaran cada vez
	 */
	private static final int TOP = 20;
	private SwipeRefreshLayout m_lloSwipe;
	/**
	 * Adapter positions, not ids, of the ticked chats; it is replaced by a new list when the
	 * action mode ends.
	 */
	private ArrayList<Integer> mDeleteList;
	/**
	 * Holds the running instance as an Object, and static methods cast it back to ChatsActivity.
	 * It is set in onCreate and cleared in onDestroy; only the static pullChats checks it for
	 * null.
	 */
	private static Object sContext = null;
	private Button m_btnViewMore;
	/**
	 * Non-null only while the delete action mode is showing, so setMenuShow never starts a second
	 * one; onDestroyActionMode resets it to null.
	 */
	private ActionMode mActionMode = null;
	private ActionMode.Callback mCallback;

	public ChatsActivity() {
		// Passes the title string resource to BaseActivity.
		super(R.string.chats);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sContext = this;
		mDeleteList = new ArrayList<Integer>();
		Tools.setGoogleAnalyticsScreen(this, "ChatList");
		setContentView(R.layout.activity_swipe_common);

		//empieza a cargar los elementos de la interfaz
		setSwipe();
		setChatsList();
		// Offline, the no-internet message is shown and the list comes from the local database.
		// Online, the first page is requested with a null sinceId in BOTTOM mode, so a progress
		// dialog is shown instead of the swipe spinner.
		if (!hasConnection(false)) {
			pullChatsFromDb();
		} else {
			pullChats(null, Tools.ListRefreshMode.BOTTOM);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_lloSwipe = null;
		// Once this is null, the static pullChats does nothing.
		sContext = null;
	}

	@Override
	public void onBackPressed() {
		// While the sliding menu is closed, back sends the user to the home screen instead of
		// finishing this activity; while it is open, nothing happens here because super is not
		// called.
		if (!getSlidingMenu().isMenuShowing()) {
			Intent setIntent = new Intent(Intent.ACTION_MAIN);
			setIntent.addCategory(Intent.CATEGORY_HOME);
			setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(setIntent);
		}
	}

	private void setSwipe() {
		m_lloSwipe = (SwipeRefreshLayout) findViewById(R.id.loSwipe);
		m_lloSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (hasConnection(true)) {
					// A null sinceId with TOP mode replaces the whole list and uses the swipe
					// spinner.
					pullChats(null, Tools.ListRefreshMode.TOP);
				}
			}
		});
	}

	private void setChatsList() {
		// Configura la listView
		m_lvChats = (ListView) m_lloSwipe.findViewById(R.id.list);
		View vFooter = View.inflate(this, R.layout.custom_button, null);

		m_btnViewMore = (Button) vFooter.findViewById(R.id.btnCustomizable);
		// The footer starts hidden; showViewMore shows it only when the server result reports more
		// pages.
		m_btnViewMore.setVisibility(View.GONE);
		m_btnViewMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasConnection(true)) {
					// The last chat's id makes the next page get appended through addChats instead
					// of replacing the list.
					pullChats(getChatIdLast(), Tools.ListRefreshMode.BOTTOM);
				}
			}
		});

		m_lvChats.addFooterView(vFooter);
		m_lvChats.setOnItemClickListener(listItem_Click());
		// An empty adapter is set at once so getChatsAdapter can always unwrap one.
		setChatsAdapter(new ArrayList<Chat>(0));
		registerForContextMenu(m_lvChats);
	}

	/**
	 * Define el comportamiento de la lista de conversaciones
	 */
	private AdapterView.OnItemClickListener listItem_Click() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {
				// While a load is running, taps are ignored unless Tools reports the busy flag as
				// delayed, in which case the flag is cleared and the tap goes through.
				if (Tools.getThreadBussy(ChatsActivity.this)) {
					if (Tools.getThreadDelayed(ChatsActivity.this)) {
						Tools.setThreadBussy(ChatsActivity.this, false);
					} else {
						return;
					}
				}

				Chat chat = getChatsAdapter().getItem(position);
				// The chat is marked read before opening; only chats with a non-empty mongo id
				// open the detail screen.
				setChatRead(position);
				if ((chat.getMongoId() != null) && (!chat.getMongoId().isEmpty())) {
					Intent intent = new Intent(ChatsActivity.this, ChatDetailActivity.class);
					intent.putExtra("detail", chat);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			}
		};
	}

	public void showViewMore(boolean show) {
		m_btnViewMore.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setChatsAdapter(ArrayList<Chat> arrayList) {
		m_lvChats.setAdapter(new ChatsAdapter(arrayList));
	}

	public ChatsAdapter getChatsAdapter() {
		// Because a footer was added, the ListView wraps the adapter in a HeaderViewListAdapter,
		// so the real ChatsAdapter has to be unwrapped.
		HeaderViewListAdapter hVa = (HeaderViewListAdapter) m_lvChats.getAdapter();
		return (ChatsAdapter) hVa.getWrappedAdapter();
	}

	public void addChats(ArrayList<Chat> arrayList) {
		ChatsAdapter na = getChatsAdapter();
		na.addItems(arrayList);
	}

	public static void removeChats(Object[] arrayListId) {
		ChatsActivity chats = (ChatsActivity) sContext;
		// Ends delete mode first, which unticks the remaining rows.
		chats.setMenuShow(false);

		ChatsAdapter ca = chats.getChatsAdapter();
		// All chats are looked up before any are removed, so earlier removals can't shift later
		// positions: for positions 1 and 3 of [A,B,C,D], B and D are collected and then removed
		// together.
		ArrayList<Chat> cd = new ArrayList<Chat>();

		// Borrar conversaciones
		for (Object item : arrayListId) {
			// Positions arrive as boxed Integers from toArray and are read back through toString.
			int i = Integer.parseInt(item.toString());
			Chat c = ca.getItem(i);
			cd.add(c);
		}
		ca.removeItems(cd);
	}

	public void setChatRead(int position) {
		ChatsAdapter na = ((ChatsActivity) sContext).getChatsAdapter();
		Chat c = na.getItem(position);
		// The counter drops by one per chat, not by its number of unread messages: a stored "3" is
		// parsed, lowered to 2 and saved back as "2".
		if (c.getUnreadMessages() > 0) {
			c.setUnreadMessages(0);
			na.notifyDataSetChanged();
			int counter = Integer.parseInt(Tools.getChatsCounter((ChatsActivity) ChatsActivity.sContext)) - 1;
			Tools.setChatsCounter(counter + "", (ChatsActivity) ChatsActivity.sContext);
		}
	}

	/**
	 * Toggles a chat's finalized flag from outside this class; the adapter paints finalized rows
	 * gray.
	 */
	public static void setChatFinalized(boolean finalized, int position) {
		ChatsAdapter na = ((ChatsActivity) sContext).getChatsAdapter();
		Chat c = na.getItem(position);
		c.setFinalized(finalized);
		na.notifyDataSetChanged();
	}

	public void setChatsRefreshing(boolean refresh) {
		// setRefreshing is only called when the state actually changes.
		if (refresh && (!m_lloSwipe.isRefreshing())) {
			m_lloSwipe.setRefreshing(true);
		} else if ((!refresh) && (m_lloSwipe.isRefreshing())) {
			m_lloSwipe.setRefreshing(false);
		}
	}

	/**
	 * Static entry point that does nothing when no activity is alive, the device is offline or a
	 * load is running; otherwise it reloads from the first page.
	 */
	public static void pullChats(Tools.ListRefreshMode refreshMode) {
		if ((sContext != null) && (Tools.checkConnection((Context) sContext))) {
			ChatsActivity chats = (ChatsActivity) sContext;
			if (!Tools.getThreadBussy(chats)) {
				chats.pullChats(null, refreshMode);
			}
		}
	}

	private void pullChats(String sinceId, Tools.ListRefreshMode rMode) {
		// Ends delete mode so the ticked positions are dropped before the list is replaced.
		setMenuShow(false);

		if (!Tools.getThreadBussy(this)) {
			// The task receives the login id and the page size as strings; sinceId goes in through
			// the constructor.
			new AsyncChats(sinceId, rMode).execute(Tools.getLoginId(this), "" + TOP);
		} else {
			if (Tools.getThreadDelayed(this)) {
				Tools.setThreadBussy(this, false);
				new AsyncChats(sinceId, rMode).execute(Tools.getLoginId(this), "" + TOP);
			} else {
				// When busy and not delayed, the spinner is stopped so pull-to-refresh doesn't
				// keep spinning with no load behind it.
				m_lloSwipe.setRefreshing(false);
			}
		}
		// The push count is reset whether or not a load started.
		Tools.resetPushCount(this);
	}

	public class AsyncChats extends AsyncTask<String, Void, ChatsModel.ChatsResult> {
		private ProgressDialog progDialog = null;
		private Tools.ListRefreshMode mRefreshMode;
		private String mSinceId;

		public AsyncChats(String sinceId, Tools.ListRefreshMode rMode) {
			mRefreshMode = rMode;
			mSinceId = sinceId;
		}

		@Override
		protected ChatsModel.ChatsResult doInBackground(String... params) {
			ChatsModel.ChatsResult res;
			// The busy flag is raised on the background thread and lowered once getChats returns.
			Tools.setThreadBussy(ChatsActivity.this, true);
			res = new ChatsModel().getChats(ChatsActivity.this, params[0], params[1], mSinceId);
			Tools.setThreadBussy(ChatsActivity.this, false);
			return res;
		}

		protected void onProgressUpdate(Integer... progress) {
			if (progDialog != null)
				progDialog.setProgress(progress[0]);
		}

		@Override
		protected void onPreExecute() {
			// TOP uses the swipe spinner; any other mode shows a modal progress dialog, and
			// onPostExecute undoes the same choice.
			if (mRefreshMode == Tools.ListRefreshMode.TOP) {
				setChatsRefreshing(true);
			} else {
				progDialog = Tools.getProgressBar(ChatsActivity.this, getString(R.string.pd_procesando), false);
				if (progDialog != null) {
					progDialog.setProgress(0);
					progDialog.show();
				}
			}
		}

		@Override
		protected void onPostExecute(ChatsModel.ChatsResult r) {
			if (mRefreshMode == Tools.ListRefreshMode.TOP) {
				setChatsRefreshing(false);
			} else {
				progDialog.dismiss();
			}

			String rCode = r.getResultCode();
			if (rCode.equals("SUC")) {// Trae chats
				// A null sinceId means a first page, which replaces the list; any other value
				// appends.
				if (mSinceId == null) {
					setChatsAdapter(r.getChats());
				} else {
					addChats(r.getChats());
				}
				showViewMore(r.getViewMore());
				// The unread counter is overwritten with the server's count.
				Tools.setChatsCounter(r.getUnreadCount() + "", ChatsActivity.this);
			} else if (rCode.equals("NOC")) {// No se encontraron chats
				showViewMore(false);
				// NOC on a later page leaves the list as it is and only hides the footer button.
				if (mSinceId == null) {// primera carga
					setChatsAdapter(r.getChats()); // resetear el adaptador
					Tools.setChatsCounter("0", ChatsActivity.this);
				}
			} else if (rCode.equals("TKE")) {// Tokens expirados
				Tools.closeSesion(ChatsActivity.this, r.getResultMessage());
			} else if (rCode.equals("EXP")) {// Token expirados por x insistencia
				new LogoutAsync(ChatsActivity.this, true).execute();
			} else {
				// Any other result code shows the server's message in a dialog with only an accept
				// button.
				CustomDialog alert = new CustomDialog(ChatsActivity.this, "", r.getResultMessage(), CustomDialog.Buttons.ACCEPT_ONLY);
				alert.setPositiveButtonClick(null);
				alert.show();
			}
		}
	}

	/**
	 * Aplicar las conversaciones almacenadas en la base de datos local
	 */
	private void pullChatsFromDb() {
		setChatsRefreshing(true);
		// The scroll position is kept across the adapter swap.
		int posicion = m_lvChats.getFirstVisiblePosition();
		setChatsAdapter(new ChatsModel().showChats(this));
		m_lvChats.setSelection(posicion);
		setChatsRefreshing(false);
	}

	/**
	 * Comprobar si hay conexion a internet; si no la hay, muestra un mensaje
	 */
	private boolean hasConnection(boolean showAsError) {
		boolean connected = false;
		String msg;
		if (showAsError) {
			msg = getString(R.string.error_load_more_chats);
		} else {
			msg = getString(R.string.msg_error_no_internet);
		}
		String title;
		if (showAsError) {
			title = getString(R.string.error_title);
		} else {
			title = getString(R.string.title_error_no_internet);
		}

		if (!Tools.checkConnection(this)) {
			Tools.MessageBox(msg, title, ChatsActivity.this);
			if (m_lloSwipe.isRefreshing()) {
				m_lloSwipe.setRefreshing(false);
			}
		} else {
			connected = true;
		}

		return connected;
	}

	/**
	 * Obtener el ID de la ultima conversacion de la lista
	 */
	public String getChatIdLast() {
		ChatsAdapter ca = getChatsAdapter();
		// Returns null for an empty list, which makes the next load count as a first page.
		return ca.getCount() > 0 ? ca.getItem(ca.getCount() - 1).getMongoId() : null;
	}

	/**
	 * Agregar a la lista para eliminar
	 */
	public void addChatToDelete(int item) {
		mDeleteList.add(item);
	}

	/**
	 * Quitar a la lista para eliminar
	 */
	public void removeChatToDelete(Object item) {
		// Because the parameter is an Object, an int argument is boxed and
		// ArrayList.remove(Object) removes that value, not the entry at that index: with [5,2],
		// removeChatToDelete(2) leaves [5].
		mDeleteList.remove(item);
	}

	/**
	 * Obtener el tamano de la lista de elementos a eliminar
	 */
	public int getChatsToDeleteSize() {
		return mDeleteList.size();
	}

	/**
	 * Modifica la interfaz para poder eliminar conversaciones.
	 */
	public void setMenuShow(boolean show) {
		// Starts the mode only when none is active; any other call with an active mode finishes
		// it, which runs onDestroyActionMode.
		if (show && (mActionMode == null)) {
			setMenuCallback();
			mActionMode = getSherlock().startActionMode(mCallback);
		} else if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	private void setMenuCallback() {
		mCallback = new ActionMode.Callback() {
			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// False means the menu is left unchanged.
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// Clears the delete flag on every ticked chat so the checkboxes redraw unchecked,
				// then starts a fresh list.
				if (mDeleteList.size() > 0) {
					Object[] items = mDeleteList.toArray();
					ChatsAdapter ca = getChatsAdapter();
					for (Object item : items) {
						ca.getItem(Integer.parseInt(item.toString())).setDelete(false);
					}
					ca.notifyDataSetChanged();
					mDeleteList = new ArrayList<Integer>();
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
				boolean response = false;
				switch (item.getItemId()) {
					case R.id.ContextMenuDelete:
						// Mostrar un cuadro de dialogo de confirmacion para eliminar
						// conversaciones.
						final CustomDialog cad = new CustomDialog(ChatsActivity.this, getString(R.string.title_delete_chats),
								getString(R.string.msg_delete_chats), CustomDialog.Buttons.YES_NO);
						cad.setPositiveButtonClick(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// When offline, only the dialog closes and the action mode stays
								// open, so the user can try again.
								if (!hasConnection(false)) {
									cad.dismiss();
								} else {
									cad.dismiss();
									// The task gets its own copy of the positions, then
									// mode.finish() unticks the chats and replaces mDeleteList.
									new AsyncChatsDelete((ArrayList<Integer>) mDeleteList.clone()).execute();
									mode.finish();
								}
							}
						});
						cad.setNegativeButtonClick(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// No closes the dialog and ends the mode, which unticks the rows.
								cad.cancel();
								mode.finish();
							}
						});
						cad.show();
						response = true;
						break;
				}
				return response;
			}
		};
	}

	public class AsyncChatsDelete extends AsyncTask<String, Void, ChatsModel.ChatsResult> {
		private ProgressDialog mProgDialog;
		private ArrayList<Integer> mChatsToDelete;
		/**
		 * Filled on the UI thread in onPreExecute, before doInBackground sends it.
		 */
		private ArrayList<String> mChatIds = new ArrayList<String>();

		public AsyncChatsDelete(ArrayList<Integer> chatsToDelete) {
			mChatsToDelete = chatsToDelete;
			mProgDialog = Tools.getProgressBar(ChatsActivity.this, getString(R.string.pd_procesando), false);
		}

		@Override
		protected ChatsModel.ChatsResult doInBackground(String... param) {
			Tools.setThreadBussy(ChatsActivity.this, true);
			ChatsModel.ChatsResult res = new ChatsModel().deleteChats(ChatsActivity.this, mChatIds.toArray());
			Tools.setThreadBussy(ChatsActivity.this, false);
			return res;
		}

		protected void onProgressUpdate(Integer... progress) {
			if (mProgDialog != null) {
				mProgDialog.setProgress(progress[0]);
			}
		}

		@Override
		protected void onPreExecute() {
			ChatsAdapter ca = getChatsAdapter();
			// Positions are turned into mongo ids on the UI thread while they still match the
			// list.
			for (int i : mChatsToDelete) {
				Chat chat = ca.getItem(i);
				mChatIds.add(chat.getMongoId());
			}
			if (mProgDialog != null) {
				mProgDialog.setProgress(0);
				mProgDialog.show();
			}
		}

		@Override
		protected void onPostExecute(ChatsModel.ChatsResult r) {
			if (mProgDialog != null && mProgDialog.isShowing()) {
				mProgDialog.dismiss();
			}

			// On success the rows are removed locally and the unread counter is fetched again
			// through ChatsCountAsync.
			if (r.getResultCode().equals("SUC")) {
				setMenuShow(false);
				removeChats(mChatsToDelete.toArray());
				new ChatsCountAsync(ChatsActivity.this).execute();
			} else if (r.getResultCode().equals("NOC")) {
				// NOC empties the list and sets the counter to zero.
				setChatsAdapter(new ArrayList<Chat>(0));
				Tools.setChatsCounter("0", ChatsActivity.this);
			} else if (r.getResultCode().equals("TKE")) {
				Tools.closeSesion(ChatsActivity.this, r.getResultMessage());
			} else if (r.getResultCode().equals("EXP")) {// Token expirados por x insistencia
				new LogoutAsync(ChatsActivity.this, true).execute();
			} else {
				Tools.MessageBox(r.getResultMessage(), ChatsActivity.this);
			}
		}
	}
}
