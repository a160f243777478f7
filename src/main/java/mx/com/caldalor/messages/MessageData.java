/*
 * Serializable record of one message, passed between activities as the "detail" intent extra and
 * bound to list rows. The constructor sets every String field to "" and the flag and priority
 * fields to false and 0. Getters therefore return non-null values unless a setter was given null.
 */
package mx.com.caldalor.messages;

import java.io.Serializable;

public class MessageData implements Serializable {	
	
	private String _MongoID;
	private String _LoginID;
	private String _Title;
	/**
	 * Holds HTML for the web detail screen, JSON for appointments, and the job list JSON for
	 * "match" messages.
	 */
	private String _Body;
	private String _SendDate;
	/**
	 * Drives bold versus normal text in MessageHolder.
	 */
	private boolean _Read;
	/**
	 * Mirrors the row's delete checkbox; MessageHolder writes it when the box is toggled.
	 */
	private boolean _Delete;
	private String _Type;
	private String _Format;
	private String _From;
	/**
	 * MessageHolder gives a value of 1 the sender-and-title layout; any other value shows the
	 * title only.
	 */
	private int _Priority;
	private String _Html;	// Holds the HTML InnerHTML
	
	public MessageData() {
		this._MongoID = "";
		this._LoginID = "";
		this._Title = "";
		this._Body = "";
		this._SendDate = "";
		this._Read = false;
		this._Delete = false;
		this._Type = "";
		this._Format = "";
		this._From = "";
		this._Priority = 0;
		this._Html = "";
	}

	public String getMongoId() {
		return this._MongoID;
	}

	public void setMongoId(String mongoID) {
		this._MongoID = mongoID;
	}

	public String getLoginID() {
		return _LoginID;
	}

	public void setLoginID(String loginID) {
		this._LoginID = loginID;
	}

	public String getTitle() {
		return _Title;
	}

	public void setTitle(String title) {
			this._Title = title;
	}

	public String getBody() {
		return this._Body;
	}

	public void setBody(String body) {
			this._Body = body;
	}

	public String getSendDate() {
		return this._SendDate;
	}

	public void setSendDate(String sendDate) {
		this._SendDate = sendDate;
	}

	public boolean getRead() {
		return this._Read;
	}

	public void setRead(boolean read) {
		this._Read = read;
	}

	public boolean getDelete() {
		return this._Delete;
	}

	public void setDelete(boolean delete) {
		this._Delete = delete;
	}

	public String getType() {
		return this._Type;
	}

	public void setType(String type) {
			this._Type = type;
	}

	public String getFormat() {
		return _Format;
	}

	public void setFormat(String format) {
			this._Format = format;
	}

	public String getFrom() {
		return _From;
	}

	public void setFrom(String from) {
			this._From = from;
	}

	public int getPriority() {
		return _Priority;
	}

	public void setPriority(int priority) {
		this._Priority = priority;
	}

	public String getHtml() {
		return this._Html;
	}

	public void setHtml(String html) {
			this._Html = html;
	}
}
