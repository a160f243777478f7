package mx.com.caldalor.jobapplying.model;

import B5.c_2;

import java.io.Serializable;

/**
 * Every field except requiredSkills starts non-null, so an unset instance yields empty strings,
 * "[]" or numeric defaults.
 */
public class ApplyData implements Serializable {
  @c_2("jobid")
  private int jobid = 0;
  @c_2("letterId")
  private int letterId = -1;
  @c_2("resumeid")
  private int resumeid = 0;
  @c_2("skills")
  private String skills = "[]";
  @c_2("jobAdTitle")
  private String jobAdTitle = "";
  @c_2("sec")
  private String sec = "";
  @c_2("recid")
  private String recid = "";

  @c_2("ui")
  private String ui = "";

  @c_2("requiredSkills")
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

  public void setSkills(String skills) {
    this.skills = skills;
  }

  public void setUi(String ui) {
    this.ui = ui;
  }
}
