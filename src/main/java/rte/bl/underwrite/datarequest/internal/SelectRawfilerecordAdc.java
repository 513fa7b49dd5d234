/*
 * Selects rawfilerecord rows of the adc schema for one month and one bank code.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRawfilerecordAdc {
      private final String TABLE = "rawfilerecord";
      private final String SCHEMA = "adc";
    public SelectRawfilerecordAdc() {
    }
   /**
    * Both values go into one ByKey, with month added before bankCode. The method name mentions
    * only the bank code, but the month is part of the key too.
    */
   public XTempList  selectByBankCode(String month,String bankCode) throws Exception{
       ByKey k = new ByKey();
       k.addKey("month",month);
       k.addKey("bankCode",bankCode);
       return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();

   }
}
