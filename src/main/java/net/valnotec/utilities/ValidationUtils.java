/*
 * Holds text helpers: word capitalisation, stepping a code to its next value with carry, and a
 * check that text is a number.
 */
package net.valnotec.utilities;

/**
 * Checks and conversions of typed text.
 */
public class ValidationUtils {

    /**
     * "NEW YORK jfk" gives "New York Jfk": each word starts upper case, the rest is lower case.
     */
    public static String toDisplayCase(String pText) {
        StringBuilder result = new StringBuilder(pText.length());
        boolean wordStart = true;
        for (char c : pText.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace, '-' and '/' start a new word, so "o'neil" becomes "O'neil"; an
            // empty text gives "".
            wordStart = Character.isWhitespace(c) || c == '-' || c == '/';
        }
        return result.toString();
    }

    /**
     * The next code after pText, counting digits and letters from the end: "LH400" gives
     * "LH401", "BA199" gives "BA200", "AZ" gives "BA" and "99" gives "100".
     */
    public static String incrementedAlpha(String pText) {
        char[] chars = pText.toCharArray();
        int i = chars.length - 1;
        // Walks left from the end, turning 9, z and Z into 0, a and A as it carries. It stops at
        // the first character that can simply be raised, or at a non-alphanumeric one.
        for (; i >= 0; i--) {
            char c = chars[i];
            if (c == '9') {
                chars[i] = '0';
            } else if (c == 'z') {
                chars[i] = 'a';
            } else if (c == 'Z') {
                chars[i] = 'A';
            } else if (Character.isLetterOrDigit(c)) {
                chars[i]++;
                return new String(chars);
            } else {
                break;
            }
        }
        // "LH-" and "" come back unchanged. For "A-99", the carry stops at '-' with i at 1, which
        // gives "A-100".
        if (i + 1 >= chars.length) {
            // No letter or digit at the end.
            return pText;
        }
        // Every character of the run carried: it grows by one, "99" to "100", "ZZ" to "AAA".
        char first = chars[i + 1];
        String carry = first == '0' ? "1" : first == 'a' ? "a" : "A";
        return new String(chars, 0, i + 1) + carry + new String(chars, i + 1, chars.length - i - 1);
    }

    public static boolean isNumeric(String pText) {
        // "-12" and "1.5" pass; ".5", "1." and "1,5" fail, as does null.
        return pText != null && pText.matches("-?\\d+(\\.\\d+)?");
    }
}
