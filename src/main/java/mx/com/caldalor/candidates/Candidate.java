/*
 * Plain data holder with getters and setters that read and write fields without checks. The
 * constructor gives the account fields default values. The view, resume, company, recruiter and
 * url fields are left as Java defaults: null for objects, 0 for ints.
 */
package mx.com.caldalor.candidates;

public class Candidate {
	private String recruiterid;
	/**
	 * A boxed Boolean that stays null until set, so unboxing what getConfidentialcompany returns
	 * into a boolean throws NullPointerException when it was never set.
	 */
	private Boolean confidentialcompany;
	private String LoginID;
	private String Password;
	private String Name;
	private int LoginDisabled;
	private String EmailAddress;
	private int ValidEmail;
	private int ReceiveEmail;
	private int Logeado;
	private String Token;
	private int DResumeId;
	private int NewAccountToken;
	private int viewcount;
	/**
	 * A boxed Long that is null until setViewid is called. Unlike the int fields, it never reads
	 * as 0 by default.
	 */
	private Long viewid;
	private String viewdate;
	private int resumeid;
	private String resumetitle;
	private String companyname; 
	private String url;
	

	
	/**
	 * Strings start empty, int flags start at -1, and DResumeId starts at -2. Because these differ
	 * from 0, a caller can tell a field the constructor left alone from one set to 0. For example,
	 * a fresh Candidate returns -1 from getLogeado and -2 from getDResumeId.
	 */
	public Candidate() {
		this.setLoginID("");
		this.setPassword("");
		this.setName("");
		this.setLoginDisabled(-1);
		this.setEmailAddress("");
		this.setValidEmail(-1);
		this.setReceiveEmail(-1);
		this.setLogeado(-1);
		this.setToken("");
		// DResumeId alone defaults to -2, so -1 stays free as a separate value for this field.
		this.setDResumeId(-2);
		this.setNewAccountToken(-1);
	}

	public String getLoginID() {
		return LoginID;
	}

	public void setLoginID(String loginID) {
		LoginID = loginID;
	}

	public String getPassword() {
		return Password;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public int getLoginDisabled() {
		return LoginDisabled;
	}

	public void setLoginDisabled(int loginDisabled) {
		LoginDisabled = loginDisabled;
	}

	public String getEmailAddress() {
		return EmailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		EmailAddress = emailAddress;
	}

	public int getValidEmail() {
		return ValidEmail;
	}

	public void setValidEmail(int validEmail) {
		ValidEmail = validEmail;
	}

	public int getReceiveEmail() {
		return ReceiveEmail;
	}

	public void setReceiveEmail(int receiveEmail) {
		ReceiveEmail = receiveEmail;
	}

	public int getLogeado() {
		return Logeado;
	}

	public void setLogeado(int logeado) {
		Logeado = logeado;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public int getDResumeId() {
		return DResumeId;
	}

	public void setDResumeId(int dResumeId) {
		DResumeId = dResumeId;
	}

	public int getNewAccountToken() {
		return NewAccountToken;
	}

	public void setNewAccountToken(int newAccountToken) {
		NewAccountToken = newAccountToken;
	}

	public Long getViewid() {
		return viewid;
	}

	public void setViewid(Long viewid) {
		this.viewid = viewid;
	}

	public String getViewdate() {
		return viewdate;
	}

	public void setViewdate(String viewdate) {
		this.viewdate = viewdate;
	}

	public int getViewcount() {
		return viewcount;
	}

	public void setViewcount(int viewcount) {
		this.viewcount = viewcount;
	}

	public String getRecruiterid() {
		return recruiterid;
	}

	public void setRecruiterid(String recruiterid) {
		this.recruiterid = recruiterid;
	}

	public int getResumeid() {
		return resumeid;
	}

	public void setResumeid(int resumeid) {
		this.resumeid = resumeid;
	}

	public String getResumetitle() {
		return resumetitle;
	}

	public void setResumetitle(String resumetitle) {
		this.resumetitle = resumetitle;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public Boolean getConfidentialcompany() {
		return confidentialcompany;
	}

	public void setConfidentialcompany(Boolean confidentialcompany) {
		this.confidentialcompany = confidentialcompany;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
