/*
 * Looks up healthdetail rows in the cunderwrite schema that match one healthCode. It returns them
 * as an XTempList after calling addKey on the result with the message column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHealthdetailCunderwrite {
    private final String TABLE = "healthdetail";
    private final String SCHEMA = "cunderwrite";

    public SelectHealthdetailCunderwrite() {
    }

    public XTempList selectByHealthCode(String healthCode) throws Exception {
        ByKey k1 = new ByKey("healthCode", healthCode);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();

        // addKey is called on the result after the select has run, and the column it gets,
        // message, differs from the healthCode column the query searched by.
        String[] t = {"message"};
        out.addKey(t);

        return out;
    }
}
