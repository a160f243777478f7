package mx.com.caldalor.job.controller;

import com.newrelic.agent.android.NewRelic;

/**
 * Times the loading of a screen as a monitoring interaction, from {@link #start()} until the
 * next interaction begins.
 */
public class PageLoader {

    private static final String INTERACTION = "JobDetail";

    public void start() {
        NewRelic.startInteraction(INTERACTION);
    }
}
