package com.norroro.parallelspace.config;

import com.norroro.parallelspace.remoteconfig.RemoteConfigCallback;

import org.json.JSONObject;

public final class RemoteConfigTasks {

    /**
     * The remote config task that AdManager sends beside its ad tasks. Nothing in the app reads
     * what it could store, so its answer is only taken.
     */
    public static final class RemoteConfigTask implements RemoteConfigCallback {
        @Override
        public final String getConfigKey() {
            return "getRemoteConfig";
        }

        @Override
        public final JSONObject buildRequest() {
            return new JSONObject();
        }

        @Override
        public final boolean onResponse(boolean success, JSONObject response) {
            return true;
        }
    }
}
