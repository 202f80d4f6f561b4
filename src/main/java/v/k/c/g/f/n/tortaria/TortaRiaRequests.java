package v.k.c.g.f.n.tortaria;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * JSON-RPC 2.0 request bodies for the Tortaria node.
 */
public class TortaRiaRequests {

    public static String buildAssetsRequest(String publicKey, int pageIndex, int pageSize) {
        JsonArray params = new JsonArray();
        params.add(publicKey);
        params.add(pageIndex);
        params.add(pageSize);
        return build("chainx_getAssetsByAccount", params);
    }

    public static String buildSubmitRequest(String extrinsic) {
        JsonArray params = new JsonArray();
        params.add(extrinsic);
        return build("author_submitExtrinsic", params);
    }

    private static String build(String method, JsonArray params) {
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("id", 1);
        request.addProperty("method", method);
        request.add("params", params);
        return request.toString();
    }
}
