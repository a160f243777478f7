// Stand-in for UXCam's com.uxcam.datamodel.UXConfig and its Builder (session-recording SDK, not served by any registry).
package com.uxcam.datamodel;

/** The start configuration: the app key and two switches, kept as given. */
public final class UXConfig {

    private final String appKey;
    private final boolean automaticScreenNameTagging;
    private final boolean multiSessionRecord;

    private UXConfig(Builder builder) {
        appKey = builder.appKey;
        automaticScreenNameTagging = builder.automaticScreenNameTagging;
        multiSessionRecord = builder.multiSessionRecord;
    }

    public static final class Builder {
        private final String appKey;
        private boolean automaticScreenNameTagging = true;
        private boolean multiSessionRecord = true;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            automaticScreenNameTagging = enable;
            return this;
        }

        public Builder enableMultiSessionRecord(boolean enable) {
            multiSessionRecord = enable;
            return this;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
