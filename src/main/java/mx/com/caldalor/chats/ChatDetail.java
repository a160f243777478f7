/*
 * Plain holder for one chat message: its own id, the id of the chat it belongs to, the sender
 * type, the date string and the text. Every field starts as an empty string, so each getter
 * returns "" until its setter runs.
 */
package mx.com.caldalor.chats;

public class ChatDetail{

	private String MongoId = "";
	private String ChatId = "";
	private String FromType = "";
	private String MsgDate = "";
	private String Message = "";

	public void setMongoId(String mongoId){
		MongoId = mongoId;
	}
	
	public String getMongoId(){
		return MongoId;
	}
	
	public void setChatId(String chatId){
		ChatId = chatId;
	}
	
	public String getChatId(){
		return ChatId;
	}
	
	public  void setMessageDate(String messageDate){
		MsgDate = messageDate;
	}
	
	public String getMessageDate(){
		return MsgDate;
	}
	
	public void setFromType(String fromType){
		FromType = fromType;
	}
	
	public String getFromType(){
		return FromType;
	}
	
	public void setMessage(String message){
		Message = message;
	}
	
	public String getMessage(){
		return Message;
	}
}
