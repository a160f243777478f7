/*
 * Holds one job seeker's résumé and builds it in three ways: empty defaults, a server JSON object,
 * or an Android Parcel. The JSON constructor reads the top-level fields, then hands each nested
 * section to a private helper that replaces the matching field; most helpers throw JSONException
 * on a missing key. Building from JSON also writes a "res_loc" preference through Utils, so it has
 * an effect outside the object. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order. Getters expose the parsed values, and list getters return the live
 * internal lists.
 */
package mx.com.caldalor.resume20;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mx.com.caldalor.core.model.resume.Experience;
import mx.com.caldalor.core.model.suggest.ExpertiseArea;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.helpers.StringHelper;
import mx.com.caldalor.resume20.education.model.StudyData;
import mx.com.caldalor.resume20.languages.Language;
import mx.com.caldalor.resume20.personaldata.ContactMeans;
import mx.com.caldalor.resume20.skills.model.Skill;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Resume implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a Resume, which hands the Parcel to the protected
     * constructor. newArray only allocates an empty typed array.
     */
    public static final Creator<Resume> CREATOR = new Creator<Resume>() {
        @Override
        public Resume createFromParcel(Parcel in) {
            return new Resume(in);
        }

        @Override
        public Resume[] newArray(int size) {
            return new Resume[size];
        }
    };
    /**
     * JSON key for the optional state entry in personalinformation. extractedData checks it with
     * has() because it may be absent, while every other personal key is read unconditionally.
     */
    public static final String STATE = "state";
    /**
     * -1 from the no-argument constructor; otherwise the resumeid read from JSON or Parcel.
     */
    private int resumeId;
    private boolean isComplete;
    private boolean isActive;
    private boolean hasEnglish;
    private String datePosted;
    private String name;
    private String photo;
    private String email;
    private String phone;
    private String city;
    private String state;
    private String country;
    private String birthDate;
    private String postalCode;
    private String profileDocument;
    /**
     * Parsed from the gender text by Utils.strToInt when built from JSON.
     */
    private int sex;
    /**
     * alternativeMail and alternativePhone stay null unless the contact array holds an entry of
     * type 7 or 3. Only facebook, skype and twitter get placeholders.
     */
    private ContactMeans alternativeMail;
    private ContactMeans alternativePhone;
    private ContactMeans facebook;
    private ContactMeans skype;
    private ContactMeans twitter;
    private String title;
    private String objective;
    /**
     * After JSON parsing this always holds exactly three entries, one per subinterestareaid1..3
     * key.
     */
    private ArrayList<ExpertiseArea> expertiseAreas;
    private ArrayList<Experience> experiences;
    private ArrayList<StudyData> education;
    private ArrayList<Language> languages;
    private ArrayList<Skill> skills;
    /**
     * salary, travel and relocation are the raw integers from professionalinterests; ResumeModel
     * sends edited values back as travelid and relocateid.
     */
    private int salary;
    private int travel;
    private int relocation;
    /**
     * Gathers every contact of type 6 in JSON order, because several web addresses are allowed.
     */
    private ArrayList<ContactMeans> webAddresses;

    /**
     * Non-null empty strings and lists keep string and list getters from returning null. The five
     * ContactMeans fields still start as null.
     */
    public Resume() {
        resumeId = -1;
        isComplete = false;
        isActive = false;
        hasEnglish = false;
        datePosted = "";
        name = "";
        photo = "";
        email = "";
        phone = "";
        city = "";
        state = "";
        country = "";
        birthDate = "";
        postalCode = "";
        profileDocument = "";
        sex = 0;
        title = "";
        objective = "";
        salary = 0;
        travel = 0;
        relocation = 0;
        expertiseAreas = new ArrayList<>();
        experiences = new ArrayList<>();
        education = new ArrayList<>();
        languages = new ArrayList<>();
        skills = new ArrayList<>();
        webAddresses = new ArrayList<>();
    }

    public Resume(JSONObject json) throws JSONException {
        // Starts state as "" because extractedData only assigns it when the key exists, and
        // setLocation tests it right after.
        state = "";
        resumeId = json.getInt("resumeid");
        isComplete = json.getBoolean("iscompleted");
        isActive = json.getBoolean("isactive");
        profileDocument = json.getString("profiledocument");

        JSONObject personalInfo = json.getJSONObject("personalinformation");
        JSONObject photo = json.getJSONObject("photo");

        // extractedData must run before setLocation, because setLocation reads country and state
        // and may replace an empty state with "other".
        extractedData(personalInfo, photo);
        setLocation();

        title = json.getString("resumetitle");
        datePosted = json.getString("dateposted");

        JSONObject professionalInterests = json.getJSONObject("professionalinterests");
        setJobInfo(professionalInterests);

        JSONObject experience = json.getJSONObject("professionalexperience");
        JSONArray experiences = experience.getJSONArray("employments");
        setExperiences(experiences);

        JSONObject education = json.getJSONObject("education");
        JSONArray studies = education.getJSONArray("academicexperience");
        setEducation(studies);

        // Languages come from inside the education object, not from the top level.
        JSONArray languages = education.getJSONArray("languages");
        setLanguages(languages);

        JSONArray skill = json.getJSONArray("skills");
        setSkills(skill);

        // Runs last. An unknown contact type throws IllegalStateException, which is unchecked and
        // leaves the constructor without a Resume.
        JSONArray socialMedias = json.getJSONArray("meansofcontact");
        setSocialMedia(socialMedias);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. relocation comes before travel
     * in both, so changing one side breaks the other.
     */
    protected Resume(Parcel in) {
        // The assignment is overwritten by the readString below, which also restores an "other"
        // state unchanged.
        state = "";
        resumeId = in.readInt();
        isComplete = in.readByte() != 0;
        isActive = in.readByte() != 0;
        hasEnglish = in.readByte() != 0;
        datePosted = in.readString();
        name = in.readString();
        photo = in.readString();
        email = in.readString();
        phone = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        birthDate = in.readString();
        postalCode = in.readString();
        profileDocument = in.readString();
        sex = in.readInt();
        // readParcelable returns null for a contact that was written as null, such as a missing
        // alternative mail.
        alternativeMail = in.readParcelable(ContactMeans.class.getClassLoader());
        alternativePhone = in.readParcelable(ContactMeans.class.getClassLoader());
        facebook = in.readParcelable(ContactMeans.class.getClassLoader());
        skype = in.readParcelable(ContactMeans.class.getClassLoader());
        twitter = in.readParcelable(ContactMeans.class.getClassLoader());
        title = in.readString();
        objective = in.readString();
        expertiseAreas = in.createTypedArrayList(ExpertiseArea.CREATOR);
        experiences = in.createTypedArrayList(Experience.CREATOR);
        education = in.createTypedArrayList(StudyData.CREATOR);
        languages = in.createTypedArrayList(Language.CREATOR);
        skills = in.createTypedArrayList(Skill.CREATOR);
        salary = in.readInt();
        relocation = in.readInt();
        travel = in.readInt();
        webAddresses = in.createTypedArrayList(ContactMeans.CREATOR);
    }

    /**
     * Copies the personalinformation fields, turning the literal text "null" into "". getString
     * throws JSONException for any absent key except state, which is guarded by has().
     */
    private void extractedData(JSONObject personalInfo, JSONObject photo) throws JSONException {

        String valorEnBlanco = "";
        // Calls getString twice per field, once to compare with "null" and once to assign.
        name = personalInfo.getString("name").equals("null") ? valorEnBlanco : personalInfo.getString("name");
        email = personalInfo.getString("emailaddress").equals("null") ? valorEnBlanco : personalInfo.getString("emailaddress");
        phone = personalInfo.getString("contactchannel1").equals("null") ? valorEnBlanco : personalInfo.getString("contactchannel1");
        city = personalInfo.getString("city").equals("null") ? valorEnBlanco : personalInfo.getString("city");
        if (personalInfo.has(STATE)) {
            state = personalInfo.getString(STATE).equals("null") ? valorEnBlanco : personalInfo.getString(STATE);
        }

        country = personalInfo.getString("countryid").equals("null") ? valorEnBlanco : personalInfo.getString("countryid");

        String birthDate = personalInfo.getString("birthdate");
        birthDate = birthDate.equals("null") ? valorEnBlanco : birthDate;
        // The raw text goes to Utils.formatDate with an input pattern of yyyy-MM-dd and an output
        // pattern of dd/MM/yyyy. A "null" birthdate is passed on as "".
        this.birthDate = Utils.formatDate(birthDate, "yyyy-MM-dd", "dd/MM/yyyy");

        String zipCode = personalInfo.getString("postalcode");
        postalCode = zipCode.equals("null") ? valorEnBlanco : zipCode;
        sex = Utils.strToInt(personalInfo.getString("gender"));
        // The photo URL is set only when the photo object has a "url" key; otherwise this field
        // keeps its Java default of null.
        if (photo != null && photo.has("url")) {
            this.photo = photo.getString("url");
        }
    }

    /**
     * Replaces education with a new list, one StudyData per array element, in array order.
     */
    private void setEducation(JSONArray studies) throws JSONException {
        education = new ArrayList<>();
        for (int i = 0; i < studies.length(); i++) {
            StudyData studyData = new StudyData(studies.getJSONObject(i));
            education.add(studyData);
        }
    }

    /**
     * Serialises each element back to JSON text and lets Gson map it onto Experience. The result
     * depends on Experience's field names rather than on explicit keys here.
     */
    private void setExperiences(JSONArray jsonArray) throws JSONException {
        experiences = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String s = String.valueOf(jsonArray.getJSONObject(i));
            Gson gson = new Gson();
            Experience experience = gson.fromJson(s, Experience.class);
            experiences.add(experience);
        }
    }

    /**
     * objective gets "" when resumeobjective is the text "null". Each subinterestareaidN id is
     * wrapped in an ExpertiseArea with an empty name and the label "N", for N = 1, 2, 3. getInt
     * throws when a value is not numeric.
     */
    private void setJobInfo(JSONObject professionalInterests) throws JSONException {
        String jobAspirations = professionalInterests.getString("resumeobjective");
        objective = jobAspirations.equals("null") ? "" : jobAspirations;

        ExpertiseArea expertiseArea = new ExpertiseArea("", professionalInterests.getInt("subinterestareaid1"), "1");
        ExpertiseArea expertiseArea2 = new ExpertiseArea("", professionalInterests.getInt("subinterestareaid2"), "2");
        ExpertiseArea expertiseArea3 = new ExpertiseArea("", professionalInterests.getInt("subinterestareaid3"), "3");
        expertiseAreas = new ArrayList<>();
        expertiseAreas.add(expertiseArea);
        expertiseAreas.add(expertiseArea2);
        expertiseAreas.add(expertiseArea3);
        salary = professionalInterests.getInt("requiredsalary");
        travel = professionalInterests.getInt("travelavailability");
        relocation = professionalInterests.getInt("relocateavailability");
    }

    /**
     * Rebuilds the list in JSON order. hasEnglish becomes true as soon as any entry has language
     * id 51 and is never set back within the loop.
     */
    private void setLanguages(JSONArray languages) throws JSONException {
        this.languages = new ArrayList<>();
        hasEnglish = false;

        if (languages.length() > 0) {
            for (int i = 0; i < languages.length(); i++) {
                Language language = new Language(languages.getJSONObject(i));

                // 51 is the language id of English
                if (!hasEnglish && language.getLanguageId() == 51) {
                    hasEnglish = true;
                }

                this.languages.add(language);
            }
        }
    }

    /**
     * Derives the stored location key from country. For example, "MX" with state "15" stores
     * "MX-15", "US" stores "US", and any other value, including "", stores "Mundo". The switch
     * needs country to be non-null, which extractedData guarantees.
     */
    private void setLocation() {
        switch (country) {
            case "MX":
                Utils.setPreference("res_loc", "MX-" + getState());
                break;
            case "US":
                Utils.setPreference("res_loc", getCountry());
                break;
            default:
                Utils.setPreference("res_loc", "Mundo");
                break;
        }

        StringHelper.Companion stringHelper = StringHelper.Companion;

        // Runs after the preference is written, so "MX" with no state stores "MX-" yet keeps
        // "other" here. ResumeModel.getUpdaterPersonalInfo turns "other" back into "" before
        // sending.
        if (!stringHelper.isNullOrEmpty(country) && stringHelper.isNullOrEmpty(state)) {
            this.state = "other";
        }

    }

    private void setSkills(JSONArray skills) throws JSONException {
        this.skills = new ArrayList<>();
        for (int i = 0; i < skills.length(); i++) {
            this.skills.add(new Skill(skills.getJSONObject(i)));
        }
    }

    /**
     * Routes each contact by idmeantype. For single-valued types, a later duplicate overwrites the
     * earlier one; type 6 accumulates. The loop does not catch anything, so one unknown type
     * aborts parsing.
     */
    private void setSocialMedia(JSONArray socialMedias) throws JSONException {
        webAddresses = new ArrayList<>();
        for (int i = 0; i < socialMedias.length(); i++) {
            JSONObject socialMedia = socialMedias.getJSONObject(i);
            // idmeantype: 3 phone, 6 web address, 7 e-mail, 8 Facebook, 9 Skype, 10 Twitter
            switch (socialMedia.getInt("idmeantype")) {
                case 7:
                    alternativeMail = new ContactMeans(socialMedia);
                    break;
                case 3:
                    alternativePhone = new ContactMeans(socialMedia);
                    break;
                case 8:
                    facebook = new ContactMeans(socialMedia);
                    break;
                case 9:
                    skype = new ContactMeans(socialMedia);
                    break;
                case 10:
                    twitter = new ContactMeans(socialMedia);
                    break;
                case 6:
                    ContactMeans webAddress = new ContactMeans(socialMedia);
                    webAddresses.add(webAddress);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + socialMedia.getInt("idmeantype"));
            }
        }

        // Placeholders use id -1, their own type id and an empty value, so after JSON parsing
        // these three getters never return null.
        if (facebook == null) {
            facebook = new ContactMeans(-1, 8, "");
        }

        if (skype == null) {
            skype = new ContactMeans(-1, 9, "");
        }

        if (twitter == null) {
            twitter = new ContactMeans(-1, 10, "");
        }
    }

    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * May return null; see alternativeMail.
     */
    public ContactMeans getAlternativeEmail() {
        return alternativeMail;
    }

    public ContactMeans getAlternativePhone() {
        return alternativePhone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDatePosted() {
        return datePosted;
    }

    /**
     * List getters return the internal list itself, so a caller's edits change this Resume and
     * what writeToParcel writes.
     */
    public List<StudyData> getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public List<Experience> getExperiences() {
        return experiences;
    }

    public List<ExpertiseArea> getExpertiseAreas() {
        return expertiseAreas;
    }

    public ContactMeans getFacebook() {
        return facebook;
    }

    public int getId() {
        return resumeId;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }

    public String getObjective() {
        return objective;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * photo and profileDocument are the only fields that can be changed after construction.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProfileDocument() {
        return profileDocument;
    }

    public void setProfileDocument(String profileDocument) {
        this.profileDocument = profileDocument;
    }

    public int getRelocation() {
        return relocation;
    }

    public int getSalary() {
        return salary;
    }

    public int getSex() {
        return sex;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public ContactMeans getSkype() {
        return skype;
    }

    /**
     * Returns "other" when a country was given without a state.
     */
    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getTravel() {
        return travel;
    }

    public ContactMeans getTwitter() {
        return twitter;
    }

    public List<ContactMeans> getWebAddresses() {
        return webAddresses;
    }

    public boolean hasEnglish() {
        return hasEnglish;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public String toString() {
        return "Resume{" +
                "resumeId=" + resumeId +
                ", isComplete=" + isComplete +
                ", isActive=" + isActive +
                ", hasEnglish=" + hasEnglish +
                ", datePosted='" + datePosted + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", profileDocument='" + profileDocument + '\'' +
                ", sex=" + sex +
                ", alternativeMail=" + alternativeMail +
                ", alternativePhone=" + alternativePhone +
                ", facebook=" + facebook +
                ", skype=" + skype +
                ", twitter=" + twitter +
                ", title='" + title + '\'' +
                ", objective='" + objective + '\'' +
                ", expertiseAreas=" + expertiseAreas +
                ", experiences=" + experiences +
                ", education=" + education +
                ", languages=" + languages +
                ", skills=" + skills +
                ", salary=" + salary +
                ", travel=" + travel +
                ", relocation=" + relocation +
                ", webAddresses=" + webAddresses +
                '}';
    }

    /**
     * The order here is the wire format that the Parcel constructor reads back; any added field
     * must go to the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resumeId);
        dest.writeByte((byte) (isComplete ? 1 : 0));
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (hasEnglish ? 1 : 0));
        dest.writeString(datePosted);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(birthDate);
        dest.writeString(postalCode);
        dest.writeString(profileDocument);
        dest.writeInt(sex);
        // writeParcelable records a null marker for null contacts, which readParcelable turns back
        // into null.
        dest.writeParcelable(alternativeMail, flags);
        dest.writeParcelable(alternativePhone, flags);
        dest.writeParcelable(facebook, flags);
        dest.writeParcelable(skype, flags);
        dest.writeParcelable(twitter, flags);
        dest.writeString(title);
        dest.writeString(objective);
        dest.writeTypedList(expertiseAreas);
        dest.writeTypedList(experiences);
        dest.writeTypedList(education);
        dest.writeTypedList(languages);
        dest.writeTypedList(skills);
        dest.writeInt(salary);
        dest.writeInt(relocation);
        dest.writeInt(travel);
        dest.writeTypedList(webAddresses);
    }
}
