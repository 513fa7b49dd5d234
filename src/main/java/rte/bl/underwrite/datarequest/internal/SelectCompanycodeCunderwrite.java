/*
 * Looks up companycode rows of the cunderwrite schema by the reference column through a
 * single-condition ByKey, Where and SelectorOneTable. No key number is set and no key columns are
 * added to the result, which is returned directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCompanycodeCunderwrite {

    private final String TABLE = "companycode";
    private final String SCHEMA = "cunderwrite";

    public SelectCompanycodeCunderwrite() {
    }

    public XTempList selectByReference(String reference) throws Exception {
        ByKey key = new ByKey();
        key.addKey("reference", reference);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }

}
