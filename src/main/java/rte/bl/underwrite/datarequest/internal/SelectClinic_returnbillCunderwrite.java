/*
 * Reads clinic_returnbill in the cunderwrite schema, by billNo or by billNo together with
 * medicalCode. Neither method sets a key number, and each returns the XTempList from
 * SelectorOneTable.select().
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_returnbillCunderwrite {
private final String TABLE = "clinic_returnbill";
private final String SCHEMA = "cunderwrite";

public SelectClinic_returnbillCunderwrite(){}

public XTempList selectByBillNo(String billNo) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("billNo", billNo);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Despite the name, billNo is part of the ByKey too, ahead of medicalCode, so only rows matching
 * both values are asked for.
 */
public XTempList selectByMedicalCode(String billNo, String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("billNo", billNo);
    key.addKey("medicalCode", medicalCode);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
