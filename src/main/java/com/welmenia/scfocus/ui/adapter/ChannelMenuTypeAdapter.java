/*
 * Gson type adapter for ChannelMenu whose write emits nothing and whose read consumes no tokens
 * and returns null.
 */
package com.welmenia.scfocus.ui.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.welmenia.scfocus.beans.ChannelMenu;

import java.io.IOException;

public class ChannelMenuTypeAdapter extends TypeAdapter<ChannelMenu> {

    @Override
    public void write(JsonWriter out, ChannelMenu value) throws IOException {

    }

    @Override
    public ChannelMenu read(JsonReader in) throws IOException {
        return null;
    }
}
