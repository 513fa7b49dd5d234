/*
 * Fetches refundfee rows of the adc schema for one bank code, refund type, reference number and
 * sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundfeeAdc {
    private final String TABLE = "refundfee";
    private final String SCHEMA = "adc";
    public SelectRefundfeeAdc() {
    }
   /**
    * All four values go into one ByKey in the order bankCode, refundType, referenceNo, sequence,
    * and no key number is set.
    */
   public XTempList selectBySequnce(String bankCode,String refundType, String referenceNo,String sequence) throws Exception{
       ByKey k = new ByKey();
       k.addKey("bankCode",bankCode);
       k.addKey("refundType",refundType);
       k.addKey("referenceNo",referenceNo);
       k.addKey("sequence",sequence);
       return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();

   }
}
