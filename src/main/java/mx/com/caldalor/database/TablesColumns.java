/*
 * Column-name strings for the app's local tables, grouped by table under the existing comments, so
 * every query spells a column the same way. Because the interface extends BaseColumns, anything
 * that implements it also inherits the platform's _ID and _COUNT names. Several constants in
 * different tables hold the same string, so a column is told apart by its table as well as its
 * name.
 */
package mx.com.caldalor.database;

import android.provider.BaseColumns;

public interface TablesColumns extends BaseColumns {

	//Table Logins
	public static final String LOGINS_LOGINID = "LoginID";
	public static final String LOGINS_PASSWORD = "Password";
	public static final String LOGINS_NAME = "Name";
	public static final String LOGINS_EMAILADDRESS = "EmailAddress";
	public static final String LOGINS_LOGINDISABLED = "LoginDisabled";
	public static final String LOGINS_RECEIVEEMAIL = "ReceiveEmail";
	public static final String LOGINS_VALIDEMAIL = "ValidEmail";
	public static final String LOGINS_TOKEN = "Token";
	public static final String LOGINS_LOGGED = "Logged";
	public static final String LOGINS_DRESUMEID = "DResumeId";
	public static final String LOGINS_NEWACCOUNTTOKEN = "NewAccountToken";
	
	//Table Location
	public static final String LOCATION_ID = "LocationID";
	public static final String LOCATION_CITY = "City";
	/**
	 * Same string as LOOKUPCOUNTRIES_COUNTRYID and LOOKUPSTATES_COUNTRYID, so a query over more
	 * than one of these tables must qualify the column with its table.
	 */
	public static final String LOCATION_COUNTRYID = "CountryID";
	public static final String LOCATION_STATE = "State";	
	public static final String LOCATION_CONTINENTID = "ContinentID";
	
	//Table LookupAreasInetres
	public static final String LOOKUPAREASINTERES_IDAREASINTERES = "IdAreasInteres";
	public static final String LOOKUPAREASINTERES_DESCRIPTION = "Description";
	public static final String LOOKUPAREASINTERES_ENGLISHDESCRIPTION ="EnglishDescription";
	
	//Table LookupSubAreasInetres
	public static final String LOOKUPSUBAREASINTERES_IDSUBAREASINTERES = "SubAreaInteresId";
	/**
	 * Holds the parent area's id, but its string differs from LOOKUPAREASINTERES_IDAREASINTERES
	 * ("IdAreasInteres"), so matching a sub-area to its area must name both columns.
	 */
	public static final String LOOKUPSUBAREASINTERES_IDAREASINTERES = "AreaInteresId";
	/**
	 * Shares "Description" and "EnglishDescription" with the area table above.
	 */
	public static final String LOOKUPSUBAREASINTERES_DESCRIPTION = "Description";
	public static final String LOOKUPSUBAREASINTERES_ENGLISHDESCRIPTION ="EnglishDescription";
	
	//Table LookupCountries
	public static final String LOOKUPCOUNTRIES_COUNTRYID = "CountryID";
	public static final String LOOKUPCOUNTRIES_COUNTRYNAME = "CountryName";
	public static final String LOOKUPCOUNTRIES_ENUSDESCRIPTION = "enUSDescription";
	
	//Table LookupStates
	public static final String LOOKUPSTATES_STATEID = "StateID";
	public static final String LOOKUPSTATES_STATENAME = "StateName";
	public static final String LOOKUPSTATES_COUNTRYID = "CountryID";
	
	//Table Notification
	public static final String NOTICATION_MONGOID = "MongoID";
	/**
	 * These two keep the NOTICATION prefix as spelled; "LoginID" equals LOGINS_LOGINID exactly.
	 */
	public static final String NOTICATION_LOGINID = "LoginID";
	public static final String NOTIFICATION_FROMNAME = "FromName";
	public static final String NOTIFICATION_TYPE = "Type";
	public static final String NOTIFICATION_TITLE = "Title";
	public static final String NOTIFICATION_BODY = "Body";
	public static final String NOTIFICATION_SENDDATA = "SendData";
	public static final String NOTIFICATION_FORMAT = "Format";
	public static final String NOTIFICATION_HTML = "Html";
	public static final String NOTIFICATION_PRIORITY = "Priority";
	public static final String NOTIFICATION_READ = "Read";
	
	//Table Preferences
	public static final String PREFERENCES_DEVICEID = "DeviceId";

	//Table Chats List
	public static final String CHATSLIST_LOGINID = "LoginId";
	/**
	 * "LoginId" differs in case from LOGINS_LOGINID, so Java string comparisons treat the two
	 * names as different.
	 */
	public static final String CHATSLIST_CHATID = "ChatId";
	public static final String CHATSLIST_FINALIZED = "Finalized";
	public static final String CHATSLIST_FROMCOMPANY = "MessageFromCompany";
	public static final String CHATSLIST_FROM = "MessageFrom";
	public static final String CHATSLIST_LASTMSG = "LastMessage";
	public static final String CHATSLIST_LASTMSGDATE = "LastMessageDate";
	public static final String CHATSLIST_FINALIZEDDATE = "FinalizedDate";
	public static final String CHATSLIST_UNREADMSG = "UnreadMessages";

	//Table Chats Messages
	public static final String CHATMSG_CHATID = "ChatId";
	/**
	 * CHATMSG_CHATID above holds the same "ChatId" string as CHATSLIST_CHATID, so both tables name
	 * their chat key identically.
	 */
	public static final String CHATMSG_MSGID = "MessageId";
	public static final String CHATMSG_MESSAGE = "Message";
	public static final String CHATMSG_DATE = "MessageDate";
	public static final String CHATMSG_TYPE = "MessageType";
}
