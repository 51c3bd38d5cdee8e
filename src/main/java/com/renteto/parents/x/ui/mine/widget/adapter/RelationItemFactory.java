package com.renteto.parents.x.ui.mine.widget.adapter;

/**
 * Makes the relation item for a server value; an unknown value gives the first relation.
 */
public final class RelationItemFactory {
    private RelationItemFactory() {
    }

    public static RelationItem create(int value) {
        RelationItem item = RelationData.find(value);
        return item != null ? item : RelationData.getRelations().get(0);
    }
}
