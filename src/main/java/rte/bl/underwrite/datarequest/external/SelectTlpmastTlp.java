/*
 * Fetches tlpmast rows from the tlp schema for one nameID. Key number 1 is set on the ByKey before
 * it is wrapped in a Where and passed to SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTlpmastTlp {

    private final String TABLE = "tlpmast";
    private final String SCHEMA = "tlp";

    public SelectTlpmastTlp() {
    }

    public XTempList selectByNameID(String nameid) throws Exception {
        ByKey key = new ByKey();
        key.addKey("nameID",nameid);
        key.setKeyNumber(1);
        
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
        XTempList out = sel.select();
        return out;
    }
}
