/*
 * Reads the two text entries stored for an application in debtsaleandaps, keyed by the application
 * number plus "01" and plus "02". Returns them as a two-element array in that order, with "" for
 * any entry that is missing.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetDebtSalesAps extends Mrte {
    public boolean paramOK(Object param) {
        if (!(param instanceof String))
            return false;
        return true;
    }

    public Object result(Object param) {
        return getDebt((String) param);
    }

    String[] getDebt(String applicationNo) {
        String complaint[] = { "", "" };
        Mrecord file = Masic.opens("debtsaleandaps@cunderwrite");
        if (file.equal(applicationNo + "01")) {
            complaint[0] = file.get("text");
        }
        if (file.equal(applicationNo + "02")) {
            complaint[1] = file.get("text");
        }
        file.close();
        return complaint;
    }
}
