package com.renteto.parents.x.ui.mine.widget.adapter;

/**
 * One relation of a guardian to a child: the label shown and the value sent to the server.
 */
public class RelationItem {
    private final String label;
    private final int value;

    public RelationItem(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
