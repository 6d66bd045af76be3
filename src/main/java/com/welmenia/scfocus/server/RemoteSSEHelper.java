/*
 * Streams an AI answer for a query over Server-Sent Events using OkHttp's SSE support.
 * getRelatedAiNews posts the query as JSON, opens a RealEventSource on a new OkHttpClient and
 * returns at once. Each event's data is parsed into AiResponse and passed to the OnTextResult, a
 * failure calls its failure method, and open and close are only logged. The callbacks run on
 * OkHttp's background threads rather than on the caller's thread.
 */
package com.welmenia.scfocus.server;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenia.scfocus.beans.request.AiRequest;
import com.welmenia.scfocus.beans.response.AiResponse;
import com.welmenia.scfocus.utils.GsonUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class RemoteSSEHelper {
    /**
     * result is called once for each event whose data parses, so a single query usually produces
     * many calls.
     */
    public interface OnTextResult {
        void result(AiResponse content);

        /**
         * A network error or a non-success response ended the stream; no further result follows.
         */
        default void failure() {
        }
    }

    /**
     * 获取AI相关新闻
     */
    public static void getRelatedAiNews(String query, OnTextResult onTextResult) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // The query is wrapped in AiRequest and serialized to JSON with the charset declared
        // above.
        RequestBody body = RequestBody.create(JSON, GsonUtil.toJson(new AiRequest(query)));
        Request request = new Request.Builder()
                .url(com.welmenia.scfocus.application.ConstantHolder.server("https://gw.api.example/collect/v1/search/chatGenerate"))
                .post(body)
                .build();

        RealEventSource eventSource = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                Log.e("swd", "onClosed");
                super.onClosed(eventSource);
            }

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                // When parsing yields null the event is dropped, so the caller sees only chunks
                // that parsed.
                AiResponse chatResponse = GsonUtil.parseString2Obj(data, AiResponse.class);
                if (chatResponse != null) {
                    onTextResult.result(chatResponse);
                }
                super.onEvent(eventSource, id, type, data);
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                // A failure is passed on to onTextResult; a close is only logged.
                Log.e("swd", "onFailure");
                onTextResult.failure();
                super.onFailure(eventSource, t, response);
            }

            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                Log.e("swd", "onOpen");
                super.onOpen(eventSource, response);
            }
        });
        // A new client is built on each call and connect runs the request asynchronously; no
        // reference to the source is kept or returned, so the stream cannot be cancelled from
        // here.
        eventSource.connect(new OkHttpClient());
    }
}
