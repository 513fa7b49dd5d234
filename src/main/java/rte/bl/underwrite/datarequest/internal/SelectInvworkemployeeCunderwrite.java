/*
 * Reads invworkemployee rows in cunderwrite: all rows, rows for one employee number, or rows for
 * one arrival date. Each method registers exactly one key column on its result, matching the
 * column it filters on, or employeeNo for the unfiltered read.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// invworkemployee RT
// ---------------------------------------------
public class SelectInvworkemployeeCunderwrite {
        private final String TABLE  = "invworkemployee";
        private final String SCHEMA = "cunderwrite";
  
    public XTempList selectAll() throws Exception {
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[] {"employeeNo"});
        return out;
     }

    public XTempList selectByEmployeeNo(String employeeNo) throws Exception {
        ByKey k1 = new ByKey();
        // Key number 1 is set for the employee lookup, while the arrival-date lookup below uses
        // key number 3.
        k1.addKey("employeeNo",employeeNo); k1.setKeyNumber(1);
        Where wh = new Where(k1);

        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);

        XTempList out = s.select();
        out.addKey(new String[] {"employeeNo"});
        return out;
     }

    public XTempList selectByArrivalDate(String arrivalDate) throws Exception {
        ByKey k1 = new ByKey();
        // Key number 3 here, as in the request-date lookups on the investigation table.
        k1.addKey("arrivalDate",arrivalDate); k1.setKeyNumber(3);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        out.addKey(new String[] {"arrivalDate"});
        return out;
     }

}
