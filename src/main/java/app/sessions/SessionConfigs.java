/*
 * Immutable holder for five session settings, any of which may be null to mean unset. Equality,
 * hashing and the string form all cover exactly these five fields, in the same order, so two
 * instances built from the same values compare equal and hash alike.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Integer sessionRestartTimeout;
    public final Double sessionSamplingRate;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    /**
     * Fields are compared with areEqual, which treats two nulls as equal and otherwise uses
     * equals; for Double this makes NaN equal NaN but 0.0 differ from -0.0.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) other;
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)) {
            return false;
        }
        return Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
    }

    /**
     * Uses the 31-multiplier scheme with null as 0, in field order. For example, with only
     * sessionEnabled set to true (hash 1231), the result is 1231 times 31 to the fourth, or
     * 1,136,854,351; with all fields null it is 0. Larger sums wrap on int overflow.
     */
    public int hashCode() {
        Boolean enabled = this.sessionEnabled;
        int hash1 = (enabled == null ? 0 : enabled.hashCode()) * 31;
        Double samplingRate = this.sessionSamplingRate;
        int hash2 = (hash1 + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
        Integer restartTimeout = this.sessionRestartTimeout;
        int hash3 = (hash2 + (restartTimeout == null ? 0 : restartTimeout.hashCode())) * 31;
        Integer duration = this.cacheDuration;
        int hash4 = (hash3 + (duration == null ? 0 : duration.hashCode())) * 31;
        Long updatedTime = this.cacheUpdatedTime;
        return hash4 + (updatedTime != null ? updatedTime.hashCode() : 0);
    }

    public String toString() {
        // Nulls print as "null", so an unset field stays visible in the output.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
    }
}
