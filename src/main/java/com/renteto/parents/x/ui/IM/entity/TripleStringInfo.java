/*
 * Holds an id, a title and an isCourseOrCustom string, all set once in the constructor. No
 * accessors are declared.
 */
package com.renteto.parents.x.ui.IM.entity;

/**
 * 三字符保存类
 */
public class TripleStringInfo {

    private String id;
    private String title;
    private String isCourseOrCustom;

    public TripleStringInfo(String id, String title, String isCourseOrCustom) {
        this.id = id;
        this.title = title;
        this.isCourseOrCustom = isCourseOrCustom;
    }

}
