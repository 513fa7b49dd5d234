/*
 * Reads clinic_propose in the cunderwrite schema by referenceNo, by inDate or with no column
 * value. Each method passes a Where built from a fresh ByKey to SelectorOneTable and returns the
 * XTempList from select().
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_proposeCunderwrite {
private final String TABLE = "clinic_propose";
private final String SCHEMA = "cunderwrite";

public SelectClinic_proposeCunderwrite(){}

/**
 * referenceNo is matched under key number 2.
 */
public XTempList selectByReferenceNoKey2(String referenceNo) throws Exception{
    ByKey key = new ByKey();
    key.addKey("referenceNo", referenceNo);
    key.setKeyNumber(2);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Same referenceNo value but with no key number set. After select(), referenceNo and inDate are
 * attached to the result as its key columns through addKey.
 */
public XTempList selectByReferenceNoKey0(String referenceNo) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("referenceNo", referenceNo);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"referenceNo","inDate"});
    return out;
}

/**
 * The ByKey stays empty, so no column value reaches the Where.
 */
public XTempList selectAllKey0() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * inDate is matched under key number 1.
 */
public XTempList selectByIndate(String inDate) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("inDate", inDate);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
