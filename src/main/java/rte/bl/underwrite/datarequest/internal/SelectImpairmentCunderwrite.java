/*
 * Queries the cunderwrite table impairment with one, two or three key columns, always added in the
 * order referenceNo, riderSequence, effectiveDate. Each method builds a ByKey, wraps it in a Where
 * and runs a SelectorOneTable. Each returns its XTempList unchanged, with no addKey call and no
 * key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectImpairmentCunderwrite {
    private final String TABLE = "impairment";
    private final String SCHEMA = "cunderwrite";

    public SelectImpairmentCunderwrite() {
    }

    /**
     * All three values go into one ByKey, so this lookup filters on more columns than either of
     * the other two.
     */
    public XTempList selectByReferenceNo_RiderSequence_EffectiveDate(String referenceNo, String riderSequence,
                                                                     String effectiveDate) throws
            Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        key.addKey("riderSequence", riderSequence);
        key.addKey("effectiveDate", effectiveDate);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByReferenceNo(String referenceNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }

    /**
     * referenceNo is required as well here and is added ahead of riderSequence in the ByKey.
     */
    public XTempList selectByRiderSequence(String referenceNo, String riderSequence) throws Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        key.addKey("riderSequence", riderSequence);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }
}
