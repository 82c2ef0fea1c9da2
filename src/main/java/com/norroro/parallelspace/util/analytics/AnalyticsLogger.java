package com.norroro.parallelspace.util.analytics;

import com.ludashi.framework.utils.log.LogUtil;

/**
 * Analytics events. There is no analytics backend: each event goes to the log.
 */
public final class AnalyticsLogger {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String category, String event, boolean value) {
        LogUtil.debug("AnalyticsLogger", category, event, value);
    }

    public void logEvent(String category, String event, String value) {
        LogUtil.debug("AnalyticsLogger", category, event, value);
    }
}
