/*
 * Reads from year-suffixed invleave tables in cunderwrite, either every row of a year or the rows
 * for one employee and start date. The yyyy argument is appended to the table prefix on every
 * call, so one instance can read any year.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// invleaveYYYY : RT
// ---------------------------------------------
public class SelectInvleaveYYYYCunderwrite {
        /**
         * This is a prefix only: "invleave" + "2008" names the table invleave2008.
         */
        private final String TABLE  = "invleave";
        private final String SCHEMA = "cunderwrite";
  
        // y = 2008
    public XTempList selectAll(String yyyy) throws Exception {
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE + yyyy,SCHEMA,wh);
        XTempList out = s.select();
        return out;
     }

     public XTempList selectByStartDate(String yyyy
                                        ,String employeeNo
                                        ,String startDate) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("employeeNo",employeeNo);
        k1.addKey("startDate",startDate);
        // employeeNo and startDate share one ByKey, and the same two names are registered on the
        // result.
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE + yyyy,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[] {"employeeNo","startDate"});
        return out;
     }

}
