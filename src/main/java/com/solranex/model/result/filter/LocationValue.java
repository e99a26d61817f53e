/*
 * A location filter node arranged as a tree like CategoryValue, with extra queries on the tree's
 * shape: direct parent, grandparent, whether any child has children, and which children are
 * selected. Each query treats a null child list as having no children.
 */
package com.solranex.model.result.filter;

import com.solranex.model.result.Value;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;

public class LocationValue extends Value {
    private int                     resultCount;
    private ArrayList<LocationValue>    children;

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }


    public boolean isParentOfSelected() {
        if (children != null) {
            for (LocationValue child : children) {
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

    public ArrayList<LocationValue> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<LocationValue> children) {
        this.children = children;
    }

    /**
     * Uses contains, so a match depends on whatever equals the children's class defines, not on
     * identity alone.
     */
    public boolean isFatherOf(LocationValue value) {
        return children != null && children.contains(value);
    }

    /**
     * Looks exactly two levels down; a great-grandchild gives false.
     */
    public boolean isGrandFatherOf(LocationValue value) {
        if (children != null) {
            for (LocationValue child : children) {
                if (child.isFatherOf(value)) return true;
            }
        }
        return false;
    }

    /**
     * True when at least one child has a non-empty child list, so the tree under this node spans
     * at least three levels.
     */
    public boolean isGrandFather() {
        if (children != null) {
            for (LocationValue child : children) {
                if (child.hasChildren()) return true;
            }
        }
        return false;
    }

    public Collection<LocationValue> getSelectedChildren() {
        // Guava's filter gives a live view, so later selection changes in the children show up in
        // it; a null list yields null, not an empty collection.
        return children != null ? Collections2.filter(children, new Predicate<LocationValue>() {
            @Override
            public boolean apply(LocationValue input) {
                return input.isSelected();
            }
        }) : null;
    }

    @Override
    public String toString() {
        // Printing walks the whole subtree through isParentOfSelected each time.
        return this.getLabel() + "(selected: " + isSelected() + "| parentOfSelected: " + isParentOfSelected() + ")";
    }
}
