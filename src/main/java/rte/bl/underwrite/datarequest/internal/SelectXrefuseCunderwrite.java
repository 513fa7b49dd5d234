/*
 * Looks up xrefuse rows in the cunderwrite schema by referenceNo. It tags the key with number 1
 * and calls addKey with referenceNo on the resulting list before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectXrefuseCunderwrite {

    private final String TABLE = "xrefuse";
    private final String SCHEMA = "cunderwrite";

    public SelectXrefuseCunderwrite() {
    }
	
    public XTempList selectByReferenceNo(String referenceNo) throws Exception {
        // Any exception from building or running the selector passes straight to the caller.
        ByKey k = new ByKey();
        k.addKey("referenceNo", referenceNo);
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
    
        XTempList out = sel.select();
        out.addKey(new String[]{"referenceNo"});
        return out;
    }
}
