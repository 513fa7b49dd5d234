/*
 * Queries table dmrecuringind in schema cunderwrite in the same ways as the dmrecuring class: by
 * payDate, by payDate and bankCode, by two payDate values, or by policyNo and payPeriod. The table
 * and schema are literals in each method. addKey is called only in selectBetweenPayDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmrecuringindCunderwrite {

    /**
     * Searches payDate alone under key number 1.
     */
    public XTempList selectByPayDate(String payDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable("dmrecuringind", "cunderwrite", w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Both payDate bounds use key number 1, and the list gets addKey with payDate before return.
     * Keep the column and key number matching in the two ByKey objects.
     */
    public XTempList selectBetweenPayDate(String sPayDate, String ePayDate) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("payDate", sPayDate);
        key1.setKeyNumber(1);
        ByKey key2 = new ByKey();
        key2.addKey("payDate", ePayDate);
        key2.setKeyNumber(1);
        Where w = new Where(key1, key2);
        SelectorOneTable sel = new SelectorOneTable("dmrecuringind", "cunderwrite", w);
        XTempList out = sel.select();
        out.addKey(new String[]{"payDate"});
        return out;
    }

    /**
     * Adds bankCode after payDate in a single ByKey under key number 1, and returns the list
     * without addKey.
     */
    public XTempList selectByPayDate(String payDate, String bankCode) throws Exception {
        ByKey key = new ByKey();
        key.addKey("payDate", payDate);
        key.addKey("bankCode", bankCode);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable("dmrecuringind", "cunderwrite", w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * policyNo and payPeriod go into one ByKey under key number 0, and the result is returned
     * unchanged.
     */
    public XTempList selectByKey0(String policyNo, String payPeriod) throws Exception {
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable("dmrecuringind", "cunderwrite", w);
        XTempList out = sel.select();
        return out;
    }
}
