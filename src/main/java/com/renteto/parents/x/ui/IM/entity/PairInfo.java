/*
 * Holds an id and a title, both set once in the constructor. No getters or setters are declared.
 */
package com.renteto.parents.x.ui.IM.entity;

/**
 * 二字符保存类
 */
public class PairInfo {

    private String id;
    private String title;

    public PairInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }



}
