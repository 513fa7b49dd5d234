/*
 * Reads pay_cdsubmit rows in the cimb schema for one tempPolicyNo using key number 1. The class
 * declares no constructor, so Java supplies a public no-argument one.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPay_cdsubmitCimb {

    private final String TABLE = "pay_cdsubmit";
    private final String SCHEMA = "cimb";

    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.setKeyNumber(1);
        k1.addKey("tempPolicyNo", tempPolicyNo);
        Where where = new Where(k1);

        SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
        return selector.select();
    }
}
