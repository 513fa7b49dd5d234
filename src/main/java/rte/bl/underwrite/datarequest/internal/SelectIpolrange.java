/*
 * Fetches ipolrange rows in cunderwrite whose portBranch and useFlag both match the given values,
 * and returns the selector's list without adding key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -----------------------------------
// ipolrange : RT
//-------------------------------------------------
public class SelectIpolrange {
    private final String TABLE = "ipolrange";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByKey0(String portBranch
            , String useFlag) throws Exception {
        // Both columns go into one ByKey, so the Where carries them as a pair, and the selector is
        // used once and not kept.
        ByKey key = new ByKey();
        key.addKey("portBranch",portBranch);
        key.addKey("useFlag",useFlag);

        Where where = new Where(key);

        return new SelectorOneTable(TABLE,SCHEMA,where).select();
    }

}
