/*
 * Queries clinic_insured in the cunderwrite schema three ways. Each method builds a ByKey, wraps
 * it in a Where and returns what SelectorOneTable.select() yields. The two single-column lookups
 * differ in key number: checkDate uses 1 and hiv uses 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_insuredCunderwrite {
private final String TABLE = "clinic_insured";
private final String SCHEMA = "cunderwrite";

public SelectClinic_insuredCunderwrite(){}

public XTempList selectByCheckdate(String checkDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("checkDate", checkDate);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByHiv(String hiv) throws Exception { 
    ByKey key = new ByKey();
    key.addKey("hiv", hiv);
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * The ByKey stays empty, so no column value or key number reaches the Where, and the list comes
 * back without addKey.
 */
public XTempList selectAll() throws Exception { 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
