package mx.com.caldalor.analytics;

/**
 * An analytics event of a job ad: its category, action and label, the ad and its type, and the
 * campaign, medium and source that brought the user.
 */
public class EventBuilder {

    private final String category;
    private final String action;
    private final String label;
    private final String jobId;
    private final String jobType;
    private String campaign;
    private String medium;
    private String source;

    public EventBuilder(String category, String action, String label, String jobId, String jobType) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.jobId = jobId;
        this.jobType = jobType;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    /** The label, then the ad, its type and the campaign values that are known, as "key=value" words. */
    public String getLabel() {
        StringBuilder text = new StringBuilder(label == null ? "" : label);
        append(text, "jobid", jobId);
        append(text, "jobtype", jobType);
        append(text, "utm_campaign", campaign);
        append(text, "utm_medium", medium);
        append(text, "utm_source", source);
        return text.toString().trim();
    }

    private static void append(StringBuilder text, String key, String value) {
        if (value != null && !value.isEmpty()) text.append(' ').append(key).append('=').append(value);
    }
}
