/*
 * Parses one job of a post-apply message from its JSON with the lenient opt getters, so a missing
 * field reads as 0, "" or false instead of throwing. Most fields are fixed at construction. The
 * favorite flag, the formatted publish date and salary, and the position in the list are set later
 * by the code that shows the item.
 */
package mx.com.caldalor.notifications.ui;

import org.json.JSONObject;

/**
 * A job of a post-apply message (its JSON: id, title, companyname, logourl, jobtype, salaryfrom,
 * salaryto, datepublish dd-MM-yyyy, isredirected, urlexterno, occejecutivo, applied, favorite);
 * the list it stands in keeps its position.
 */
public class JobItem {

	private final int id;
	private final String title;
	private final String companyName;
	private final String logo;
	private final int jobType;
	private final String salaryMin;
	private final String salaryMax;
	private final String rawDate;
	/**
	 * isredirected true gives 2 whatever redirecttype says; otherwise the value is redirecttype,
	 * or 0 when that key is absent, so {"redirecttype":1} gives 1.
	 */
	private final int redirected;
	private final String externalUrl;
	private final boolean external;
	private final boolean applied;
	/**
	 * 1 when the job is a favorite, 0 otherwise; set from the JSON boolean and changed afterwards
	 * through setFavorite.
	 */
	private int favorite;
	private String publishDate = "";
	private String salary = "";
	/**
	 * Stays -1 until the list holding the item calls setPosition; the favorite callbacks report
	 * this value.
	 */
	private int position = -1;

	public JobItem(JSONObject json) {
		id = json.optInt("id");
		title = json.optString("title");
		companyName = json.optString("companyname");
		logo = json.optString("logourl");
		jobType = json.optInt("jobtype");
		salaryMin = json.optString("salaryfrom");
		salaryMax = json.optString("salaryto");
		rawDate = json.optString("datepublish");
		// 2: applied to on the site of urlexterno.
		redirected = json.optBoolean("isredirected") ? 2 : json.optInt("redirecttype", 0);
		externalUrl = json.optString("urlexterno");
		external = json.optBoolean("occejecutivo");
		applied = json.optBoolean("applied");
		favorite = json.optBoolean("favorite") ? 1 : 0;
	}

	public int getId() { return id; }
	public String getTitle() { return title; }
	public String getCompanyName() { return companyName; }
	public String getLogo() { return logo; }
	public int getJobType() { return jobType; }
	public String getSalaryMin() { return salaryMin; }
	public String getSalaryMax() { return salaryMax; }
	public String getRawDate() { return rawDate; }
	public int isRedirected() { return redirected; }
	public String getExternalUrl() { return externalUrl; }
	public boolean isExternal() { return external; }
	public boolean isApplied() { return applied; }
	public int getFavorite() { return favorite; }
	public void setFavorite(int favorite) { this.favorite = favorite; }
	public String getPublishDate() { return publishDate; }
	public void setPublishDate(String publishDate) { this.publishDate = publishDate; }
	public String getSalary() { return salary; }
	public void setSalary(String salary) { this.salary = salary; }
	public int getPosition() { return position; }
	public void setPosition(int position) { this.position = position; }
}
