package app.chain.util;

import com.google.gson.Gson;

/**
 * JSON text of the replies the chain clients read.
 */
public class IoUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson2(Object object) {
        return toJson(object);
    }
}
