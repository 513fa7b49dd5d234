/*
 * Reads table dmoperation in schema cunderwrite for one channelCode, returning the list after
 * calling addKey with channelCode and opCode.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmoperationCunderwrite {

    private final String TABLE = "dmoperation";

    private final String SCHEMA = "cunderwrite";


    /**
     * No key number is set. The addKey list adds opCode after the searched column.
     */
    public XTempList selectByChannelCode(String channelCode) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("channelCode", channelCode);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"channelCode", "opCode"});
        return out;
    }

}
