/*
 * Reads the jobdistribution table in cunderwrite, either the rows for one yyyymm value or all
 * rows, and returns the selector's list unchanged in both cases.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -----------------------------------
// jobdistribution : RT
// -----------------------------------------------------------------------
public class SelectJobdistributionCunderwrite {
    private final String TABLE = "jobdistribution";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByYyyymm(String yyyymm) throws Exception {
        ByKey k1 = new ByKey();
        // yyyymm is a column filter here, and the table name stays jobdistribution whatever the
        // value.
        k1.addKey("yyyymm",yyyymm);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
 
    public XTempList selectAll() throws Exception {
        // An empty ByKey gives a Where with no column values.
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        
        XTempList out = s.select();
        
        return out;
    }
  
}
