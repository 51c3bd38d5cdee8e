package com.zalnotra.tools;

/**
 * Sends chat text for translation. The room screen sets the translator it has; with none set a
 * request is dropped.
 */
public class EmojiSender {
    private static final EmojiSender instance = new EmojiSender();
    private Translator translator;

    public static EmojiSender getInstance() {
        return instance;
    }

    public void setTranslator(Translator translator) {
        this.translator = translator;
    }

    /**
     * Asks for the translation of the message at this position of the chat list.
     */
    public void translate(int position, String text) {
        if (translator != null) {
            translator.translate(position, text);
        }
    }

    public interface Translator {
        void translate(int position, String text);
    }
}
