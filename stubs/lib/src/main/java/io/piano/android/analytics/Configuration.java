// Stand-in for Piano Analytics' io.piano.android.analytics.Configuration (io.piano.android:analytics, not served by any registry).
package io.piano.android.analytics;

/** The collect domain and site the tracker would send to. */
public final class Configuration {

    private final String collectDomain;
    private final int site;
    private final boolean ignoreLimitedAdTracking;

    private Configuration(Builder builder) {
        collectDomain = builder.collectDomain;
        site = builder.site;
        ignoreLimitedAdTracking = builder.ignoreLimitedAdTracking;
    }

    public static final class Builder {

        private final String collectDomain;
        private final int site;
        private boolean ignoreLimitedAdTracking;

        public Builder(String collectDomain, int site) {
            this.collectDomain = collectDomain;
            this.site = site;
        }

        public Builder ignoreLimitedAdTracking(boolean ignore) {
            ignoreLimitedAdTracking = ignore;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
