/*
 * Holds one resume language entry as three ints: the entry id, the language id and the level id.
 * An entry can be built empty, from a JSON object or from a Parcel. writeToParcel writes the three
 * ints in the same order the Parcel constructor reads them back, so an entry can travel between
 * activities as an intent extra.
 */
package mx.com.caldalor.resume20.languages;

import android.os.Parcel;
import android.os.Parcelable;

import mx.com.caldalor.core.network.utils.Print;

import org.json.JSONObject;

public class Language implements Parcelable {

  private int id;
  private int languageId;
  private int levelId;

  public Language() {
    // An id of -1 marks an entry that is not saved yet; the detail screen treats an id of 0 or
    // less as new.
    this.id = -1;
    this.levelId = 0;
    this.languageId = 0;
  }

  public Language(JSONObject json) {
    if (json != null) {
      // A null json leaves every field at 0. If a key is missing or is not an int, getInt throws:
      // fields read before it keep their values, the rest stay 0, and the error is only logged.
      try {
        this.id = json.getInt("id");
        this.languageId = json.getInt("languageid");
        this.levelId = json.getInt("languagelevelid");
      } catch (Exception ex) {
        Print.Companion.e("Language", ex.getMessage(), ex.getCause());
      }
    }
  }

  protected Language(Parcel in) {
    this.id = in.readInt();
    this.languageId = in.readInt();
    this.levelId = in.readInt();
  }

  public int getId() {
    return id;
  }

  public int getLanguageId() {
    return languageId;
  }

  public int getLevelId() {
    return levelId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLanguageId(int languageId) {
    this.languageId = languageId;
  }

  public void setLevelId(int levelId) {
    this.levelId = levelId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the order the Parcel constructor reads.
    dest.writeInt(this.id);
    dest.writeInt(this.languageId);
    dest.writeInt(this.levelId);
  }

  public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
    @Override
    public Language createFromParcel(Parcel source) {
      return new Language(source);
    }

    @Override
    public Language[] newArray(int size) {
      return new Language[size];
    }
  };
}
