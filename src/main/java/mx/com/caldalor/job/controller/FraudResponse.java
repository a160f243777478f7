package mx.com.caldalor.job.controller;

/** The job service's answer to a fraud report request: its HTTP status and body. */
public class FraudResponse {

    private final int code;
    private final String body;

    public FraudResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
