/*
 * Returns the status field of the tlfund record whose key equals the given String, or an empty
 * string when no record matches; result only passes its argument to checkStatus.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchStatus extends Mrte {

    public boolean paramOK(Object arg) {
        return ((arg instanceof String));
    }

    public Object result(Object arg) throws Exception {

        return checkStatus((String) arg);
    }

    String checkStatus(String idNo) throws Exception {
        System.out.println("RTE > > > Status " + idNo);
        Mrecord tlfund = Masic.opens("tlfund@cunderwrite");
        String status = "";
        if (tlfund.equal(idNo)) {
            status = tlfund.get("status");

        }
        return status;
    }
}
