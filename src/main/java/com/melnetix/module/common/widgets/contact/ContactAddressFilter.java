/*
 * Decides whether a search string matches a contact by trying, in order, a plain substring of the
 * name, a substring of the name's pinyin initials, and a substring of the full pinyin. A null name
 * never matches. Both pinyin forms are lowercased but the query is not, so only a lowercase query
 * can match them.
 */
package com.melnetix.module.common.widgets.contact;

import com.melnetix.module.common.data.db.model.ContactAddressBean;

import com.github.promeg.pinyinhelper.Pinyin;

public class ContactAddressFilter {

    /**
     * Converts the name to pinyin with a comma between syllables, then keeps the first letter of
     * each non-empty piece. For example, "ab,cd,ef" becomes "ace", so the query "ce" matches.
     */
    private boolean matchesInitials(String s, ContactAddressBean contact) {
        String phoneticName = Pinyin.toPinyin(contact.getName(), ",").toLowerCase();
        String[] initials = phoneticName.split(",");
        StringBuilder initialString = new StringBuilder();
        for (String initial : initials) {
            if (!initial.isEmpty()) {
                initialString.append(initial.charAt(0));
            }
        }
        String initialsString = initialString.toString();
        if (initialsString.contains(s)) {
            return true;
        }
        return false;
    }

    public boolean matches(String s, ContactAddressBean contact) {
        if (contact.getName() == null) {
            return false;
        } else if (contact.getName().contains(s)) {
            return true;
        }
        if (matchesInitials(s, contact)) {
            return true;
        } else {
            // Joins the syllables with no separator, so a query that spans a syllable boundary can
            // still match.
            String pinyin = Pinyin.toPinyin(contact.getName(), "").toLowerCase();
            if (pinyin.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
