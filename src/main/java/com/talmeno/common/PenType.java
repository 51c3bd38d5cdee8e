package com.talmeno.common;

/**
 * Constants are numbered from 1 in the list below, but ordinal() starts at 0.
 */
public enum PenType {
    /**
     * 1 钢笔
     * 2 夜光笔
     * 3 直线
     * 4 箭头
     */
    fountainPen, nitePen, line, arrows
}
