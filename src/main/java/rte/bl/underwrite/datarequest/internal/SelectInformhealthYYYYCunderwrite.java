/*
 * Reads an informhealth table in cunderwrite named TABLE plus a yyyy suffix, either by bookNo and
 * sequence or by bookNo alone. Both methods call addKey on their result with bookNo and sequence,
 * so the two lists carry the same key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInformhealthYYYYCunderwrite {
    private final String TABLE = "informhealth";
    private final String SCHEMA = "cunderwrite";

    public SelectInformhealthYYYYCunderwrite() {
    }

    public XTempList selectBySequence(String yyyy, String bookNo, String sequence) throws Exception {
        ByKey k = new ByKey();
        k.addKey("bookNo", bookNo);
        k.addKey("sequence", sequence);

        Where w = new Where(k);
        // No separator is inserted, so an empty yyyy reads informhealth itself.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);
        XTempList out = sel.select();

        String[] t = {"bookNo", "sequence"};
        out.addKey(t);

        return out;
    }

    /**
     * Leaves sequence out of the ByKey but still passes it to addKey on the result, matching the
     * other method's result keys.
     */
    public XTempList selectByBookNo(String yyyy, String bookNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("bookNo", bookNo);

        Where w = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yyyy, SCHEMA, w);
        XTempList out = sel.select();

        String[] t = {"bookNo", "sequence"};
        out.addKey(t);

        return out;
    }
}
