// Shim under the obfuscated name (org.apache.a.a.c) that the chat list calls on each sender's
// nickname before showing it: a(text) turns HTML character references back into the characters
// they stand for, through the served commons-text.
package org.apache.a.a;

import org.apache.commons.text.StringEscapeUtils;

public class c {
    public static String a(String text) {
        return StringEscapeUtils.unescapeHtml4(text);
    }
}
