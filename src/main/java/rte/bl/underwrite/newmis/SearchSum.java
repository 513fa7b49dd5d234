/*
 * Adds the actualAmount fields of the tlfund records keyed by five fixed codes with M.addnum,
 * starting from an empty string, so codes with no record are skipped and the result stays empty
 * when none match.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchSum extends Mrte {

    public boolean paramOK(Object arg) {
        return ((arg instanceof String));
    }

    public Object result(Object arg) throws Exception {
        Mrecord tlfund = Masic.opens("tlfund@cunderwrite");
        String code[] = {"EN21", "ZV", "EN13", "EN29", "EN30"};
        String sum = "";
        for (int i = 0; i < code.length; i++) {
            if (tlfund.equal(code[i])) {

                sum = M.addnum(sum, tlfund.get("actualAmount"));
            }

        }
        return sum;
    }
}
