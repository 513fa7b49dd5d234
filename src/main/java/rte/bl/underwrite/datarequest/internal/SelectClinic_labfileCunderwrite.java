/*
 * Reads clinic_labfile in cunderwrite by referenceNo or by labDate. Each method puts one column
 * into a ByKey, wraps it in a Where and returns the XTempList from SelectorOneTable.select().
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_labfileCunderwrite {
private final String TABLE = "clinic_labfile";
private final String SCHEMA = "cunderwrite";

public SelectClinic_labfileCunderwrite(){}

public XTempList selectByReferenceNo(String referenceNo) throws Exception{
    ByKey key = new ByKey();
    key.addKey("referenceNo", referenceNo);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * labDate is matched under key number 2, while referenceNo above uses key number 1. Changing
 * either number changes which key the lookup is issued under.
 */
public XTempList selectByLabdate(String labDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("labDate", labDate);
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
