/*
 * Enumerates four shape styles: rectangles and circles, each hollow or solid.
 */
package com.talmeno.common;

public enum ShapeType {
    /**
     * 1 hollow_rectangle
     * 2 solid_rectangle
     * 3 hollow_circle
     * 4 solid_circle
     */
    hollow_rectangle, solid_rectangle,
    hollow_circle, solid_circle



}
