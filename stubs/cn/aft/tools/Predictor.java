/*
 * Stand-in for the private "aft" tools' checks (cn.aft.tools.Predictor): whether a text has content.
 */
package cn.aft.tools;

public class Predictor {
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
