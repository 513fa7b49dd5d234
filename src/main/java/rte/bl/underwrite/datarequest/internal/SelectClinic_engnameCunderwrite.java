/*
 * Looks up rows of clinic_engname in the cunderwrite schema by firstName alone under key number 1.
 * It returns the XTempList from SelectorOneTable.select(), and any failure there propagates as an
 * Exception.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_engnameCunderwrite {
private final String TABLE = "clinic_engname";
private final String SCHEMA = "cunderwrite";

public SelectClinic_engnameCunderwrite(){}

public XTempList selectByFirstname(String firstName) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("firstName", firstName);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
