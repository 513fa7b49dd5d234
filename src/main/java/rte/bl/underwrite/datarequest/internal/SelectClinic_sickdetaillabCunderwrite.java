/*
 * Fetches clinic_sickdetaillab rows of the cunderwrite schema whose labNo equals the argument. The
 * single condition goes through ByKey and Where into SelectorOneTable, and exceptions from
 * select() pass straight to the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_sickdetaillabCunderwrite {

    private final String TABLE = "clinic_sickdetaillab";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectByLabNo(String labNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("labNo", labNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
}
