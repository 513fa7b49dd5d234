/*
 * Looks up informother rows in the cunderwrite schema that match both a policy number and a book
 * number, and returns them as an XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list ---------------------------------------
// informother : RT
// -----------------------------------------------------
public class SelectInformotherCunderwrite {
    private final String TABLE = "informother";
    private final String SCHEMA = "cunderwrite";
 
    public XTempList selectByBookNo(String policyNo
                                   ,String bookNo) throws Exception {                       
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo);
        key.addKey("bookNo",bookNo);
        Where w = new Where(key);

        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        // The same two column names used as filters are registered on the result with addKey, in
        // policyNo, bookNo order, after the select has already run.
        out.addKey(new String[]{"policyNo","bookNo"});
        return out;
    }

}
