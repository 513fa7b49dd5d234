/*
 * Finds ucctran rows in the cunderwrite schema that match both an underwriter and an application
 * number, with both pairs held in one ByKey. SelectUcctranCunderwrite builds the identical query
 * in its first method.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUcctran {
    private final String SCHEMA = "cunderwrite";
    private final String TABLE = "ucctran";

    public XTempList selectByUnderwriterApplicationNo(String underwriter,String applicationNo)throws Exception{
	    ByKey key = new ByKey();
	    key.addKey("underwriter",underwriter);
	    key.addKey("applicationNo",applicationNo);
        Where where = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,where).select();
}
}
