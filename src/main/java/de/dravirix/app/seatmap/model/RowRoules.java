/*
 * Holds four lists of integers, named left, middle, right and ga. The getters return the live
 * lists, so callers fill them in place. sortAll sorts only left, middle and right ascending and
 * leaves ga in insertion order, while clear empties all four.
 */
package de.dravirix.app.seatmap.model;

import java.util.ArrayList;
import java.util.Collections;

public class RowRoules {
    ArrayList<Integer> left = new ArrayList<>();
    ArrayList<Integer> middle = new ArrayList<>();
    ArrayList<Integer> right = new ArrayList<>();
    ArrayList<Integer> ga = new ArrayList<>();

    public ArrayList<Integer> getLeft() {
        return left;
    }

    public ArrayList<Integer> getMiddle() {
        return middle;
    }

    public ArrayList<Integer> getRight() {
        return right;
    }

    public ArrayList<Integer> getGA() {
        return ga;
    }

    public void sortAll() {
        Collections.sort(left);
        Collections.sort(middle);
        Collections.sort(right);
    }

    public void clear() {
        left.clear();
        middle.clear();
        right.clear();
        ga.clear();
    }
}
