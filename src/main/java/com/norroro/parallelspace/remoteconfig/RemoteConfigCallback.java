package com.norroro.parallelspace.remoteconfig;

import org.json.JSONObject;

/**
 * One task of a remote config request: its key, what it sends under that key, and what it does
 * with the answer for that key.
 */
public interface RemoteConfigCallback {
    String getConfigKey();

    JSONObject buildRequest();

    /**
     * Called on the main thread; success is false, with a null response, when the request failed.
     */
    boolean onResponse(boolean success, JSONObject response);
}
