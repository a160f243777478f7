package mx.com.caldalor.analytics;

/**
 * A screen view of a job ad: the screen, the ad, where the user came from (origin, similarity,
 * ad type, campaign, medium, source) and whether it is sent.
 */
public class EventParams {

    private final String screen;
    private final String jobId;
    private final String origin;
    private final String simval;
    private final String jobType;
    private final String campaign;
    private final String medium;
    private final String source;
    private final boolean send;

    public EventParams(String screen, String jobId, String origin, String simval, String jobType,
                       String campaign, String medium, String source, boolean send) {
        this.screen = screen;
        this.jobId = jobId;
        this.origin = origin;
        this.simval = simval;
        this.jobType = jobType;
        this.campaign = campaign;
        this.medium = medium;
        this.source = source;
        this.send = send;
    }

    public String getScreen() {
        return screen;
    }

    public boolean getSend() {
        return send;
    }
}
