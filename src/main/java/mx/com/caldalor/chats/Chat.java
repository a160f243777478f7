package mx.com.caldalor.chats;

import java.io.Serializable;

/**
 * Serializable so it can be passed as the "detail" intent extra that ChatDetailActivity reads.
 */
public class Chat implements Serializable{
	
	
	/**
	 * _LoginId, _From and _FinalizedDate start as null until set. The other strings start as "",
	 * the flags as false and the unread count as 0.
	 */
	private String _LoginId;
	private String _MongoId = "";
	private String _From;
	private String _CompanyName = "";
	private String _LastMsg = "";
	private String _LastMsgDate = "";
	private boolean _Finalized = false;
	private String _FinalizedDate;
	/**
	 * Stored as given, with no range check.
	 */
	private int _UnreadMessages = 0;
	private boolean _Delete = false;

	
	/*** 
	 * Sets the mongo db id from the chat
	 * @param chatMongoId
	 */
	public void setMongoId(String chatMongoId){
		_MongoId = chatMongoId;
	}
	/***
	 * Returns the mongo db id from the chat
	 * @return chatMongoId
	 */
	public String getMongoId() {
		return _MongoId;
	}

	/***
	 * Sets the mongo db id from the sender
	 * @param fromUser
	 */
	public void setFrom(String fromUser) {
		_From = fromUser;
	}

	/***
	 * Returns the mongo db id from the sender
	 * @return fromUser
	 */
	public String getFrom() {
		
		return _From;
	}

	/***
	 * Sets the recruiter's company name
	 * @param companyName
	 */
	public void setCompanyName(String companyName) {
		_CompanyName = companyName;
		
	}

	/***
	 * returns the recruiter's company name
	 * @return companyName
	 */
	public String getCompanyName() {
	
		return _CompanyName;
	}

	/***
	 * Sets the last message of this chat
	 * @param lastMessage
	 */
	public void setLastMessage(String lastMessage) {
		_LastMsg = lastMessage;
	}

	/***
	 * returns the last message of this chat
	 * @return lastMessage
	 */
	public String getLastMessage() {
		
		return _LastMsg;
	}

	/***
	 * sets the last message date
	 * @param lastMessageDate
	 */
	public void setLastMessageDate(String lastMessageDate) {
		_LastMsgDate =  lastMessageDate;
		
	}

	/***
	 * returns the last message date
	 * @return lastMessageDate
	 */
	public String getLastMessageDate() {
		return _LastMsgDate;
	}

	
	public void setFinalized(boolean finalized) {
		_Finalized = finalized;

	}

	public boolean getFinalized() {

		return _Finalized;
	}

	
	public void setFinalizedDate(String finalizedDate) {
		_FinalizedDate = finalizedDate;
	}

	public String getFinalizedDate() {
		return _FinalizedDate;
	}
	
	public void setUnreadMessages(int unreadMessages) {
		_UnreadMessages = unreadMessages;
	}

	public int getUnreadMessages() {
		return _UnreadMessages;
	}

	
	public void setLoginId(String loginId) {
		_LoginId = loginId;
		
	}

	public String getLoginId() {
		
		return _LoginId;
	}

	
	public void setDelete(boolean delete){
		_Delete = delete;
	}
	
	public boolean getDelete(){
		return _Delete;
	}

}
