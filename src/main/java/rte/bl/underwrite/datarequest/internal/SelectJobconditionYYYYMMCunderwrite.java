/*
 * Reads every row of a month-suffixed jobcondition table in cunderwrite, for example
 * jobcondition200811 when yyyymm is "200811", and registers firstName on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// jobconditionYYYYMM RT
// -----------------------------------------------------
public class SelectJobconditionYYYYMMCunderwrite {
    private final String TABLE = "jobcondition";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectAllSortbyFirstname(String yyyymm) throws Exception {
         
        ByKey k1 = new ByKey();
        // Key number 2 is set on a ByKey that holds no column values, so no filter value reaches
        // the Where.
        k1.setKeyNumber(2);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
        XTempList out = s.select();
        
        out.addKey(new String[] {"firstName"});
        return out;
    }
     
}
