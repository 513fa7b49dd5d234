/*
 * Reads pay_dsubmit rows in the cimb schema for one tempPolicyNo, setting key number 1 before
 * adding the field, and returns the XTempList from SelectorOneTable.select. It follows the same
 * steps as SelectPay_cdsubmitCimb against a different table.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPay_dsubmitCimb {

    private final String TABLE = "pay_dsubmit";
    private final String SCHEMA = "cimb";

    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.setKeyNumber(1);
        k1.addKey("tempPolicyNo", tempPolicyNo);
        Where w1 = new Where(k1);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w1);
        return sel.select();
    }
}
