/*
 * Offers two lookups on the qeans table of the adc schema, one by policy number and one by save
 * date, and each returns an XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectQeansAdc {
   private final String TABLE = "qeans";
   private final String SCHEMA = "adc";
    public SelectQeansAdc() {
    }
    /**
     * No key number is set here, so this lookup differs from selectBySaveDate in key number as
     * well as in field.
     */
    public XTempList selectByPolicyNo(String policyNo)throws Exception{
        ByKey k = new ByKey();
        k.addKey("policyNo",policyNo);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }
    /**    For Index1 */
    public XTempList selectBySaveDate(String saveDate)throws Exception{
        ByKey k = new ByKey();
        k.addKey("saveDate",saveDate);
        // Key number 1 is set after saveDate is added, so the value and the key choice travel
        // together in the same ByKey.
        k.setKeyNumber(1);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
    }
}
