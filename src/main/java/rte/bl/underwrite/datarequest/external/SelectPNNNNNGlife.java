/*
 * Reads the glife schema table named "P" followed by the yyyy argument, so yyyy "X" selects table
 * "PX" and a null yyyy selects "Pnull". Every method builds a ByKey, wraps it in a Where, selects
 * through a new SelectorOneTable, and calls addKey on the list before returning it.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPNNNNNGlife {
    private final String TABLE = "P";
    private final String SCHEMA = "glife";

    public SelectPNNNNNGlife() {
    }
    
    /**
     * With an empty ByKey no field is filtered. The result still gets the four-field key personid,
     * person_type, date, seq, the same key selectByPerson_type sets.
     */
    public XTempList selectAll(String yyyy) throws Exception {
        // set condition
        ByKey key = new ByKey();
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE+yyyy,
            SCHEMA,
            where);
        XTempList xt = table.select();
        xt.addKey(new String[]{"personid","person_type","date","seq"});
        return xt;
    }
    
    public XTempList selectByPerson_type(String yyyy,String personid, String person_type) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("personid",personid); // string key
        key.addKey("person_type", person_type); // string key

        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE+yyyy,
            SCHEMA,
            where);
        XTempList xt = table.select();
        xt.addKey(new String[]{"personid","person_type","date","seq"});
        return xt;
    }
    
    /**
     * old_detail is searched under key number 1, and the result key is that one field alone.
     */
    public XTempList selectByOld_detail(String yyyy,String old_detail) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("old_detail",old_detail); // string key
        key.setKeyNumber(1); // set key number
        
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE+yyyy,
            SCHEMA,
            where);
        XTempList xt = table.select();
        xt.addKey(new String[]{"old_detail"});
        return xt;
    }
}
