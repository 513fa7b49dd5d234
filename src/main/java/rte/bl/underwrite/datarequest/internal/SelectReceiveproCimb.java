/*
 * Reads receivepro rows of the cimb schema whose receiveDate falls between two given dates.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReceiveproCimb {
         private final String TABLE = "receivepro";
         private final String SCHEMA ="cimb";
    public SelectReceiveproCimb() {
    }
    /**
     * Both bounds are set to key number 2 so that they refer to the same key. sdate goes into the
     * first ByKey and edate into the second.
     */
    public XTempList selectBetweenReceiveDate(String sdate,String edate) throws Exception{
         ByKey key1 = new ByKey();
         key1.addKey("receiveDate", sdate);
         key1.setKeyNumber(2);
         ByKey key2 = new ByKey();
         key2.addKey("receiveDate", edate);
         key2.setKeyNumber(2);
         return new SelectorOneTable(TABLE, SCHEMA, new Where(key1,key2)).select();
    }

}
