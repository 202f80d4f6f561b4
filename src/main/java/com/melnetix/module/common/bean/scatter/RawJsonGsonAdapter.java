/*
 * Gson adapter for String fields that already hold JSON text, which it writes as it stands rather
 * than quoted.
 */
package com.melnetix.module.common.bean.scatter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class RawJsonGsonAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // jsonValue inserts the text unescaped, so the string must already be valid JSON or the
        // surrounding output becomes malformed.
        out.jsonValue(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        return null;
    }
}
