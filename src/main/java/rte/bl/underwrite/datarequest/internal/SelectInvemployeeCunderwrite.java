/*
 * Loads the invemployee table of cunderwrite with no filter values and registers employeeNo on the
 * returned list with addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// invemployee RT
// ---------------------------------------------
public class SelectInvemployeeCunderwrite {
        private final String TABLE  = "invemployee";
        private final String SCHEMA = "cunderwrite";

      public XTempList selectAll() throws Exception {
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        // addKey runs on the list the select already returned, so it has no effect on which rows
        // were read.
        out.addKey(new String[] {"employeeNo"});
        return out;
    }
          
}
