// Stand-in for the skin-support library's obfuscated interface skin.support.widget.g: a view that
// can re-read its skinned colours; a() applies the current skin.
package skin.support.widget;

public interface g {
    void a();
}
