/*
 * Downloads a page and returns the text of its element whose id is "event", or an empty string
 * when that element is absent or any I/O step fails. The connection is first passed through
 * TrackInstrument, the body is read line by line into one buffer, and Jsoup parses the joined
 * markup to find the element.
 */
package com.welmenia.scfocus.utils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class H5Util {

    public static String getContentFromH5(String url) {
        String content = "";
        StringBuilder result = new StringBuilder();
        HttpURLConnection urlConnection = null;
        InputStreamReader reader = null;
        try {
            java.net.URL url1 = new URL(url);
            urlConnection =
                    (HttpURLConnection) TrackInstrument.trackHttpUrlConnection(url1.openConnection());
            // The body is always decoded as UTF-8, whatever charset the server declares.
            reader = new InputStreamReader(
                    urlConnection.getInputStream(), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader);
            String lineString = "";
            // readLine strips line breaks and the lines are appended with no separator, so words
            // split across two lines run together in the parsed text.
            while ((lineString = bufferedReader.readLine()) != null) {
                result.append(lineString);
            }
            reader.close();

            // 断开连接，释放资源
            urlConnection.disconnect();
            Document document = Jsoup.parse(result.toString());
            Element event = document.getElementById("event");
            if (event != null) {
                content = event.text();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the reader and disconnects again, so an exception thrown
            // mid-read still releases both; on the success path the second close of the reader has
            // no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return content;
    }
}
