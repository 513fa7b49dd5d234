/*
 * Queries table dmncpaytemp in schema cunderwrite, either by channelCode or with two receiveDate
 * values. Both methods run the ByKey, Where, SelectorOneTable and select chain, then call addKey
 * on the result with a method-specific column list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmncpaytempCunderwrite {
    private final String TABLE = "dmncpaytemp";

    private final String SCHEMA = "cunderwrite";

    public XTempList selectByChannelCode(String channelCode) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("channelCode", channelCode);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        // Three columns are passed to addKey even though the search uses channelCode alone, so the
        // list carries referenceNo1 and referenceNo2 as well.
        out.addKey(new String[]{"channelCode", "referenceNo1", "referenceNo2"});
        return out;
    }

    /**
     * Builds two ByKey objects on receiveDate, one with the start value and one with the end
     * value, both with key number 1, and hands both to Where. When editing, keep the column and
     * key number the same in the two objects.
     */
    public XTempList selectBetweenReceiveDate(String receiveDateStart, String receiveDateEnd) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("receiveDate", receiveDateStart);
        k1.setKeyNumber(1);
        ByKey k2 = new ByKey();
        k2.addKey("receiveDate", receiveDateEnd);
        k2.setKeyNumber(1);
        Where wh = new Where(k1, k2);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = s.select();
        out.addKey(new String[]{"receiveDate", "channelCode"});
        return out;
    }
}
