/*
 * Queries the receiptusage table of the cunderwrite schema in four ways: by policy number on key
 * number 1, by receipt number on key number 2, by region code, policy type and use date, and over
 * a use-date range for one region and policy type. Each method builds a ByKey, wraps it in a Where
 * and runs a SelectorOneTable select. Only the range form calls addKey on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReceiptusageCunderwrite {
    private final String TABLE = "receiptusage";
    private final String SCHEMA ="cunderwrite";
    public SelectReceiptusageCunderwrite() {
    }
    /**
     * The key number is set after policyNo is added, and the result is returned as fetched.
     */
    public XTempList searchBykeyPolicyNo(String policyNo)throws Exception{
        ByKey key1 = new ByKey();
        key1.addKey("policyNo",policyNo);
        key1.setKeyNumber(1);
        Where wh = new Where(key1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * No key number is set here, and regionCode, policyType and useDate are added in that order.
     */
    public XTempList selectByUseDate(String regionCode,String policyType, String useDate)throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("regionCode", regionCode);
        k1.addKey("policyType", policyType);
        k1.addKey("useDate", useDate);
        Where w = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, w);
        return s.select();
    }
    public XTempList  selectByReceiptNo(String receiptNo) throws Exception{
        ByKey key = new ByKey();
        key.addKey("receiptNo",receiptNo);
        key.setKeyNumber(2);
        Where w = new Where(key);
        SelectorOneTable s  = new SelectorOneTable(TABLE,SCHEMA,w);
        return s.select();
    }
    /**
     * Both bounds repeat regionCode and policyType and differ only in useDate, with useDate1 in
     * the first key and useDate2 in the second.
     */
    public XTempList selectByRegionCodeBetweenUseDate(String regionCode,String policyType,String useDate1,String useDate2 ) throws Exception{
        ByKey key1 = new ByKey();
        key1.addKey("regionCode",regionCode);
        key1.addKey("policyType",policyType);
        key1.addKey("useDate",useDate1);
        ByKey key2 = new ByKey();
        key2.addKey("regionCode",regionCode);
        key2.addKey("policyType",policyType);
        key2.addKey("useDate",useDate2);
        XTempList out = new SelectorOneTable(TABLE,SCHEMA,new Where(key1,key2)).select();
        // addKey runs on the fetched list after the select, naming the three key fields plus
        // receiptNo. The other methods return their list without this call.
        out.addKey(new String[]{"regionCode","policyType","useDate","receiptNo"});
        return  out;
     }
}
