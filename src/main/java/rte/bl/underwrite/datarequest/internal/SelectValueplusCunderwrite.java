/*
 * Fetches valueplus rows in the cunderwrite schema by idNo, with the table and schema given
 * inline, and adds idNo as a key column on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectValueplusCunderwrite {
    public SelectValueplusCunderwrite() {
    }
    public XTempList selectByIdNo(String idNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("idNo",idNo);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable("valueplus","cunderwrite",wh);
        XTempList out = sel.select();
        out.addKey(new String[] {"idNo"});
        return out;
    }

}
