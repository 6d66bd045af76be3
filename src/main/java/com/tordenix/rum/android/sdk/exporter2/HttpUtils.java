/*
 * Sends gzip-compressed JSON by HTTP POST through a shared OkHttp client, either asynchronously
 * with the outcome handed to a callback, or synchronously with retries. Both post paths serialize
 * the JSON, gzip it through compressBody, lay caller headers over the defaults and rebuild the
 * static client if it was set to null. postWithRetry blocks the calling thread and sleeps between
 * attempts through waitAndIncrementRetry. The wait comes from computeBackoff and grows from about
 * one second to a ceiling of about 64 seconds.
 */
package com.tordenix.rum.android.sdk.exporter2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.exporter.OtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.text.TextBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import io.opentelemetry.exporter.internal.RetryUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public class HttpUtils {
    public static final String METHOD_GET = "GET";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_HEAD = "HEAD";

    /**
     * Shared by every request; it is public and mutable, so both post methods recreate it when it
     * has been set to null.
     */
    public static OkHttpClient client = createClient();

    /**
     * Returns true as soon as the call is queued, whatever the outcome. The response or error
     * reaches the caller only through the callback, which runs on an OkHttp dispatcher thread, not
     * the calling thread.
     */
    public static boolean postAsync(String url, Map<String, String> headers, JSONObject requestBody, OtlpHttpSpanExporter.ConfigCallback callback) {

        Logger2.debug("HttpUtils", TextBuilder.start("Request body : ")
                .append(JSON.toJSONString(requestBody)).toString());

        RequestBody body = compressBody(requestBody);
        Request.Builder builder = new Request.Builder()
                .url(url).post(body)
                .header("User-Agent", "Android OkHttpClient")
                .header("Br-Content-Encoding", "gzip");

        // Entries with a null key or value are skipped. header() replaces, so a caller header with
        // the same name overrides the defaults set above.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }

        if (client == null) {
            client = createClient();
        }
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger2.error("HttpUtils", "Network error occurred: %s", e.getMessage());
                if (callback != null) {
                    callback.onResult(null, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String config = "";
                    // When there is no body the callback receives an empty string rather than
                    // null.
                    if (response.body() != null) {
                        config = response.body().string();
                    }
                    Logger2.debug("HttpUtils", "config body: %s", config);
                    if (callback != null) {
                        callback.onResult(config, null);
                    }
                } else {
                    Logger2.warn("HttpUtils", "The request was not successful. Status code: %d", response.code());
                    // Closed here because the body is never read on this path. The callback gets
                    // the status code as text, for example "503", in the error slot.
                    response.close();
                    if (callback != null) {
                        callback.onResult(null, String.valueOf(response.code()));
                    }
                }
            }
        });
        return true;
    }

    public static RequestBody buildRequestBody(JSONObject requestBody) {
        return compressBody(requestBody);
    }

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Gzips the whole JSON text in memory and wraps the bytes in a body typed as UTF-8 JSON.
     * Returns null when the input is null or compression throws.
     */
    public static RequestBody compressBody(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Closing the gzip stream before toByteArray writes the gzip trailer; reading the
                // buffer before that would give an incomplete stream.
                try (OutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                    gzipOutputStream.write(JSON.toJSONString(jsonObject).getBytes());
                }
                final byte[] bytes = byteArrayOutputStream.toByteArray();
                // The bytes are captured once, so writeTo can run again for each attempt with the
                // same request and sends identical content.
                return new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.get("application/json; charset=utf-8");
                    }

                    @Override
                    public void writeTo(BufferedSink bufferedSink) throws IOException {
                        bufferedSink.write(bytes);
                    }
                };
            } catch (Exception e) {
                Logger2.error("HttpUtils", TextBuilder.start("Error compressing request body: ")
                        .append(e.getMessage()).toString());
            }
        }
        return null;
    }

    /**
     * Blocks until success, a status that is not retryable, or interruption, so it must run off
     * the UI thread. Returns true only for a successful (2xx) response.
     */
    public static boolean postWithRetry(String url, Map<String, String> headers, JSONObject requestBody) {
        RequestBody body = compressBody(requestBody);
        Logger2.debug("HttpUtils", TextBuilder.start("Request body : ").append(JSON.toJSONString(requestBody)).toString());
        Request.Builder builder = new Request.Builder().url(url).post(body).header("User-Agent", "Android OkHttpClient").header("Content-Encoding", "gzip");
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        if (client == null) {
            client = createClient();
        }
        // retries until the request succeeds, the server answers a status it will not change on a
        // retry (any other than 429, 502, 503, 504), or the thread is interrupted
        for (int totalAttempts = 0; !Thread.currentThread().isInterrupted(); ) {
            try {
                // Each attempt is a new Call built from the same builder, and try-with-resources
                // closes each response, whether or not it is retried.
                try (Response response = client.newCall(builder.build()).execute()) {
                    if (response.isSuccessful()) {
                        return true;
                    } else if (!RetryUtil.retryableHttpResponseCodes().contains(response.code())) {
                        return false;
                    } else {
                        // retry
                        totalAttempts = waitAndIncrementRetry(totalAttempts, response.message());
                    }
                }

            } catch (IOException e) {
                totalAttempts = waitAndIncrementRetry(totalAttempts, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Sleeps for the backoff of the current attempt, then returns the counter for the next one;
     * the caller must keep the returned value.
     */
    public static int waitAndIncrementRetry(int totalAttempts, String msg) {
        long delays = computeBackoff(totalAttempts);
        try {
            Thread.sleep(delays);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that sleep cleared, so the retry loop's condition sees
            // it and postWithRetry returns false.
            Thread.currentThread().interrupt();
        }
        Logger2.warn("HttpUtils", "doHttpPostWithRetry error occurred, retrying " +
                " after " + delays + "ms, " + msg);
        // Stops the counter once the wait reaches 64000 ms. Attempt 5 waits 32000 to 38400 ms and
        // moves to 6. Attempt 6 waits at least 64000 ms and stays at 6, so every later wait lies
        // between 64000 and 76800 ms.
        if (delays < 64000) {
            totalAttempts++;
        }
        return totalAttempts;
    }

    public static long computeBackoff(final int retryNumber) {
        // The base is 2^retryNumber seconds in milliseconds: retry 0 gives 1000 to 1200 ms with
        // jitter, and retry 3 gives 8000 to 9600 ms.
        final long expBackoff = (long) (Math.pow(2.0, retryNumber) * 1000.0);
        // up to 20% random jitter
        return expBackoff + (long) (Math.random() * (expBackoff * 0.2));
    }
}
