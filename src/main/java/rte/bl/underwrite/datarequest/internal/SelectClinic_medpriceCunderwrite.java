/*
 * Reads clinic_medprice in the cunderwrite schema, by medicalCode or with no column value. Each
 * method returns the XTempList from SelectorOneTable.select() as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_medpriceCunderwrite {
private final String TABLE = "clinic_medprice";
private final String SCHEMA = "cunderwrite";

public SelectClinic_medpriceCunderwrite(){}

/**
 * medicalCode is matched with no key number set.
 */
public XTempList selectByMedicalcode(String medicalCode) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("medicalCode", medicalCode);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}

/**
 * An empty ByKey means the Where names no column value.
 */
public XTempList selectAll() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
