// Stand-in for the skin-support library's obfuscated resource reader skin.support.a.a.d: a(ctx, id)
// gives the colour of a resource under the current skin. No skin packages exist here, so the
// app's own colour is the skinned one.
package skin.support.a.a;

import android.content.Context;

public class d {

    @SuppressWarnings("deprecation")
    public static int a(Context context, int resId) {
        return context.getResources().getColor(resId);
    }
}
