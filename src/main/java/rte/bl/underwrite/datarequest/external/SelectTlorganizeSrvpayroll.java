/*
 * Looks up rows of tlorganize in the srvpayroll schema for one organisation code and returns the
 * SelectorOneTable result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlorganizeSrvpayroll{

    private final String TABLE = "tlorganize";
    private final String SCHEMA = "srvpayroll";

    public SelectTlorganizeSrvpayroll() {
    }

    public XTempList selectByOrgcode(String orgcode) throws Exception{
        XTempList out = null;
        ByKey key = new ByKey();
        // The field is named orgCode while the parameter is lower case. The literal is what
        // reaches the query, and the list is returned without an addKey call.
        key.addKey("orgCode",orgcode);

        Where wh = new Where(key);
        SelectorOneTable sel =
            new SelectorOneTable(TABLE, SCHEMA, wh);
        out = sel.select();
        return out; 
    }
}
