// Stand-in for the backend's NFT collection service (the ETH home's Collections tab, a collection's assets, an asset's detail): the collections and their assets' owners and events from the seed (collections.json).
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * getEthCollections(owner) answers the collections the owner holds assets of, each with its count;
 * getEthCollectionsList(owner, slug) the owner's assets of that collection; getNftAssetsDetail
 * (contract, tokenId, owner) the asset with its events and links. Owners compare ignoring case.
 */
public class NftCollections {

    private final JsonArray collections;

    public NftCollections(JsonObject seed) {
        collections = seed.has("collections") ? seed.getAsJsonArray("collections") : new JsonArray();
    }

    public synchronized String collections(String owner) {
        JsonArray held = new JsonArray();
        for (JsonElement element : collections) {
            JsonObject collection = element.getAsJsonObject();
            int count = owned(collection, owner).size();
            if (count > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("name", collection.get("name").getAsString());
                bean.addProperty("count", String.valueOf(count));
                bean.addProperty("image", collection.get("image").getAsString());
                bean.addProperty("slug", collection.get("slug").getAsString());
                held.add(bean);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("collections", held);
        return answer.toString();
    }

    public synchronized String assets(String owner, String slug) {
        JsonArray assets = new JsonArray();
        for (JsonElement element : collections) {
            JsonObject collection = element.getAsJsonObject();
            if (collection.get("slug").getAsString().equals(slug)) {
                for (JsonElement asset : owned(collection, owner)) {
                    assets.add(asset(collection, asset.getAsJsonObject()));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("assets", assets);
        return answer.toString();
    }

    public synchronized String detail(String contract, String tokenId) throws CloudAccounts.Failure {
        for (JsonElement element : collections) {
            JsonObject collection = element.getAsJsonObject();
            if (!collection.getAsJsonObject("contract").get("address").getAsString().equalsIgnoreCase(contract)) {
                continue;
            }
            for (JsonElement item : collection.getAsJsonArray("assets")) {
                JsonObject asset = item.getAsJsonObject();
                if (asset.get("tokenID").getAsString().equals(tokenId)) {
                    JsonArray events = new JsonArray();
                    for (JsonElement event : asset.getAsJsonArray("events")) {
                        JsonObject transaction = new JsonObject();
                        transaction.addProperty("from", event.getAsJsonObject().get("from").getAsString());
                        transaction.addProperty("to", event.getAsJsonObject().get("to").getAsString());
                        JsonObject shown = new JsonObject();
                        shown.addProperty("type", event.getAsJsonObject().get("type").getAsString());
                        shown.addProperty("timestamp", event.getAsJsonObject().get("timestamp").getAsString());
                        shown.add("transaction", transaction);
                        events.add(shown);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("asset", asset(collection, asset));
                    answer.add("events", events);
                    answer.add("links", collection.get("links"));
                    return answer.toString();
                }
            }
        }
        throw new CloudAccounts.Failure(404, "ASSET_NOT_FOUND", "no asset " + tokenId + " of " + contract);
    }

    private static JsonArray owned(JsonObject collection, String owner) {
        JsonArray owned = new JsonArray();
        for (JsonElement asset : collection.getAsJsonArray("assets")) {
            if (asset.getAsJsonObject().get("owner").getAsString().equalsIgnoreCase(owner)) {
                owned.add(asset);
            }
        }
        return owned;
    }

    private static JsonObject asset(JsonObject collection, JsonObject asset) {
        JsonObject owner = new JsonObject();
        owner.addProperty("address", asset.get("owner").getAsString());
        JsonObject shown = new JsonObject();
        shown.addProperty("tokenID", asset.get("tokenID").getAsString());
        shown.addProperty("name", asset.get("name").getAsString());
        shown.addProperty("image", asset.get("image").getAsString());
        shown.add("contract", collection.get("contract"));
        shown.add("owner", owner);
        return shown;
    }
}
