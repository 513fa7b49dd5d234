/*
 * Reads the ucctran table of the cunderwrite schema in three ways: by underwriter and application
 * number, by underwriter alone, or with an empty key. Each method builds a fresh ByKey, wraps it
 * in a Where and returns SelectorOneTable's list directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUcctranCunderwrite {
    private final String SCHEMA = "cunderwrite";
    private final String TABLE = "ucctran";

    public XTempList selectByUnderwriterApplicationNo(String underwriter,String applicationNo)throws Exception{
	    ByKey key = new ByKey();
	    key.addKey("underwriter",underwriter);
	    key.addKey("applicationNo",applicationNo);
        Where where = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,where).select();
    }

    public XTempList selectAll()throws Exception{
        // The key has no pairs, so the Where sent with it names no column value.
        ByKey key = new ByKey();
        Where where = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,where).select();
    }

    public XTempList selectByUnderwriter(String underwriter)throws Exception{
        ByKey key = new ByKey();
        key.addKey("underwriter",underwriter);
        Where where = new Where(key);
        return new SelectorOneTable(TABLE,SCHEMA,where).select();
    }


}
