package mx.com.caldalor.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a message as a detail screen receives it: its HTML content and its body (for an
 * appointment, the JSON of the appointment).
 */
public class MessageDetail implements Parcelable {

	private final String content;
	private final String body;

	public MessageDetail(String content, String body) {
		this.content = content == null ? "" : content;
		this.body = body == null ? "" : body;
	}

	protected MessageDetail(Parcel in) {
		this(in.readString(), in.readString());
	}

	public String getContent() {
		return content;
	}

	public String getBody() {
		return body;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(content);
		dest.writeString(body);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MessageDetail> CREATOR = new Creator<MessageDetail>() {
		@Override
		public MessageDetail createFromParcel(Parcel in) {
			return new MessageDetail(in);
		}

		@Override
		public MessageDetail[] newArray(int size) {
			return new MessageDetail[size];
		}
	};
}
