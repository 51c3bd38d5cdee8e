// Stand-in for an obfuscated text helper from a shrunk library (org.apache.a.a.c) that the chat
// list runs over each sender's nickname before showing it: a(text) turns HTML character
// references (&amp; &lt; &gt; &quot; &#39; and numeric ones) back into the characters they stand
// for.
package org.apache.a.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class c {
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|amp|lt|gt|quot|apos);");

    public static String a(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String replacement;
            if (name.startsWith("#x")) {
                replacement = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
            } else if (name.startsWith("#")) {
                replacement = new String(Character.toChars(Integer.parseInt(name.substring(1))));
            } else if (name.equals("amp")) {
                replacement = "&";
            } else if (name.equals("lt")) {
                replacement = "<";
            } else if (name.equals("gt")) {
                replacement = ">";
            } else if (name.equals("quot")) {
                replacement = "\"";
            } else {
                replacement = "'";
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
