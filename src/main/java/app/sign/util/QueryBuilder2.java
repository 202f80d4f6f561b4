/*
 * Builds the canonical string that gets signed: parameters sorted by key and joined as key=value
 * with &, leaving out sign, reqTime and tx.
 */
package app.sign.util;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class QueryBuilder2 {

    public static Map<String, String> sortByKey(Map<String, String> map) {
        // Null or empty input yields null, which buildQueryString turns into an empty string.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> returnValue = new TreeMap<String, String>(new StringComparator());
        returnValue.putAll(map);
        return returnValue;
    }

    public static String buildQueryString(Map params) {
        //结果需要使用hash再次签名，首先需要对其进行排序
        Map<String, String> sortedMap = sortByKey(params);
        if (sortedMap == null)
            return "";
        StringBuilder urlNoSign = new StringBuilder();

        Iterator it = sortedMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String value = "";
            // An array value contributes only its first element, and an empty array or a null
            // value gives an empty value; for example, {b=2, a=[1,x], sign=s} yields a=1&b=2.
            if (entry.getValue() instanceof String[]) {
                String[] valueArr = (String[]) entry.getValue();
                if (valueArr.length > 0) {
                    value = valueArr[0];
                }
            } else if (entry.getValue() != null) {
                value = entry.getValue().toString();
            }
            if (entry.getKey().equals("sign") || entry.getKey().equals("reqTime") || entry.getKey().equals("tx"))
                continue;
            urlNoSign.append("" + "&").append(entry.getKey() + "=").append(value);
        }

        String urlNoSignSty = urlNoSign.toString();
        if (urlNoSignSty.length() > 0) {
            // Each pair is appended with a leading &, so the first character is dropped.
            urlNoSignSty = urlNoSignSty.substring(1);
        } else {
            urlNoSignSty = "";
        }
        return urlNoSignSty;
    }

}
