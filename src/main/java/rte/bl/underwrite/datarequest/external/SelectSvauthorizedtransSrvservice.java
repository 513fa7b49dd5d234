/*
 * Runs the same svauthorizedtrans lookup in the srvservice schema, filtered on service type,
 * policy type and policy number, through a ByKey, a Where and a SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSvauthorizedtransSrvservice{

    private final String SCHEMA = "srvservice";
    private final String TABLE = "svauthorizedtrans";

    public SelectSvauthorizedtransSrvservice() {
    }

    public XTempList selectByServiceType(String servicetype,String policytype,String policyno)throws Exception {
        ByKey k1 = new ByKey();
        // The field names passed to addKey are camel case (serviceType, policyType, policyNo)
        // while the parameters are lower case; the string literals, not the parameter names, reach
        // the query.
        k1.addKey("serviceType", servicetype);
        k1.addKey("policyType",policytype);
        k1.addKey("policyNo",policyno);

        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = sel.select();
        return out;
    }
}
