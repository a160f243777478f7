/*
 * Holds one job application's values as a serializable object that Gson maps by field, using the
 * annotated key names. Each field has a plain getter and setter with no checks.
 */
package mx.com.caldalor.jobapplying.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyData implements Serializable {
  @SerializedName("jobid")
  private int jobid = 0;
  /**
   * Starts at -1, unlike the other ids, which start at 0. The accessors spell it letterid, but the
   * JSON key stays letterId.
   */
  @SerializedName("letterId")
  private int letterId = -1;
  @SerializedName("resumeid")
  private int resumeid = 0;
  /**
   * Holds a JSON array as text, starting as "[]" rather than an empty string.
   */
  @SerializedName("skills")
  private String skills = "[]";
  @SerializedName("jobAdTitle")
  private String jobAdTitle = "";
  @SerializedName("sec")
  private String sec = "";
  @SerializedName("recid")
  private String recid = "";

  @SerializedName("ui")
  private String ui = "";

  /**
   * Starts as null, not empty like the other strings, so callers of getRequiredSkills must handle
   * null. By default Gson leaves null fields out when serializing.
   */
  @SerializedName("requiredSkills")
  private String requiredSkills = null;

  public String getJobAdTitle() {
    return jobAdTitle;
  }

  public int getJobid() {
    return jobid;
  }

  public int getLetterid() {
    return letterId;
  }

  public String getRecId() {
    return recid;
  }

  public String getRequiredSkills() {
    return requiredSkills;
  }

  public int getResumeid() {
    return resumeid;
  }

  public String getSec() {
    return sec;
  }

  public String getSkills() {
    return skills;
  }

  public String getUi() {
    return ui;
  }

  public void setJobAdTitle(String jobAdTitle) {
    this.jobAdTitle = jobAdTitle;
  }

  public void setJobid(int jobid) {
    this.jobid = jobid;
  }

  public void setLetterid(int letterid) {
    this.letterId = letterid;
  }

  public void setRecId(String recid) {
    this.recid = recid;
  }

  public void setRequiredSkills(String requiredSkills) {
    this.requiredSkills = requiredSkills;
  }

  public void setResumeid(int resumeid) {
    this.resumeid = resumeid;
  }

  public void setSec(String sec) {
    this.sec = sec;
  }

  /**
   * Stores the text as given, without parsing it as an array.
   */
  public void setSkills(String skills) {
    this.skills = skills;
  }

  public void setUi(String ui) {
    this.ui = ui;
  }
}
