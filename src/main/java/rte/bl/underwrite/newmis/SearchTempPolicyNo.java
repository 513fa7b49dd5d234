/*
 * Looks up a temp policy number from a two-String argument: the first element completes the appln
 * file name and the second is the key looked up in that file; an empty string comes back when no
 * record matches.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchTempPolicyNo extends Mrte {

    public boolean paramOK(Object arg) {
        return (CheckParam.checkStringArray(arg, 2));
    }

    public Object result(Object arg) throws Exception {
        return getTempPolicyNo(((String[]) arg));
    }

    String getTempPolicyNo(String[] idNo) throws Exception {
        System.out.println("RTE > > > Status " + idNo[0] + idNo[1]);
        Mrecord appln = Masic.opens("appln" + idNo[0] + "@cunderwrite");
        String tempPolicyNo = "";
        if (appln.equal(idNo[1])) {
            tempPolicyNo = appln.get("tempPolicyNo");
        }
        return tempPolicyNo;
    }
}
