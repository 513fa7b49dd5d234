/*
 * Reads clinic_medicalname in the cunderwrite schema, either by medicalName under key number 1 or
 * with no column value. Each method returns the XTempList from SelectorOneTable.select().
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_medicalnameCunderwrite {
private final String TABLE = "clinic_medicalname";
private final String SCHEMA = "cunderwrite";

public SelectClinic_medicalnameCunderwrite(){}

public XTempList selectByMedicalName(String medicalName) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalName", medicalName);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * Unlike selectByMedicalName, this method gives the result medicalCode as its key through addKey
 * before returning it. Its ByKey carries no column value.
 */
public XTempList selectAll() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"medicalCode"});
    return out;
}
}
