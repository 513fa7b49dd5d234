/*
 * Static lookup of approveloanaddress rows in the adc schema by exact bankCode with no key number
 * set. Both constants are static too, so it runs without an instance.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApproveloanaddressAdc {
    private static final String TABLE = "approveloanaddress";
    private static final String SCHEMA = "adc";

    public static XTempList selectByBankCode(String bankCode) throws Exception{
       ByKey k = new ByKey();
       k.addKey("bankCode",bankCode);
       Where w = new Where(k);
       return new SelectorOneTable(TABLE,SCHEMA,w).select();
    }
}
