/*
 * Reads clinic_medbring in the cunderwrite schema. All three methods share the ByKey, then Where,
 * then SelectorOneTable.select() path and differ only in what the ByKey holds.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_medbringCunderwrite {
private final String TABLE = "clinic_medbring";
private final String SCHEMA = "cunderwrite";

public SelectClinic_medbringCunderwrite(){}

/**
 * outDate is added without setKeyNumber, so this lookup keeps the key number ByKey starts with,
 * unlike selectByMedicalCode, which sets 2.
 */
public XTempList selectByOutdate(String outDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("outDate", outDate);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * The ByKey stays empty, so the Where names no column value.
 */
public XTempList selectAll() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

public XTempList selectByMedicalCode(String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
