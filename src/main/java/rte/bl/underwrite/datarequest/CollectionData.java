package rte.bl.underwrite.datarequest;

import java.util.Vector;

import manit.Layout;
import manit.Record;

/**
 * The records a data request gives back, read in turn: next() moves to the first and then each
 * following record (false after the last); get(field) reads the current one.
 */
public class CollectionData {
    private Vector rows;
    private Layout layout;
    private int pos = -1;

    public CollectionData(Vector rows, Layout layout) {
        this.rows = rows == null ? new Vector() : rows;
        this.layout = layout;
    }

    public boolean next() {
        if (pos + 1 >= rows.size()) {
            // pos stays at the end, so get reads a blank record and every later next() stays
            // false.
            pos = rows.size();
            return false;
        }
        pos++;
        return true;
    }

    public String get(String field) {
        if (pos < 0 || pos >= rows.size())
            return new Record(layout).get(field);
        return ((Record) rows.elementAt(pos)).get(field);
    }

    public int size() {
        return rows.size();
    }
}
