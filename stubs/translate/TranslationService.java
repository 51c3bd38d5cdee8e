// Stand-in for the chat's translation service (a web translation API), which can't be had: a
// plain translator that answers each text at once with the text itself, as its translation.
package translate;

public class TranslationService {

    public static void translate(String text, Callback callback) {
        callback.onTranslated(text);
    }

    public interface Callback {
        void onTranslated(String translation);
    }
}
