/*
 * Reads papayment rows in the cunderwrite schema three ways: by policyNo and payPeriod together,
 * by policyNo alone, or by payDate. Each method fills a fresh ByKey with addKey, wraps it in a
 * Where and returns the XTempList from SelectorOneTable.select, and exceptions reach the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPapaymentCunderwrite {

    private final String TABLE = "papayment";
    private final String SCHEMA = "cunderwrite";

    public SelectPapaymentCunderwrite() {
    }

    public XTempList selectByPayPeriod(String policyNo, String payPeriod) throws Exception {
        ByKey k1 = new ByKey();

        k1.addKey("policyNo", policyNo);
        k1.addKey("payPeriod", payPeriod);

        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        return s.select();
    }

    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey k1 = new ByKey();

        k1.addKey("policyNo", policyNo);

        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        return s.select();
    }

    public XTempList selectByPayDate(String payDate) throws Exception {
        ByKey k1 = new ByKey();

        k1.addKey("payDate", payDate);
        // Only the payDate lookup sets a key number, 3; the two policyNo lookups leave it unset.
        k1.setKeyNumber(3);

        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
        return s.select();
    }
}
