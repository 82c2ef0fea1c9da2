package com.norroro.parallelspace.util.analytics;

import com.ludashi.framework.utils.log.LogUtil;

/**
 * Event counts. There is no analytics backend: each event goes to the log.
 */
public final class EventStats {
    private static final EventStats INSTANCE = new EventStats();

    public static EventStats getInstance() {
        return INSTANCE;
    }

    public void record(String event) {
        LogUtil.debug("EventStats", event);
    }
}
