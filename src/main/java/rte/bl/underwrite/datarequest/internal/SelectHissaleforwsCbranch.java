/*
 * Queries the cbranch table hissaleforws by worksiteCode or by personID. The worksite query sets
 * key number 1 and then calls addKey on its result with worksiteCode, personID and startDate. The
 * person query returns the selector's result as it is. There is no explicit constructor, so Java
 * supplies a no-argument one.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHissaleforwsCbranch {
    private final String TABLE = "hissaleforws";
    private final String SCHEMA = "cbranch";

    public XTempList selectByWorksiteCode(String worksiteCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("worksiteCode", worksiteCode);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();

        // These three column names go to addKey on the returned list, after the select has run.
        String[] key2 = {"worksiteCode", "personID", "startDate"};
        out.addKey(key2);

        return out;
    }

    public XTempList selectByPersonID(String personID) throws Exception {
        ByKey key = new ByKey();
        key.addKey("personID", personID);

        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        return out;
    }
}
