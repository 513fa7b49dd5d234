/*
 * Looks up rows by applicationNo in a dmnbpayment table of schema cunderwrite, where the caller
 * picks the table by giving a yymm suffix.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnbpaymentYYMMCunderwrite {

    private final String TABLE = "dmnbpayment";

    private final String SCHEMA = "cunderwrite";


    public XTempList selectByApplicationNo(String yymm, String applicationNo)
            throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        // The suffix is joined to the name with plain string concatenation and no separator or
        // check, so a null yymm names the table dmnbpaymentnull. No key number is set here, and
        // the result is returned without an addKey call.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(key));
        return sel.select();
    }

}
