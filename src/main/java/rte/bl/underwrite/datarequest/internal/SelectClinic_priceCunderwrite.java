/*
 * Reads clinic_price in the cunderwrite schema through a Where built from an empty ByKey. It
 * returns the XTempList from SelectorOneTable.select() as is and propagates any Exception.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_priceCunderwrite {
private final String TABLE = "clinic_price";
private final String SCHEMA = "cunderwrite";

public SelectClinic_priceCunderwrite(){}

public XTempList selectAll() throws Exception{ 
    ByKey key = new ByKey();
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
