package com.talmeno.common;

import com.talmeno.model.DocumentInfo;
import com.talmeno.model.TimedEvent;

/**
 * Builds the page a pad shows from a courseware item: the item's id as document and its current
 * page.
 */
public class ShapeFactory {

    public static DocumentInfo create(TimedEvent event) {
        return new DocumentInfo(event.getId(), event.getCurrentPage(), event.getName());
    }
}
