package com.welmenia.scfocus.utils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class H5Util {

    /**
     * Downloads the page, joins its lines and returns the text of the element with id "event". An
     * IOException is printed and "" is returned.
     */
    public static String getContentFromH5(String url) {
        String content = "";
        StringBuilder result = new StringBuilder();
        try {
            java.net.URL url1 = new URL(url);
            HttpURLConnection urlConnection =
                    (HttpURLConnection) TrackInstrument.trackHttpUrlConnection(url1.openConnection());
            InputStreamReader reader = new InputStreamReader(
                    urlConnection.getInputStream(), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String lineString = "";
            while ((lineString = bufferedReader.readLine()) != null) {
                // readLine drops the line breaks, so the end of one line runs straight into the
                // start of the next in the parsed HTML.
                result.append(lineString);
            }
            reader.close();

            // 断开连接，释放资源
            urlConnection.disconnect();
            Document document = Jsoup.parse(result.toString());
            content = document.getElementById("event").text();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }
}
