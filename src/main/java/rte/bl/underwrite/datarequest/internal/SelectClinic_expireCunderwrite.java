/*
 * Reads clinic_expire in cunderwrite with an empty ByKey, so the Where names no column value. It
 * then attaches medicalCode and exDate, in that order, as the key columns of the result list
 * before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_expireCunderwrite {
private final String TABLE = "clinic_expire";
private final String SCHEMA = "cunderwrite";

public SelectClinic_expireCunderwrite(){}

public XTempList selectAllKey0() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"medicalCode","exDate"});
    return out;
}
}
