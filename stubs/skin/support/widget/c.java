// Stand-in for the skin-support library's obfuscated helper skin.support.widget.c: b(resId) checks
// a resource id before a skinned view looks it up, giving 0 for an id that can't be used.
package skin.support.widget;

public class c {

    /**
     * Only the app's own resources (package byte 0x7f) can be skinned; 0 and other packages' ids
     * give 0.
     */
    public static int b(int resId) {
        if (resId == 0 || (resId >>> 24) != 0x7f) {
            return 0;
        }
        return resId;
    }
}
