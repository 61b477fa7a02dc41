package helpers;

import android.content.Context;

/**
 * The numbers 0 to 100 as shown text in Bangla digits; the index is the value.
 */
public class NumberWords {

    public static String[] get(Context context) {
        String[] words = new String[101];
        for (int i = 0; i < words.length; i++) {
            StringBuilder text = new StringBuilder(String.valueOf(i));
            for (int j = 0; j < text.length(); j++) {
                text.setCharAt(j, (char) ('০' + text.charAt(j) - '0'));
            }
            words[i] = text.toString();
        }
        return words;
    }
}
