/*
 * Reads rows of a year-suffixed informinves table in the cunderwrite schema, filtered on the month
 * column with two values from the caller. The year picks the physical table, and the two months
 * fill a pair of ByKey objects handed to Where.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// informinves yyyy RT
// -----------------------------------------------------
public class SelectInforminvesYYYYCunderwrite {
    private final String TABLE = "informinves";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectBetweenMonth(String yyyy
            , String startMonth
            , String endMonth) throws Exception {
         //-- key_1
        ByKey k1 = new ByKey();
        k1.addKey("month",startMonth); 
        //-- key_2
        ByKey k2 = new ByKey();
        k2.addKey("month",endMonth);
        Where w = new Where(k1,k2);
       
        // The table name is built on each call: yyyy "2008" gives informinves2008, and a null yyyy
        // would give informinvesnull.
        SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,w);
        
        XTempList out = sel.select();
        return out;
    }
 
}
