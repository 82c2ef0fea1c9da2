/*
 * Runs the remote config client against a local HTTP server and checks what each answer writes
 * into AppSettings and AdConfig. serve starts that server with a fixed status and body. request
 * hands a task list to RemoteConfigManager with a Recorder appended last and waits for the
 * Recorder's answer. Because the Recorder goes last, its answer also means every earlier request
 * has already gone out.
 */
package com.norroro.parallelspace.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.norroro.parallelspace.R;
import com.norroro.parallelspace.data.AppSettings;
import com.norroro.parallelspace.remoteconfig.RemoteConfigCallback;
import com.norroro.parallelspace.remoteconfig.RemoteConfigManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class RemoteConfigTest extends AdTestBase {
    private HttpServer server;
    /**
     * Raw query of each request the server received, in order; a request made before serve has
     * started a server is not counted.
     */
    private final List<String> queries = new ArrayList<>();

    /** Records the answer it gets; its request also runs after every earlier one. */
    private static final class Recorder implements RemoteConfigCallback {
        /**
         * Null until onResponse runs, which is how request tells that the answer has come.
         */
        Boolean success;

        public String getConfigKey() {
            return "recorder";
        }

        public JSONObject buildRequest() {
            return new JSONObject();
        }

        public boolean onResponse(boolean success, JSONObject response) {
            this.success = success;
            return true;
        }
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds, and runs the main looper each
     * round so answers posted there are delivered. The last assertion fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Copies the tasks and appends a fresh Recorder, so with no tasks only the Recorder's request
     * is sent; the result is the Recorder's success flag.
     */
    private static boolean request(RemoteConfigCallback... tasks) throws InterruptedException {
        Recorder recorder = new Recorder();
        List<RemoteConfigCallback> all = new ArrayList<>(Arrays.asList(tasks));
        all.add(recorder);
        RemoteConfigManager.getInstance().request(all);
        await(() -> recorder.success != null);
        return recorder.success;
    }

    /** Serves the answer at the configured address, once the start's own fetch is over. */
    private void serve(int status, String answer) throws Exception {
        request();
        // Taking the port from the configured URL makes the server listen where the manager sends
        // its requests.
        int port = Uri.parse(app().getString(R.string.remote_config_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Builds one member of an answer object with errno 0 and is_show true; for example ad("k",
     * "\"a\":1") gives "k":{"errno":0,"data":{"is_show":true,"a":1}}.
     */
    private static String ad(String key, String data) {
        return "\"" + key + "\":{\"errno\":0,\"data\":{\"is_show\":true," + data + "}}";
    }

    @Test
    public void fetchStoresEveryTaskOncePerCacheTime() throws Exception {
        serve(200, "{" + ad("getGuojiAdBanner", "\"source\":\"appnext\",\"ad_id\":\"rc-banner\"")
                + "," + ad("getGuojiAdChaping", "\"source\":\"admob\",\"show_interval\":3,\"ad_id\":\"rc-main\"")
                + "," + ad("getGuojiAdHfzjmChaping", "\"source\":\"appnext\",\"show_interval\":4,\"ad_id\":\"rc-resume\"")
                + "," + ad("getGuojiAdKaiping", "\"show_interval\":5,\"ad_id\":\"rc-vapp\"")
                + "," + ad("getGuojiAdHoutaiChaping", "\"source\":\"appnext\",\"show_interval\":6,"
                        + "\"new_user_avoid_time\":2,\"ad_id\":\"rc-bg\"")
                + "," + ad("getGuojiAdShortcutChaping", "\"source\":\"admob\",\"show_interval\":7,\"ad_id\":\"rc-shortcut\"")
                + ",\"getGuojiAdGlobalConfig\":{\"errno\":0,\"data\":{\"new_user_guanggao_pingbi\":8,"
                + "\"data_cache_time\":30,\"insert_ad_intervals\":9,\"app_id\":\"rc-app\"}}}");

        AdManager.fetchRemoteConfigs();
        await(() -> AppSettings.getLastConfigUpdateTime() > 0);

        // Each task key is sent as a query parameter whose value is the URL-encoded empty object
        // {}, starting with getRemoteConfig and then getGuojiAdBanner.
        assertTrue(queries.get(0).contains("getRemoteConfig=%7B%7D&getGuojiAdBanner=%7B%7D"));
        assertTrue(AppSettings.isBannerShow() && AppSettings.isMainInsertShow() && AppSettings.isResumeInsertShow()
                && AppSettings.isVappSplashShow() && AppSettings.isBackgroundInsertShow() && AppSettings.isShortcutInsertShow());
        // Source names map to numbers: appnext gives 3 and admob gives 2. getGuojiAdKaiping names
        // no source, yet its source reads 2.
        assertEquals(Arrays.asList(3, 2, 3, 2, 3, 2), Arrays.asList(AppSettings.getBannerSource(),
                AppSettings.getMainInsertSource(), AppSettings.getResumeInsertSource(), AppSettings.getVappSplashSource(),
                AppSettings.getBackgroundInsertSource(), AppSettings.getShortcutInsertSource()));
        assertEquals(Arrays.asList(3, 4, 5, 6, 7), Arrays.asList(AppSettings.getMainInsertInterval(0),
                AppSettings.getResumeInsertInterval(0), AppSettings.getVappSplashInterval(0),
                AppSettings.getBackgroundInsertInterval(0), AppSettings.getShortcutInsertInterval(0)));
        assertEquals(Arrays.asList("rc-banner", "rc-main", "rc-resume", "rc-vapp", "rc-bg", "rc-shortcut", "rc-app"),
                Arrays.asList(AdConfig.AdUnitIds.mainBannerUnitId, AdConfig.AdUnitIds.mainInsertUnitId,
                        AdConfig.AdUnitIds.unusedSlotI, AdConfig.AdUnitIds.unusedSlotL, AdConfig.AdUnitIds.unusedSlotQ,
                        AdConfig.AdUnitIds.unusedSlotM, AdConfig.AdUnitIds.unusedSlotA));
        // new_user_avoid_time 2, new_user_guanggao_pingbi 8, data_cache_time 30 and
        // insert_ad_intervals 9 land in these four settings in that order.
        assertEquals(Arrays.asList(2, 8, 30, 9), Arrays.asList(AppSettings.getNewUserAvoidDays(),
                AppSettings.getNewUserAdBlockMinutes(), AppSettings.getDataCacheTime(), AppSettings.getInsertAdInterval()));

        // Within data_cache_time a second fetch sends nothing: only the recorder's request follows.
        AdManager.fetchRemoteConfigs();
        assertTrue(request());
        // The two queries are the first fetch and the Recorder's. The second fetch was not
        // awaited, but it ran before the Recorder's request, so any query it sent would already be
        // counted.
        assertEquals(2, queries.size());
    }

    @Test
    public void answersChangeOnlyWhatTheirFlagsSay() throws Exception {
        AppSettings.setResumeInsertSource(3);
        AppSettings.setResumeInsertInterval(7);
        AppSettings.setResumeInsertShow(true);
        serve(200, "{\"getGuojiAdBanner\":{\"errno\":1,\"data\":{\"is_show\":true}},"
                + "\"getGuojiAdChaping\":{\"errno\":0},"
                + "\"getGuojiAdHfzjmChaping\":{\"errno\":0,\"data\":{\"is_show\":false,\"show_interval\":1}},"
                + "\"getGuojiAdGlobalConfig\":{\"errno\":0}}");

        assertTrue(request(new AdManager.BannerConfigTask(), new AdManager.InsertConfigTask(),
                new AdManager.ResumeInsertConfigTask(), new AdManager.GlobalConfigTask()));

        // Each answer is rejected or only partly applied: the banner's errno 1 is ignored, the
        // main insert's answer has no data, and the resume insert's is_show false switches it off.
        assertFalse(AppSettings.isBannerShow() || AppSettings.isMainInsertShow() || AppSettings.isResumeInsertShow());
        // With is_show false, the answer's show_interval 1 is not applied, and the source and
        // interval set above are kept.
        assertEquals(3, AppSettings.getResumeInsertSource());
        assertEquals(7, AppSettings.getResumeInsertInterval(0));
        assertTrue(AppSettings.getLastConfigUpdateTime() > 0);
    }

    @Test
    public void failedRequestChangesNothing() throws Exception {
        String answer = "{" + ad("getGuojiAdBanner", "\"ad_id\":\"rc-banner\"") + "}";
        // A 500 status counts as failure. The second serve drops the opening brace so the body is
        // not valid JSON, which fails as well.
        serve(500, answer);
        assertFalse(request(new AdManager.BannerConfigTask()));
        server.stop(0);
        serve(200, answer.substring(1));
        assertFalse(request(new AdManager.BannerConfigTask()));

        assertFalse(AppSettings.isBannerShow());
        assertFalse("rc-banner".equals(AdConfig.AdUnitIds.mainBannerUnitId));
    }
}
