/*
 * Reads telephone rows from the mstperson schema for an address. One method filters on addressID
 * alone. The other builds two ByKeys that share addressID and phoneType and differ only in
 * sequence, then passes both to Where so the lookup spans firstSequence to lastSequence. Results
 * come back from SelectorOneTable without an addKey call.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTelephoneMstperson {

    private final String TABLE = "telephone";
    private final String SCHEMA = "mstperson";

    public SelectTelephoneMstperson() {
    }

    public XTempList selectByAddressID(String addressID) throws Exception {
        ByKey key = new ByKey();
        key.addKey("addressID", addressID);

        Where where = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByAddressIDBetweenSequence(String addressID,
                                                      String phoneType,
                                                      String firstSequence,
                                                      String lastSequence) throws Exception {
        ByKey firstKey = new ByKey();
        firstKey.addKey("addressID", addressID);
        firstKey.addKey("phoneType", phoneType);
        firstKey.addKey("sequence", firstSequence);

        ByKey lastKey = new ByKey();
        lastKey.addKey("addressID", addressID);
        lastKey.addKey("phoneType", phoneType);
        lastKey.addKey("sequence", lastSequence);

        // The two keys are built with the same fields in the same order, so sequence is the only
        // value that differs between them.
        Where where = new Where(firstKey, lastKey);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
        XTempList out = sel.select();
        return out;
    }

}
