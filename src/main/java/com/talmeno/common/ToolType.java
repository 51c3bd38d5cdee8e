package com.talmeno.common;

    /**
     * The declaration order fixes ordinal(): defaule is 0 and eraser is 4.
     */
    public enum ToolType {
    /**
     * 默认、钢笔，夜光笔，箭头，直线
     * 文字
     * 图形
     * 橡皮擦
     */

    defaule, pen,
        font, form, eraser


}
