/*
 * Reads the worksite table in the cbranch schema, either with a ByKey that holds no field or
 * filtered by personID. Both methods pass the table and schema names as literals rather than
 * through fields.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWorksiteCbranch {
    public XTempList selectAllWorksite() throws Exception {
        ByKey key = new ByKey();
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable("worksite", "cbranch", wh);

        XTempList out = sel.select();
        // Only the unfiltered read calls addKey with worksiteCode on the returned list; the
        // personID lookup returns its list untouched.
        out.addKey(new String[]{"worksiteCode"});
        return out;
    }

    public XTempList selectByPersonID(String personID) throws Exception {
        ByKey key = new ByKey();
        key.addKey("personID", personID);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable("worksite", "cbranch", wh);

        XTempList out = sel.select();
        return out;
    }
}
