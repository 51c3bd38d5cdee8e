package com.talmeno.model;

/**
 * The teacher's cursor on the page, in percent of the page's width (x) and height (y).
 */
public class Marker {
    public float x;
    public float y;
}
