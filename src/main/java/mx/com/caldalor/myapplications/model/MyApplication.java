/*
 * Data holder for one application entry, with job, company, status and salary fields plus flags.
 * Every field starts with a placeholder: -1 for ids and status codes, empty strings for text,
 * false for flags, and 0 for isFavorite. So no String field is null unless a setter stores null.
 * The constructor, getReviewed, setActive, setReviewed and setStatusid are package-private, so
 * only code in this package can create instances or change those fields.
 */
package mx.com.caldalor.myapplications.model;

public class MyApplication {

    private int id = -1;
    private int jobId = -1;
    private String date = "";
    private String title = "";
    private String companyName = "";
    private String statename = "";
    private String origin = "";
    private String status = "";
    private boolean reviewed = false;
    private boolean confidential = false;
    private boolean active = false;
    /**
     * The field is a primitive boolean, but its accessors use Boolean. getShowsalary boxes the
     * value, and setShowsalary unboxes its argument, so passing null throws NullPointerException.
     */
    private boolean showsalary = false;
    /**
     * Salary bounds are kept as strings, so nothing here parses them or checks that salaryfrom is
     * at most salaryto; they are stored as given.
     */
    private String salaryfrom = "";
    private String salaryto = "";
    private String logourl = "";
    private int statusid = -1;
    private int isFavorite = 0;
    /**
     * isApplied starts at -1 like the ids, not at the 0 used for isFavorite.
     */
    private int isApplied = -1;

    MyApplication() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getJobId() {
        return jobId;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getOrigin() {
        return origin;
    }

    boolean getReviewed() {
        return reviewed;
    }

    public String getSalaryfrom() {
        return salaryfrom;
    }

    public String getSalaryto() {
        return salaryto;
    }

    public Boolean getShowsalary() {
        return showsalary;
    }

    public String getStatename() {
        return statename;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusid() {
        return statusid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isConfidential() {
        return confidential;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConfidential(boolean confidential) {
        this.confidential = confidential;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public void setSalaryfrom(String salaryfrom) {
        this.salaryfrom = salaryfrom;
    }

    public void setSalaryto(String salaryto) {
        this.salaryto = salaryto;
    }

    public void setShowsalary(Boolean showsalary) {
        this.showsalary = showsalary;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    void setStatusid(int statusid) {
        this.statusid = statusid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
