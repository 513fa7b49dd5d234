/*
 * Fetches rows of the paying table in the mortgage schema whose policyNo and certNo match the
 * given values. Both values go into one ByKey without a key number, and the selector's XTempList
 * is returned unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayingMortgage {
    private final String TABLE = "paying";
    private final String SCHEMA = "mortgage";

    public SelectPayingMortgage() {
    }
    
    public XTempList selectByCertNo(String policyNo,String certNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("policyNo", policyNo);
        k.addKey("certNo", certNo);
        return new SelectorOneTable(TABLE, SCHEMA,
                new Where(k)).select();
    }
}
