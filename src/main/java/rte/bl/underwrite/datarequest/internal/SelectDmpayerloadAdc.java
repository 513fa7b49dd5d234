/*
 * Reads table dmpayerload in schema adc for one lotID and applicationNo pair.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmpayerloadAdc {

    private final String TABLE = "dmpayerload";

    private final String SCHEMA = "adc";


    /**
     * Both columns go into one ByKey with no key number set, and the select result is returned
     * without addKey.
     */
    public XTempList selectByApplicationNo(String lotID, String applicationNo)
            throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("lotID", lotID);
        k1.addKey("applicationNo", applicationNo);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, new Where(k1));
        return s.select();
    }

}
