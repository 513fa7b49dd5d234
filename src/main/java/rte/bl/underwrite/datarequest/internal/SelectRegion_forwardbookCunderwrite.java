/*
 * Reads region_forwardbook rows of the cunderwrite schema for one sendDate through a single-field
 * ByKey with key number 1, a Where and a SelectorOneTable. The result is returned without an
 * addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_forwardbookCunderwrite {

    private final String TABLE = "region_forwardbook";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_forwardbookCunderwrite(){
        
    }

    public XTempList selectBySendDate(String sendDate) throws Exception{
        ByKey key = new ByKey();
        key.addKey("sendDate",sendDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out=sel.select();
        return out;
    }

}
