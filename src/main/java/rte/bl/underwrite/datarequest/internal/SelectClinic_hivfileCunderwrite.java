/*
 * Fetches rows of clinic_hivfile in the cunderwrite schema whose referenceNo matches the argument,
 * under key number 1. The XTempList from SelectorOneTable.select() comes back unchanged, and
 * exceptions from the lookup are not caught.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_hivfileCunderwrite {
private final String TABLE = "clinic_hivfile";
private final String SCHEMA = "cunderwrite";

public SelectClinic_hivfileCunderwrite(){}

public XTempList selectByReferenceNo(String referenceNo) throws Exception{ 
    ByKey key = new ByKey();
    key.addKey("referenceNo", referenceNo);
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    XTempList out = sel.select();
    return out;
}
}
