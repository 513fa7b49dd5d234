/*
 * Selects informdetail rows in cunderwrite that match policyNo, bookNo and sendDate. It then calls
 * addKey on the result with those same three columns in the same order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInformdetailCunderwrite {
    private final String TABLE = "informdetail";
    private final String SCHEMA = "cunderwrite";

    public SelectInformdetailCunderwrite() {
    }

    public XTempList selectBySendDate(String policyNo, String bookNo, String sendDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("bookNo", bookNo);
        key.addKey("sendDate", sendDate);

        // All three key columns go into one ByKey, so they are part of the same Where.
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();

        String[] t = {"policyNo", "bookNo", "sendDate"};
        out.addKey(t);

        return out;
    }
}
