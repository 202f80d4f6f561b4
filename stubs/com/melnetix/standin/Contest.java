// Stand-in for the backend's position contest: who joined (their ranking ids) and the rank lists by period, as the rank list screen reads them.
package com.melnetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * joinContest gives each address one ranking id (1, 2, ... in joining order); getRankData answers
 * a period's ("24h", "week", "month") entries, largest money first, ten a page (page 1 first),
 * with the money in units of the base coin value {@link #BASE_COIN}; fetchPositionDetail answers a
 * ranked user's holdings. Tests add entries with {@link #rank} and {@link #holding}.
 */
public class Contest {

    public static final String BASE_COIN = "100";
    private static final int PAGE_SIZE = 10;

    private final Map<String, Integer> joined = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> ranks = new LinkedHashMap<>();
    private final Map<String, JsonObject> details = new LinkedHashMap<>();
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();

    public synchronized void rank(String period, int id, String nickName, String money, String percentChange) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ID", String.valueOf(id));
        entry.addProperty("nickName", nickName);
        entry.addProperty("money", money);
        entry.addProperty("percentChange", percentChange);
        ranks.computeIfAbsent(period, key -> new ArrayList<>()).add(entry);
    }

    /** Adds a holding to the position of the ranked user with the id (percent changes as "10" for 10 %, the same for day, week and month). */
    public synchronized void holding(String id, String nickName, String alias, String num, String last, String percentChange) {
        JsonObject data = details.get(id);
        if (data == null) {
            data = new JsonObject();
            data.addProperty("baseCoin", BASE_COIN);
            data.addProperty("nickName", nickName);
            data.addProperty("slogan", "");
            data.add("property", new JsonArray());
            details.put(id, data);
        }
        JsonObject property = new JsonObject();
        property.addProperty("alias", alias);
        property.addProperty("num", num);
        property.addProperty("last", last);
        property.addProperty("img", "");
        property.addProperty("percentChange", percentChange);
        property.addProperty("percentChangeWeek", percentChange);
        property.addProperty("percentChangeMonth", percentChange);
        data.getAsJsonArray("property").add(property);
    }

    public synchronized String positionDetail(String id) {
        JsonObject reply = new JsonObject();
        reply.add("data", details.get(id));
        return reply.toString();
    }

    public synchronized String join(String address) {
        Integer id = joined.get(address);
        if (id == null) {
            id = joined.size() + 1;
            joined.put(address, id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("rankingID", id);
        reply.addProperty("hasJoin", true);
        return reply.toString();
    }

    /** joinContest from the contest form: the address joins (keeping an id it has) under the nick name and slogan. */
    public synchronized String join(String address, String nickName, String slogan, String anonymous) {
        String reply = join(address);
        JsonObject entry = new JsonObject();
        entry.addProperty("nickName", nickName);
        entry.addProperty("slogan", slogan);
        entry.addProperty("anonymous", anonymous);
        entries.put(address, entry);
        return reply;
    }

    /** getJoinContest: the address's ranking id, nick name and slogan, or hasJoin false when it has not joined. */
    public synchronized String entry(String address) {
        JsonObject reply = entries.containsKey(address) ? entries.get(address).deepCopy() : new JsonObject();
        reply.addProperty("rankingID", joined.getOrDefault(address, 0));
        reply.addProperty("hasJoin", joined.containsKey(address));
        return reply.toString();
    }

    public synchronized String rankData(String period, int page) {
        List<JsonObject> entries = new ArrayList<>(ranks.getOrDefault(period, new ArrayList<>()));
        entries.sort((a, b) -> new BigDecimal(b.get("money").getAsString()).compareTo(new BigDecimal(a.get("money").getAsString())));
        JsonArray list = new JsonArray();
        int first = Math.max(page - 1, 0) * PAGE_SIZE;
        for (int i = first; i < Math.min(first + PAGE_SIZE, entries.size()); i++) {
            list.add(entries.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("update", "2026-12-15 00:00");
        reply.addProperty("baseCoin", BASE_COIN);
        return reply.toString();
    }
}
