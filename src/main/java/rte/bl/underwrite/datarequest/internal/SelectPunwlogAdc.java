/*
 * Reads punwlog rows from the adc schema whose date lies between two given dates, and returns them
 * as an XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPunwlogAdc {
      private final String TABLE = "punwlog";
      private final String SCHEMA ="adc";
    public SelectPunwlogAdc() {
    }
    /**
     * Both keys use the field name date. sDate goes into the first ByKey and eDate into the
     * second, and Where receives them in that order.
     */
    public XTempList selectBetweenDate(String sDate,String eDate) throws Exception{
        ByKey k1 = new ByKey();k1.addKey("date",sDate);
        ByKey k2 = new ByKey();k2.addKey("date",eDate);
        return new SelectorOneTable(TABLE, SCHEMA, new Where(k1,k2)).select();
    }
}
