package com.zalnotra.room;

/**
 * Settings of the room being shown, taken from the entry parameters when the room is entered.
 * zhongRiMeng selects the Chinese-Japanese translate icons of the chat list.
 */
public class ClassroomConfig {
    private static boolean zhongRiMeng;

    public static boolean isZhongRiMeng() {
        return zhongRiMeng;
    }

    static void load(java.util.Map<String, Object> params) {
        Object value = params.get("zhongrimeng");
        zhongRiMeng = value != null && Boolean.parseBoolean(value.toString());
    }
}
