/*
 * Reads the cunderwrite dmcounterservice table through five lookups that differ in fields and key
 * number. payCodeSend uses key 1 and payCodePay uses key 2. The channel and two reference numbers
 * use no key number. Pay date, with or without a channel code, uses key 3. Each call is a single
 * select with fresh objects.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcounterserviceCunderwrite{
    private final String TABLE="dmcounterservice";
    private final String SCHEMA="cunderwrite";
    public SelectDmcounterserviceCunderwrite(){}
    /**
     * Matches payCodeSend on key number 1.
     */
    public XTempList selectByPayCodeSend(String payCodeSend)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payCodeSend",payCodeSend);
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }

    /**
     * The method is named selectByPayCode, but the field matched is payCodePay, on key number 2,
     * not payCodeSend.
     */
    public XTempList selectByPayCode(String payCodePay)throws Exception{
        ByKey key = new ByKey();
        key.addKey("payCodePay",payCodePay);
        key.setKeyNumber(2);
        Where wh = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * All three reference fields go into one ByKey with no setKeyNumber call, so ByKey's default
     * key number applies.
     */
    public XTempList selectByReference(String channelCode,String referenceNo1,String referenceNo2)throws Exception{
        ByKey key = new ByKey();
        key.addKey("channelCode", channelCode);
        key.addKey("referenceNo1", referenceNo1);
        key.addKey("referenceNo2", referenceNo2);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
    /**
     * Matches payDate followed by channelCode on key number 3. The one-argument overload below
     * uses the same key number with payDate only.
     */
    public XTempList selectByPayDate(String payDate,String channelCode) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.addKey("channelCode", channelCode);
        key.setKeyNumber(3);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Uses key number 3 like the two-argument overload but leaves channelCode out of the key.
     */
    public XTempList selectByPayDate(String payDate) throws Exception{
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.setKeyNumber(3);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
}
