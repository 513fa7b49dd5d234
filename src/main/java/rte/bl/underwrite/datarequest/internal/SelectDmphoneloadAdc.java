/*
 * Reads table dmphoneload in schema adc within one lotID. The two methods differ only in whether
 * type is added to the key. Neither sets a key number or calls addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmphoneloadAdc {

    private final String TABLE = "dmphoneload";

    private final String SCHEMA = "adc";


    /**
     * Matches on lotID and applicationNo only.
     */
    public XTempList selectByApplicationNo(String lotID
            , String applicationNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("lotID", lotID);
        k1.addKey("applicationNo", applicationNo);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA
                , new Where(k1));
        return s.select();
    }

    /**
     * Adds type as a third column after lotID and applicationNo.
     */
    public XTempList selectByType(String lotID
            , String applicationNo, String type) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("lotID", lotID);
        k1.addKey("applicationNo", applicationNo);
        k1.addKey("type", type);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA
                , new Where(k1));
        return s.select();
    }


}
