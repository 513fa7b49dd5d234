/*
 * Returns a two-character year count for a direct-marketing policy and pay period, built with
 * manit.M string arithmetic. The count starts at "00" and, when the policy's master and
 * application rows are found, comes from the application's effective year and the master's
 * approval year. One extra increment applies for a pay period ending "01" whose application
 * effective date equals the ordinary master's. One increment is always applied before the value is
 * fixed to length 2.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmmasterBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

public class GetNumberOfPAYear extends MrteUsr {

    public boolean paramOK(Object ob) {
        return CheckParam.checkStringArray(ob, 2);
    }

    public Object result(Object ob) throws Exception {
        String param[] = (String[]) ob;
        String policyNo = param[0];
        String payPeriod = param[1];
        return getNumberOfPAYear(policyNo, payPeriod);
    }

    /**
     * With no master row, only the final M.inc and M.setlen act on "00". The reference number's
     * first four characters select the application period, and payPeriod.substring(2) needs at
     * least two characters or it throws.
     */
    String getNumberOfPAYear(String policyNo, String payPeriod) throws Exception {
        CunderwriteCenter unwCenter = new CunderwriteCenter();
        PolicyData polData = new PolicyData();
        String noYear = "00";
        DmmasterBean dmmaster = unwCenter.getDmmasterByPolicyNo(user, policyNo);
        if (dmmaster != null) {
            DmapplicationYYMMBean dmapp = unwCenter.getDmapplicationYYMMByPolicyNo(user, dmmaster.getReferenceNo().substring(0, 4), policyNo);
            if (dmapp != null) {
                noYear = M.subnum(dmapp.getEffectiveDate().substring(0, 4), dmmaster.getApproveDate().substring(0, 4));
            }
            Record ordmast = polData.getOrdmastRecordByPolicyNo(user, policyNo);
            if (ordmast != null && dmapp != null && M.match(2, "01", 0, payPeriod.substring(2), 0) && M.cmps(ordmast.get("effectiveDate"), dmapp.getEffectiveDate()) == 0) {
                noYear = M.inc(noYear);
            }
        }
        noYear = M.inc(noYear);
        noYear = M.setlen(noYear, 2);
        return noYear;
    }
}
