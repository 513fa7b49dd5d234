/*
 * Fetches svauthorizedtrans rows from the srvservice schema for one service type, policy type and
 * policy number. The three values are added as fields of a single ByKey, which is wrapped in a
 * Where and run through a SelectorOneTable whose list is returned as is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSvauthorizedtrans{

    private final String SCHEMA = "srvservice";
    private final String TABLE = "svauthorizedtrans";

    public SelectSvauthorizedtrans() {
    }

    public XTempList selectByServiceType(String servicetype,String policytype,String policyno)throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("serviceType", servicetype);
        k1.addKey("policyType",policytype);
        k1.addKey("policyNo",policyno);

        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
}
