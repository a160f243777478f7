package mx.com.caldalor.account.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A candidate built from a JSON account response. Int flags use -1 for absent, 1 for true and 0
 * for false.
 */
public class Candidate 
{
	private static final String	KEY_NAME = "name",
							KEY_TOKEN = "token";
							
	private static final String EMAIL = "email",
								PROFILE_ID = "profileid",
								RESUME_ID = "resumeid",
								RESPONSE = "response",
								AUTHENTICATION_TOKEN = "authentication_token",
								USER_DATA = "user_data",
								USER_PROFILE = "user_profile",
								USER_ID = "userid",
								NEW_ACCOUNT_TOKEN = "newaccounttoken",
								VALID_EMAIL = "validemail",
								RECEIVE_EMAIL = "receiveemail",
								ENABLED_LOGIN = "enabledlogin";
	
	private String 	loginID
					, name
					, emailAddress
					, password
					, token;

	/**
	 * loginDisabled is 1 when the response says enabledlogin is false, 0 when it is true, and -1
	 * when the field is missing.
	 */
	private int loginDisabled;
    /**
     * Stays -2 unless user_data is present in the response. The fallback to a top-level resumeid
     * applies only when the value read is -1.
     */
    private int dResumeId;
	private int validEmail;
	private int receiveEmail;
    private int newAccountToken;
	private int logeado;
	
	/**
	 * The JSON constructor never fills these annotated fields. Only Gson or the setters do.
	 */
	@SerializedName("url")
	private String url;
	@SerializedName("companyname")
	private String companyname;
	@SerializedName("resumeid")
	private int resumeid;
	@SerializedName("recruiterid")
	private String recruiterid;
	@SerializedName("resumetitle")
	private String resumetitle;
	
	/**
	 * Resets the fields before parsing: empty strings, -1 for every flag and -2 for dResumeId.
	 */
	private void init()
	{
		setLoginId("");
		setPassword("");
		setName("");
    	setLoginDisabled(-1);
    	setEmailAddress("");
    	setValidEmail(-1);
    	setReceiveEmail(-1);
    	setLogeado(-1);    	
    	setToken("");
    	setDResumeId(-2);
    	setNewAccountToken(-1);
	}

	public Candidate(String response) 
			throws JSONException
	{
		init();
        // Throws JSONException on malformed text, and ClassCastException when the top-level value
        // is not an object, such as an array.
        JSONObject object = (JSONObject) new JSONTokener(response).nextValue();

        // If there is a response parameter in the JSONObject, we retrieve it
        if(object.has(RESPONSE))
        {
            // Later reads and the has() checks below use this unwrapped object.
            object = object.getJSONObject(RESPONSE);
        }

        // If the token response contains an authentication token, we retrieve it and set it in the Candidate object
        if(object.has(AUTHENTICATION_TOKEN)) {
            JSONObject tokenResponse =
                    object.getJSONObject(AUTHENTICATION_TOKEN);
            this.token = tokenResponse.getString(KEY_TOKEN);
        }

        // If the token response contains a user profile information, we retrieve it and set it up in the Candidate object
        if(object.has(USER_PROFILE)) {
            setUserProfile(object);
        }

        // If the token response contains a user data information, we retrieve it and set it up in the Candidate object
        if(object.has(USER_DATA)) {
            JSONObject userData = object.getJSONObject(USER_DATA);
            // Throws if user_data has no resumeid. profileid is read only when resumeid is exactly
            // -1, and the top-level resumeid only if the value is still -1.
            dResumeId = userData.getInt(RESUME_ID);
            // It may be that the profile information (user_data) does not contain the resume identifier
            if(dResumeId == -1)
                dResumeId = userData.getInt(PROFILE_ID);
        }
        // Fall back to a resume identifier at the top level of the response
        if(dResumeId == -1 && object.has(RESUME_ID))
            dResumeId = object.getInt(RESUME_ID);
	}
		
	private void setUserProfile(JSONObject jsonObject)
			throws JSONException
	{
		// Throws if user_profile is missing. Each flag is overwritten only when present, otherwise
		// it keeps -1. getBoolean also accepts the strings "true" and "false" and throws on
		// anything else.
		JSONObject uProfile = jsonObject.getJSONObject(USER_PROFILE);
        // A missing name, userid or email becomes "" rather than null.
        name = uProfile.has(KEY_NAME) ? uProfile.getString(KEY_NAME) : "";
        loginID = uProfile.has(USER_ID) ? uProfile.getString(USER_ID) : "";
        emailAddress = uProfile.has(EMAIL) ? uProfile.getString(EMAIL) : "";

        // Check the other flags:
        // New Account
        if(uProfile.has(NEW_ACCOUNT_TOKEN))
            newAccountToken = uProfile.getBoolean(NEW_ACCOUNT_TOKEN) ? 1 : 0;
        // Valid Email
        if(uProfile.has(VALID_EMAIL))
            validEmail = uProfile.getBoolean(VALID_EMAIL) ? 1 : 0;
        // Receive Email
        if(uProfile.has(RECEIVE_EMAIL))
            receiveEmail = uProfile.getBoolean(RECEIVE_EMAIL) ? 1 : 0;
        // Checks if the login has been disabled or not
        if(uProfile.has(ENABLED_LOGIN))
            loginDisabled = uProfile.getBoolean(ENABLED_LOGIN) ? 0 : 1;
    }

	public String getCompanyname() {
		return companyname;
	}

	/** Returns the value dResumeId */
	public int getDResumeId() {
		return dResumeId;
	}

	/** Returns the value emailAddress */
	public String getEmailAddress() {
		return emailAddress;
	}

	/** Returns the value logeado */
	public int getLogeado() {
		return logeado;
	}
	/** Returns whether the account is deactivated or not */
	public int getLoginDisabled() {
		return loginDisabled;
	}
	
	/** Returns the value loginId */
	public String getLoginId() {
		return loginID;
	}

	/** Returns the value name */
	public String getName() {
		return name;
	}

    /**
     * -1 until set. The JSON constructor sets 1 or 0 from newaccounttoken.
     */
    public int getNewAccountToken() {
        return newAccountToken;
    }

	/** Returns the value password */
	public String getPassword() {
		// The JSON constructor never sets this, so it stays "" unless setPassword is called.
		return password;
	}

	/** Returns whether the candidate gets notified by e-mail or not */
	public int getReceiveEmail() {
		return receiveEmail;
	}
	
	public String getRecruiterid() {
		return recruiterid;
	}
	
	public int getResumeid() {
		return resumeid;
	}
	
	public String getResumetitle() {
		return resumetitle;
	}

	/** Returns the value token */
	public String getToken() 
	{
		return token;
	}
	
	public String getUrl() {
		return url;
	}
	
	/** Returns whether the e-mail address is valid */
	public int getValidEmail() {
		return validEmail;
	}
	
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	
	/** Sets the value dResumeId */
	public void setDResumeId(int dResumeId) {
		this.dResumeId = dResumeId;
	}
	
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	
	/** Sets the value logeado */
	public void setLogeado(int logeado) {
		this.logeado = logeado;
	}	

	/** Sets the status of the account **/
	public void setLoginDisabled(int loginDisabled) {
		this.loginDisabled = loginDisabled;
	}
	
	/** Sets the value loginId */
	public void setLoginId(String loginID) {
		this.loginID = loginID;
	}

	/** Sets the value name */
	public void setName(String name) {
		this.name = name;
	}	
	
	/** Sets the value newAccountToken */
	public void setNewAccountToken(int newAccountToken) {
		this.newAccountToken = newAccountToken;
	}	

	/** Sets the value password */
	public void setPassword(String password) {
		this.password = password;
	}
	
	/** Sets whether the candidate receives e-mail **/
	public void setReceiveEmail(int receiveEmail) {
		this.receiveEmail = receiveEmail;
	}
	
	public void setRecruiterid(String recruiterid) {
		this.recruiterid = recruiterid;
	}

	public void setResumeid(int resumeid) {
		this.resumeid = resumeid;
	}

	public void setResumetitle(String resumetitle) {
		this.resumetitle = resumetitle;
	}

	/** Sets the value token */
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	/** Sets the value validEmail */
	public void setValidEmail(int validEmail) {
		this.validEmail = validEmail;
	}
}
