/*
 * Shows one chat's messages, sends replies and polls the server for new messages while the screen
 * is visible. onCreate reads the Chat and its list position from the intent, builds the list with
 * a "previous messages" header and the send box, and prepares a Runnable that onResume starts and
 * onStop stops. Each poll, send or previous-messages load runs in an AsyncTask that calls
 * ChatsModel off the main thread and sets a busy flag through Tools, which back navigation and
 * later polls check. The result code decides whether the list is replaced or extended, the chat is
 * shown as finalized, or the session ends.
 */
package mx.com.caldalor.chats;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import mx.com.caldalor.R;
import mx.com.caldalor.account.LogoutAsync;
import mx.com.caldalor.helper.CustomDialog;
import mx.com.caldalor.helper.Tools;

public class ChatDetailActivity extends SherlockActivity{
	
	/**
	 * Page size: how many messages each ChatsModel call asks for, passed as a string.
	 */
	private static final int TOP = 20;
	/**
	 * The most recently created instance, kept statically so detailRefresh can reach the open
	 * screen; onDestroy clears it.
	 */
	private static Object sContext = null; 
	private ListView lvDetail;
	private LinearLayout lloMessageBox;
	private LinearLayout lloChatFinalized;
	private EditText etMessage;
	private Button btnViewMore;
	private Button btnSendMessage;
	
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * True until the first AsyncDetails finishes; only that first pull shows a progress dialog.
	 */
	private boolean mFirstLoad;
	/**
	 * Set when a push refresh or a sent message changed this chat; on back it makes ChatsActivity
	 * pull its list again.
	 */
	private boolean mRefreshChatsList;
	private boolean mStopTask;
	private boolean mFinalized;
	private String mChatId;
	private String mMessageTo;
	private String mMessageToName;
	private AsyncDetailPrevious mAsyncPrevMsg;
	/**
	 * Index of this chat in ChatsActivity's list, used to mark that row finalized or to remove it.
	 */
	private int mPosition;

	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{	
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_chat_detail );
		// The layout's own bar (back arrow and delete) serves the newer chat screen; this one has the window's action bar.
		findViewById(R.id.app_bar_layout).setVisibility(View.GONE);
		Tools.setGoogleAnalyticsScreen(this, "Chat");
		getSupportActionBar().setDisplayShowHomeEnabled( false );
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );		
		Chat chat = (Chat)getIntent().getSerializableExtra("detail");
		mHandler = new Handler();
		sContext = this;
		mFirstLoad = true;
		mChatId = chat.getMongoId();
		mMessageTo = chat.getFrom();
		mMessageToName = chat.getCompanyName();
		getSupportActionBar().setTitle( mMessageToName );		
		mFinalized = chat.getFinalized(); 
		// Defaults to 0 when the intent carries no position.
		mPosition = getIntent().getIntExtra("position", 0);
		mRefreshChatsList = false;
		// The list and its header are built before the Runnable; polling itself starts only in
		// onResume.
		setDetailList();
		setRunnableTask();
	}
	
	@Override
	protected void onResume()
	{		
		super.onResume();
		// Offline: show the last TOP messages stored locally and the finalized state from the
		// intent, because no pull will run.
		if (!hasConnection(false)){
			detailPullFromDb();
			setFinaliedShow(mFinalized);
		}
		// Online, this first call pulls at once through AsyncDetails.
		runnableTaskStart();
	}
	
	@Override
	protected void onStop()
	{		
		super.onStop();
		// Stops polling while hidden so no pulls are posted in the background.
		runnableTaskStop();
	}
	
	@Override
	protected void onDestroy()
	{		
		super.onDestroy();
		sContext = null;
	}
	
	@Override
	public void onBackPressed()
	{		
		// While a task holds the busy flag, back is refused with a toast unless Tools reports the
		// thread as delayed; then the flag is cleared and the screen closes.
		if (getThreadIsBussy()){
			if (!Tools.getThreadDelayed(this)){
				Toast.makeText(this, getString(R.string.msg_loading_messages), Toast.LENGTH_SHORT).show();	
				return;
			}else{
				Tools.setThreadBussy(this, false);
			}
		}
		finish();
		// Refreshes the chat list after closing so it reflects new or sent messages.
		if (mRefreshChatsList){
			ChatsActivity.pullChats(Tools.ListRefreshMode.BOTTOM);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// The up arrow behaves like back, including the busy check.
		if (item.getItemId() == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected( item );
	}
		
	private void setDetailList(){
		lvDetail = (ListView)findViewById(R.id.lvChatDetail);
		lvDetail.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event){
				// Touching the list hides the keyboard; returning false lets the list still
				// scroll.
				v.performClick();
				keyboardHide(v);
				return false;
			}
		});		
		// The header must be added before setAdapter so ListView wraps the adapter in a
		// HeaderViewListAdapter, which getDetailAdapter casts to.
		setButtonPrevious();
		setMessageBox();
		lvDetail.setAdapter(new ChatDetailAdapter(new ArrayList<ChatDetail>()));
	}
	
	/**
	 * Replaces the whole adapter and scrolls to the end: with the header at position 0 and 20
	 * messages, selection 20 is the last message.
	 */
	public void setDetailAdapter(ArrayList<ChatDetail> detailsList){
		lvDetail.setAdapter(new ChatDetailAdapter(detailsList));
		setDetialSelection(getDetailAdapter().getCount());
	}
	
	private ChatDetailAdapter getDetailAdapter(){
		// The list has a header view (view more button), so its adapter is wrapped
		return (ChatDetailAdapter)((HeaderViewListAdapter)lvDetail.getAdapter()).getWrappedAdapter();
	}
	
	/**
	 * Returns the id of the message at the end of the list, or "" when empty; AsyncDetails
	 * compares it with the newest pulled id to skip redrawing.
	 */
	public String getMessageIdFirst(){
		String messageId;
		ChatDetailAdapter cda = getDetailAdapter();
		if (cda.getCount() > 0){
			messageId = cda.getItem(cda.getCount() -1).getMongoId();
		} else {
			messageId = "";
		}
		return messageId;
	}
	
	/**
	 * Returns the id of the message at index 0, or "" when empty; it is the anchor from which
	 * older messages are loaded.
	 */
	public String getMessageIdLast(){
		String messageId;
		ChatDetailAdapter cda = getDetailAdapter();
		if (cda.getCount() > 0){
			messageId = cda.getItem(0).getMongoId();
		} else {
			messageId = "";
		}
		return messageId;
	}
	
	public int getDetailWidth(){
		return lvDetail.getWidth();
	}
	
	public void setDetialSelection(int position){
		lvDetail.setSelection(position);
	}

	public void addPreviousMessages(ArrayList<ChatDetail> items){
		int previousCount;
		int offset;
		ChatDetailAdapter cda = getDetailAdapter();
		previousCount = cda.getCount();
		View v = lvDetail.getChildAt(0);
		// The offset is measured before the data changes, because the rows are rebuilt afterwards.
		offset = (v == null) ? 0 : v.getBottom();
		cda.addItemsBackward(items);
		// With 20 shown and 20 loaded, selection goes to 40 - 20 + 1 = 21; the +1 skips the
		// header, so the message that was first before stays in view at the measured offset.
		lvDetail.setSelectionFromTop(cda.getCount() - previousCount + 1, offset);
	}
	
	public void addNewMessages(ArrayList<ChatDetail> items){
		getDetailAdapter().addItemsForward(items);
	}
	
	private void setMessageBox(){
		lloMessageBox = (LinearLayout)findViewById(R.id.lloMessageBox);
		lloChatFinalized = (LinearLayout)findViewById(R.id.lloChatFinalized);
		etMessage = (EditText)findViewById(R.id.etMessage);
		etMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {			
			@Override
			public void onFocusChange(View view, boolean focused){
		    	if (!focused){
		    		keyboardHide(view);
		    	}
		    }
		});
		btnSendMessage = (Button)findViewById(R.id.btnChatSend);
		btnSendMessage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				String msg;
				if (hasConnection(false)){
					msg = etMessage.getText().toString();
					// Empty text is not sent; offline, hasConnection shows the no-internet message
					// instead.
					if (!Tools.isNullOrEmpty(msg)){
						new AsyncSendMessage().execute(msg);
					}
				}
			}
		});
	}
	public void messageBoxClear(){
		etMessage.setText("");
	}
	
	public void messageBoxDisable(boolean disable){
		// Disabled uses the lighter gray, enabled the darker one.
		btnSendMessage.setBackgroundColor(getResources().getColor(disable ? R.color.GrayOCC : R.color.DarkGrayOCC));
		btnSendMessage.setEnabled(!disable);
		etMessage.setEnabled(!disable);
	}	
	
	private void setButtonPrevious(){
		// The header comes from a shared button layout and stays hidden until a result says more
		// messages are available.
		View vHeader = View.inflate(this, R.layout.custom_button, null);
		btnViewMore = (Button) vHeader.findViewById(R.id.btnCustomizable);
		btnViewMore.setText(R.string.btn_previous_messages);
		btnViewMore.setBackgroundColor(getResources().getColor(R.color.GrayOCC));
		btnViewMore.setVisibility(View.GONE);		
		btnViewMore.setOnClickListener(new View.OnClickListener() {						
			@Override
			public void onClick(View view){
				detailPullPrevious();
			}
		});
		lvDetail.addHeaderView(vHeader);
	}
	
	/**
	 * Switches between the message box and the finalized banner and mirrors the state onto this
	 * chat's row in ChatsActivity.
	 */
	public void setFinaliedShow(boolean isFinalized){
		lloMessageBox.setVisibility(isFinalized ? View.GONE : View.VISIBLE);
		lloChatFinalized.setVisibility(isFinalized ? View.VISIBLE : View.GONE);
		ChatsActivity.setChatFinalized(isFinalized, mPosition);
	}
	
	public void setViewMoreShow(boolean show){
		btnViewMore.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Shows a message box and returns false when Tools finds no connection; showAsError picks the
	 * load-more error texts over the no-internet ones.
	 */
	private boolean hasConnection(boolean showAsError){
		String msg = "";
		String title = "";
		boolean connected = true;
		Resources r = getResources();
		msg = (showAsError) ? r.getString(R.string.error_load_more_messages) : r.getString(R.string.msg_error_no_internet);
		title = (showAsError) ? r.getString(R.string.error_title) : r.getString(R.string.title_error_no_internet);
		if ( !Tools.checkConnection( this ) ){
			Tools.MessageBox(msg, title, this );
			connected = false;
		}
		return connected;
	}
	
	private void keyboardHide(View view){
    	InputMethodManager inputMethodManager =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    	inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
	
	/**
	 * Busy only when the Tools flag is set and not marked delayed; a delayed flag is cleared here
	 * and does not count as busy.
	 */
	private boolean getThreadIsBussy(){
		boolean busy = false;
		if (Tools.getThreadBussy(this)){
			if (Tools.getThreadDelayed(this)){
				Tools.setThreadBussy(this, false);
			}else {
				busy = true;
			}
		}
		return busy;
	}
	
    /**
     * One poll: pull only when connected, then post itself again after 30 seconds, so polling
     * keeps going while offline.
     */
    private void runnableTask(){
    	if (Tools.checkConnection(this)){
    		detailPull();
    	}
		mHandler.postDelayed(mRunnable, 30000);  
	}  
	
	private void setRunnableTask(){
		mRunnable = new Runnable(){
			@Override
			public void run(){
				mStopTask = false;
				while(!mStopTask){
					runnableTask();
					mStopTask = true;
				}
			}
		}; 
	}
	
	/**
	 * Calls run directly, so the first poll happens now on the main thread and later ones arrive
	 * through mHandler.
	 */
	public void runnableTaskStart(){
		mStopTask = false;
		if (mRunnable != null){
			mRunnable.run();
		}
	}
	
	/**
	 * Removes the pending post so no further polls run, and clears the busy flag so a later start
	 * is not blocked.
	 */
	public void runnableTaskStop(){
		mStopTask = true;
        mHandler.removeCallbacks(mRunnable);
        Tools.setThreadBussy(this, false);
	}
	
	/**
	 * Cancels an earlier previous-messages load and frees the busy flag it may hold before a new
	 * load starts.
	 */
	private void runnableTaskCancel(){
		if (mAsyncPrevMsg != null){
			mAsyncPrevMsg.cancel(true); 
		}
		Tools.setThreadBussy(this, false);
	}
	
	private void detailPullFromDb(){
		ArrayList<ChatDetail> list;
		// ChatsModel reads at most TOP stored messages for this chat.
		list = (new ChatsModel()).showDetails(this, mChatId, TOP + "");
		setDetailAdapter(list);
		lvDetail.setSelection(getDetailAdapter().getCount());
	}
	
	private void detailPull(){
		// Skips the poll while another task holds the busy flag, so pulls do not overlap.
		if (!getThreadIsBussy()){
			new AsyncDetails().execute();
		}
	}
	
	private void detailPullPrevious(){
		runnableTaskCancel();
		mAsyncPrevMsg = new AsyncDetailPrevious();
		mAsyncPrevMsg.execute(getMessageIdLast());
	}
	
	/**
	 * Lets code that only has a Context refresh the open chat screen. Returns false when no screen
	 * is alive or there is no connection; otherwise it marks the chat list for refresh, pulls, and
	 * resets the push counter.
	 */
	public static boolean detailRefresh(Context context){
		boolean refreshed = false;
		if ( (sContext != null) &&  (Tools.checkConnection( context )) ){
			((ChatDetailActivity)sContext).mRefreshChatsList = true;
			((ChatDetailActivity)sContext).detailPull();
			Tools.resetPushCount((Context)sContext);
			refreshed = true;
		}
		return refreshed;
	}
	
	
	public class AsyncDetails extends AsyncTask<String, Integer, ChatsModel.DetailsResult>{
		/**
		 * The dialog is built only for the first load; later tasks hold null, and every use is
		 * guarded by mFirstLoad.
		 */
		private ProgressDialog progDialog = mFirstLoad ? Tools.getProgressBar( ChatDetailActivity.this, getString( R.string.pd_procesando ), false ) : null;

		@Override
		protected ChatsModel.DetailsResult doInBackground( String... params )
		{
			// The busy flag covers only the network call, so back presses and other pulls see it.
			Tools.setThreadBussy(ChatDetailActivity.this, true);
			ChatsModel.DetailsResult details;
			details = (new ChatsModel().getDetails(ChatDetailActivity.this, mChatId, TOP + ""));
			Tools.setThreadBussy(ChatDetailActivity.this, false);
			return details;
		}
		
		@Override
		protected void onProgressUpdate( Integer... values )
		{
			if ( mFirstLoad ){
				progDialog.setProgress(values[0]);
			}
		}

		@Override
		protected void onPreExecute()
		{	
			if ( mFirstLoad ){
				progDialog.setProgress( 0 );
				progDialog.show();
			}
		}
		
		@Override
		protected void onPostExecute( ChatsModel.DetailsResult result )
		{			
			// The list is replaced only when the newest pulled id differs from the one at the end
			// of the list, so a poll with nothing new keeps the scroll position.
			if (result.getResultCode().equals("SUC")){
				String lastMsgId = getMessageIdFirst();
				String newFirstMsgId = result.getDetails().get(result.getDetails().size()-1).getMongoId();
				if (!lastMsgId.equals(newFirstMsgId)){
					setDetailAdapter(result.getDetails());
					setViewMoreShow(result.getViewMore());
				}
				setFinaliedShow(result.getFinalized());
			}else if (result.getResultCode().equals("CNF")){
				// Shows the server's text; accepting removes this chat from ChatsActivity, closes
				// the screen and starts ChatsCountAsync.
				final CustomDialog cAlertDialog = new CustomDialog(ChatDetailActivity.this, "", result.getResultMessage(), CustomDialog.Buttons.ACCEPT_ONLY);				
				cAlertDialog.setPositiveButtonClick(new View.OnClickListener() {					
					@Override
					public void onClick(View v)
					{
						ChatsActivity.removeChats(new Object[]{mPosition});
						cAlertDialog.dismiss();
						finish();
						new ChatsCountAsync(ChatDetailActivity.this);
					}
				});
				cAlertDialog.show();				
			}else if (result.getResultCode().equals("TKE")){
				// "TKE" ends the session with the server's message; "EXP" runs a logout.
				Tools.closeSesion(ChatDetailActivity.this, result.getResultMessage());
			}else if (result.getResultCode().equals("EXP")){
				new LogoutAsync(ChatDetailActivity.this, true).execute();
			}
			// Once the first load is done, later polls run without a dialog.
			if (mFirstLoad){
				mFirstLoad = false;
				progDialog.dismiss();
			}
		}
		
		@Override
		protected void onCancelled(){
		}
		
	}
	
	public class AsyncDetailPrevious extends AsyncTask<String, Void, ChatsModel.DetailsResult>{

		@Override
		protected ChatsModel.DetailsResult doInBackground(String... params){
			ChatsModel.DetailsResult result;
			Tools.setThreadBussy(ChatDetailActivity.this, true);
			// params[0] is the anchor id from getMessageIdLast; the model returns up to TOP
			// messages before it.
			result = (new ChatsModel()).getPreviousMessages(ChatDetailActivity.this, mChatId, params[0], TOP + "");
			Tools.setThreadBussy(ChatDetailActivity.this, false);
			return result;
		}
		
		@Override
		protected void onPostExecute( ChatsModel.DetailsResult result )
		{			
			if (result.getResultCode().equals("SUC")){
				// Older messages are prepended, and the header shows again only if the result says
				// more remain.
				addPreviousMessages(result.getDetails());
				setFinaliedShow(result.getFinalized());
				setViewMoreShow(result.getViewMore());
			}else if (result.getResultCode().equals("TKE")){
				Tools.closeSesion(ChatDetailActivity.this, result.getResultMessage());
			}else if (result.getResultCode().equals("EXP")){
				new LogoutAsync(ChatDetailActivity.this, true).execute();
			}
		}
	}

	public class  AsyncSendMessage extends AsyncTask<String, Integer, ChatsModel.DetailsResult>{

		@Override
		protected ChatsModel.DetailsResult doInBackground(String... params){
			Tools.setThreadBussy(ChatDetailActivity.this, true);
			ChatsModel.DetailsResult result;
			// Sends the text to mMessageTo; on success the returned latest TOP messages replace
			// the list.
			result = (new ChatsModel()).sendMessage(ChatDetailActivity.this, params[0], mMessageTo, mMessageToName, TOP + "" );
			Tools.setThreadBussy(ChatDetailActivity.this, false);
			return result;
		}
		
		@Override
		protected void onPreExecute()
		{
			// Stops polling and locks input so no pull overlaps the send and the same text is not
			// sent twice.
			runnableTaskStop();
			messageBoxDisable(true);
		}
		
		@Override
		protected void onPostExecute(ChatsModel.DetailsResult result){
			if (result.getResultCode().equals("SUC")){
				mRefreshChatsList = true;
				setDetailAdapter(result.getDetails());
				messageBoxClear();
				setViewMoreShow(result.getViewMore());
				setFinaliedShow(result.getFinalized());
			}else{
				String errCode = result.getResultCode();
				if (errCode.equals("CHF")){
					// The input is re-enabled below, but it is hidden behind the finalized banner.
					setFinaliedShow(true);
				}else if (errCode.equals("TKE")){
					Tools.closeSesion(ChatDetailActivity.this, result.getResultMessage());
					// These codes return early, leaving polling stopped and input disabled.
					return;
				}else if (errCode.equals("EXP")){
					new LogoutAsync(ChatDetailActivity.this, true).execute();
					return;
				}else {
					CustomDialog alert = new CustomDialog(ChatDetailActivity.this, "", result.getResultMessage(), CustomDialog.Buttons.ACCEPT_ONLY);
					alert.setPositiveButtonClick(null);
					alert.show();
				}
			}			
			// Every other outcome unlocks input and resumes polling.
			messageBoxDisable(false);
			runnableTaskStart();
		}
	}
	
}
