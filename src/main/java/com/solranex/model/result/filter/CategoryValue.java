/*
 * A filter category that forms a tree: each value keeps a result count and an optional list of
 * child values, and its selected state comes from Value.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Value;

import java.util.ArrayList;

public class CategoryValue extends Value {
    private int                     resultCount;
    private ArrayList<CategoryValue>    children;

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }


    /**
     * Searches the subtree depth-first and stops at the first selected descendant; this node's own
     * selection is not checked, so a selected leaf returns false.
     */
    public boolean isParentOfSelected() {
        if (children != null) {
            for (CategoryValue child : children) {
                if (child.isSelected() || child.isParentOfSelected()) return true;
            }
        }
        return false;
    }


    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public ArrayList<CategoryValue> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryValue> children) {
        this.children = children;
    }
}
