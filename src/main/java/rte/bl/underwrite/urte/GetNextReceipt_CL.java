/*
 * Builds a credit-life receipt number from a partner abbreviation. It joins the partner's receipt
 * code, a dash, the two-digit year from the system date and the running value fetched through
 * CunderwriteCenter for the inherited user.
 */
package rte.bl.underwrite.urte;

import java.util.logging.Level;
import java.util.logging.Logger;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class GetNextReceipt_CL extends MrteUsr {

    /**
     * The logger name carries the system time taken when the instance is created, so instances
     * created at different times log under different names.
     */
    private final Logger LOGGER = Logger.getLogger(GetNextReceipt_CL.class.getName() + "_" + DateInfo.sysTime(0));
    private CunderwriteCenter cunw = new CunderwriteCenter();

    private final String[] REDUCE_CASE_NUMBER = {BankAssure.KTC_TMK, BankAssure.AEON_TMK};

    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 1);
    }

    @Override
    public Object result(Object obj) throws Exception {
        LOGGER.setLevel(java.util.logging.Level.FINEST);
        String[] s = (String[]) obj;
        return getNextReceipt(s[0]);
    }

    public String getNextReceipt(String partnerAbbr) throws Exception {

        String partnerCodeForReceipt = BankAssure.getPartnerCodeForReceipt(partnerAbbr);
        LOGGER.log(Level.INFO, "partner abbr name " + partnerCodeForReceipt);

        // An abbreviation with no receipt code is rejected with status 1.
        if (partnerCodeForReceipt == null) {
            LOGGER.log(Level.SEVERE, "partner abbr name not found " + partnerAbbr);
            throw new UnwException("partner abbr name not found " + partnerAbbr, 1);
        }

        String year = DateInfo.sysDate().substring(2, 4);
        LOGGER.log(Level.INFO, "year " + year);

        String current = new CunderwriteCenter().getCreditliferpngRunning(user, partnerCodeForReceipt).getCurrent();

        LOGGER.log(Level.INFO, "current running " + current);
        // E.g. code "X", year "24" from a system date "20240315", and running "000123" give
        // "X-24000123".
        String receiptNo = partnerCodeForReceipt + "-" + year + current;
        LOGGER.log(Level.INFO, "return " + receiptNo);

        return receiptNo;
    }

    private boolean isReduceNumber(String code) {
        for (String reduceCode : REDUCE_CASE_NUMBER) {
            if (reduceCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

}
