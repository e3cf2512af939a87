/*
 * Rewrites every "[e]hex[/e]" code in a string as the emoji it names, using one compiled pattern
 * shared by all calls; a null text returns null.
 */
package com.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoji written as code points, "[e]1f604[/e]", into the emoji characters; other text
 * passes unchanged.
 */
public class EmojiParser {

    private static final EmojiParser INSTANCE = new EmojiParser();
    private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{2,6})\\[/e\\]");

    public static EmojiParser getInstance() {
        return INSTANCE;
    }

    public String parse(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = CODE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int codePoint = Integer.parseInt(m.group(1), 16);
            // Two to six hex digits always fit in an int. Above U+10FFFF, as in "[e]ffffff[/e]",
            // the code is left as written; "1f604" becomes a two-char surrogate pair.
            String emoji = Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : m.group();
            // Quoted so that a "$" or "\" in the replacement is taken literally by
            // appendReplacement.
            m.appendReplacement(out, Matcher.quoteReplacement(emoji));
        }
        m.appendTail(out);
        return out.toString();
    }
}
