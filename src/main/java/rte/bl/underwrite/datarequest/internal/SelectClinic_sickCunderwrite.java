/*
 * Looks up rows of the clinic_sick table in the cunderwrite schema by one or two column
 * conditions. Each call builds a fresh ByKey, Where and SelectorOneTable and returns what select()
 * gives.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_sickCunderwrite {

    private final String TABLE = "clinic_sick";
    private final String SCHEMA = "cunderwrite";

    public XTempList selectByCheckdate(String checkDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("checkDate", checkDate);
        // This lookup sets key number 2, while selectByEmployeeID below sets 1; the number travels
        // inside the ByKey handed to Where.
        key.setKeyNumber(2);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
    public XTempList selectByEmployeeID(String company, String employeeID) throws Exception {
        ByKey key = new ByKey();
        key.addKey("company", company);
        key.addKey("employeeID", employeeID);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
}
