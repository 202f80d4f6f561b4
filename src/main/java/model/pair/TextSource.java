/*
 * Declares reading one character, the string at a position, or all strings as a list.
 */
package model.pair;

import java.util.List;

public interface TextSource {
    char readChar();
    String readStringAt(int pos);
    List<String> readAllStrings();
}
