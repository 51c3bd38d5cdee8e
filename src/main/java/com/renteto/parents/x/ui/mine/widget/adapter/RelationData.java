package com.renteto.parents.x.ui.mine.widget.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The relations a guardian can have to a child, by server value, and the text that names the pair.
 */
public final class RelationData {
    private static final List<RelationItem> RELATIONS;

    static {
        List<RelationItem> relations = new ArrayList<>();
        relations.add(new RelationItem("妈妈", 1));
        relations.add(new RelationItem("爸爸", 2));
        relations.add(new RelationItem("爷爷", 3));
        relations.add(new RelationItem("奶奶", 4));
        relations.add(new RelationItem("外公", 5));
        relations.add(new RelationItem("外婆", 6));
        relations.add(new RelationItem("其他", 7));
        RELATIONS = Collections.unmodifiableList(relations);
    }

    private RelationData() {
    }

    public static List<RelationItem> getRelations() {
        return RELATIONS;
    }

    /** The relation with this value, or null. */
    public static RelationItem find(int value) {
        for (RelationItem item : RELATIONS) {
            if (item.getValue() == value) return item;
        }
        return null;
    }

    /**
     * Names the guardian and the child together, e.g. mother and son (母子), from the relation
     * value and the child's sex (1 boy, 2 girl). Unknown values give "其他".
     */
    public static String getRelationText(int relation, int sex) {
        String child;
        if (sex == 1) {
            child = "子";
        } else if (sex == 2) {
            child = "女";
        } else {
            return "其他";
        }
        switch (relation) {
            case 1:
                return "母" + child;
            case 2:
                return "父" + child;
            case 3:
            case 4:
            case 5:
            case 6:
                return "祖孙";
            default:
                return "其他";
        }
    }
}
