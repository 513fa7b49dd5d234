/*
 * Reads paymentordercomplete rows in the unitlink schema for one policy number, searched under key
 * number 2. Before returning, it calls addKey on the result list with the single field "policyNo".
 * The Where, selector and list are built anew on each call, so no state carries from one call to
 * the next.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPaymentordercompleteUnitlink {
    private final String TABLE = "paymentordercomplete";
    private final String SCHEMA = "unitlink";

    public SelectPaymentordercompleteUnitlink() {
    }
    
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        // set condition
        ByKey key = new ByKey();
        key.addKey("policyNo",policyNo); // string key
        key.setKeyNumber(2); // set key number
        // set where
        Where where = new Where(key);
        // Selector
        SelectorOneTable table = new SelectorOneTable(
            TABLE,
            SCHEMA,
            where);
        XTempList xt = table.select();
        xt.addKey(new String[]{"policyNo"});
        return xt;
    }
}
