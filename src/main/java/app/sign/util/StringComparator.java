/*
 * Orders keys by natural String order; a null key throws NullPointerException.
 */
package app.sign.util;

import java.util.Comparator;

class StringComparator implements Comparator<String> {
    public int compare(String str1, String str2) {
        return str1.compareTo(str2);
    }
}
