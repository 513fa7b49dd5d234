/*
 * Loads the invareaname table of cunderwrite with no filter values and marks areaCode as the key
 * column of the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// invareaname : RT
// -----------------------------------------------------
public class SelectInvareanameCunderwrite {
    private final String TABLE = "invareaname";
    private final String SCHEMA = "cunderwrite";
 
      public XTempList selectAll() throws Exception {
        // The ByKey gets no addKey call, so the Where is built without any column value.
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[] {"areaCode"});
        return out;
    }
 
}
