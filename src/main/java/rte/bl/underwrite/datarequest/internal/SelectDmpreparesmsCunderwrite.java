/*
 * Reads table dmpreparesms in schema cunderwrite by smsType and payDate, giving either one date or
 * two. The table and schema are written as literals in each call rather than held in fields, so
 * renaming either means editing both methods.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmpreparesmsCunderwrite {


    /**
     * smsType and payDate go into one ByKey under key number 1.
     */
    public XTempList selectBykey1(String smsType, String payDate) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("smsType", smsType);
        key1.addKey("payDate", payDate);
        key1.setKeyNumber(1);
        Where where = new Where(key1);
        return new SelectorOneTable("dmpreparesms", "cunderwrite", where).select();
    }

    /**
     * smsType is repeated in both ByKey objects, so only payDate differs between payDate1 and
     * payDate2. Both bounds keep key number 1, the same as the single-date overload.
     */
    public XTempList selectBykey1(String smsType, String payDate1, String payDate2) throws Exception {

        ByKey key1 = new ByKey();
        key1.addKey("smsType", smsType);
        key1.addKey("payDate", payDate1);
        key1.setKeyNumber(1);

        ByKey key2 = new ByKey();
        key2.addKey("smsType", smsType);
        key2.addKey("payDate", payDate2);
        key2.setKeyNumber(1);

        Where where = new Where(key1, key2);

        return new SelectorOneTable("dmpreparesms", "cunderwrite", where).select();
    }


}
