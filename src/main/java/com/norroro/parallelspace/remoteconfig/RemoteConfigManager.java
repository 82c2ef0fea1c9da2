package com.norroro.parallelspace.remoteconfig;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.norroro.parallelspace.R;
import com.norroro.parallelspace.application.SuperBoostApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * The client of the config server at R.string.remote_config_url. One request carries every task's
 * key with its request as a query parameter; the answer is a JSON object keyed by config key.
 * Requests run one after another off the main thread.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each task gets its entry of the answer, or (false, null) when the request failed.
     */
    public void request(final List<RemoteConfigCallback> tasks) {
        final String url = SuperBoostApplication.getContext().getString(R.string.remote_config_url);
        executor.execute(() -> {
            final JSONObject answer = fetch(url, tasks);
            new Handler(Looper.getMainLooper()).post(() -> {
                for (RemoteConfigCallback task : tasks) {
                    task.onResponse(answer != null, answer == null ? null : answer.optJSONObject(task.getConfigKey()));
                }
            });
        });
    }

    /**
     * Returns null when there is no server, a bad status or an unreadable answer.
     */
    private static JSONObject fetch(String url, List<RemoteConfigCallback> tasks) {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        for (RemoteConfigCallback task : tasks) {
            uri.appendQueryParameter(task.getConfigKey(), task.buildRequest().toString());
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                return new JSONObject(reader.lines().collect(Collectors.joining("\n")));
            }
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
