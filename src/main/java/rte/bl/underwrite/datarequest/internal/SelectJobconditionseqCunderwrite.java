/*
 * Filters the jobconditionseq table in cunderwrite on one column per method: idNo, workDate or
 * yyyymm. None of the methods registers key columns on its result, and each one builds a fresh
 * ByKey, Where and selector per call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// jobconditionseq: 
// -----------------------------------------------------
public class SelectJobconditionseqCunderwrite {
    private final String TABLE = "jobconditionseq";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByIdNo(String idNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("idNo",idNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
     
    public XTempList selectByWorkDate(String workDate) throws Exception {
        ByKey k1 = new ByKey();
        // workDate uses key number 2, yyyymm below uses key number 1, and idNo sets none.
        k1.addKey("workDate",workDate); k1.setKeyNumber(2);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    
    public XTempList selectByYyyymm(String yyyymm) throws Exception {
        ByKey k1 = new ByKey();
        // yyyymm here is a column value, not a table suffix as in the month-suffixed job tables.
        k1.addKey("yyyymm",yyyymm); k1.setKeyNumber(1);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    
}
