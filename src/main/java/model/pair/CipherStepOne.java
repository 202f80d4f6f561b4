package model.pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The alternate word list a phrase may be typed in: the BIP39 Chinese (simplified) list, read
 * from the class path resource WORD_LIST_RESOURCE, one word a line.
 */
public class CipherStepOne implements MnemonicWordList {
    public static final CipherStepOne INSTANCE = new CipherStepOne();
    private static final String WORD_LIST_RESOURCE = "mnemonic/wordlist/chinese_simplified.txt";

    private List<String> words;

    private CipherStepOne() {
    }

    @Override
    public synchronized List<String> getWords() {
        if (words == null) {
            words = readWords();
        }
        return words;
    }

    private static List<String> readWords() {
        InputStream in = CipherStepOne.class.getClassLoader().getResourceAsStream(WORD_LIST_RESOURCE);
        if (in == null) {
            throw new IllegalStateException("missing word list " + WORD_LIST_RESOURCE);
        }
        List<String> list = new ArrayList<>(2048);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    list.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Collections.unmodifiableList(list);
    }
}
