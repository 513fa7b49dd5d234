/*
 * Keeps the per-application fund totals in adjustfund in step with the customer fund entries in
 * customerfund, for SET plans only. insertFund creates the adjustfund row from an application in
 * the month file appln+yymm. updateFund recomputes that row after underwriting and, once a policy
 * number exists, rebuilds a policy adjustment entry. cancelFundApp resets the approved amount and
 * drops the temporary-receipt entry. getPaidAmount is the shared path that sums an application's
 * receipt amounts from customerfund, following the extra receipts listed in insextpm, and it holds
 * a lock on customerfund while it reads.
 */
package rte.bl.underwrite.fund;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class AdjustFund {

    /**
     * Keyed by yymm+appNo; when no adjustfund row exists nothing is touched, customerfund
     * included. Otherwise approveAmount falls back to paidAmount, and the customerfund entry for
     * the main temporary receipt (branch plus tempRpNo fixed to 12 characters) is deleted under
     * lock.
     */
    public static void cancelFundApp(String yymm, String appNo, String branch, String tempRpNo) throws Exception {
        Mrecord recA = CFile.opens("unwfund", "adjustfund");
        
        if (!recA.equal(yymm+appNo)) { return; }
        
        recA.set("approveAmount", recA.get("paidAmount"));
        recA.update();
        
        Mrecord recB = CFile.opens("unwfund", "customerfund");
        recB.lock();
        recB.start(1);
        if (recB.equal(branch+M.setlen(tempRpNo,12))) { recB.delete();}
        recB.release();
        return;
    }
    /**
     * Only applications found in appln+yymm with a SET plan get a row. The record is filled with
     * '0' first, so fields not set here hold zeros, and paidAmount and approveAmount both start at
     * the summed receipt amount. Passing null to getPaidAmount leaves the citizenID of the
     * customerfund entries unchanged.
     */
    public static void insertFund(String yymm, String appNo) throws Exception {
      Mrecord recC = CFile.opens("unwmainapplication", "appln"+yymm);
      if (!recC.equal(appNo)) { return; }
      if (!PlanType.isSETPlan(recC.get("planCode"))) {return;}
      Mrecord recA = CFile.opens("unwfund", "adjustfund");
      CFile.opens("unwfund", "customerfund");
      
        recA.set('0');
        recA.set("yymm", yymm);
        recA.set("applicationNo", appNo);
        recA.set("planCode", recC.get("planCode"));
        String paidAmount = getPaidAmount(recC.get("branch"),appNo,recC.get("tempRpNo"),null);
        recA.set("paidAmount", paidAmount);
        recA.set("approveAmount", paidAmount);
        recA.insert();
        return;
    }
    public static void updateFund(String yymm, String appNo) throws Exception {
      Mrecord recC = CFile.opens("unwmainapplication", "appln"+yymm);
      if (!recC.equal(appNo)) { return; }
      if (!PlanType.isSETPlan(recC.get("planCode"))) {return;}
      Mrecord recApp = CFile.opens("unwfund", "adjustfund");
      if (!recApp.equal(yymm+appNo)) { return; }
        
        // update total fund
        String paidAmount = getPaidAmount(recC.get("branch"),appNo,recC.get("tempRpNo"),recC.get("idNo"));
        recApp.set("paidAmount", paidAmount);
        
        if (M.itis(recC.get("policyNo"), '0')) {
            // no policy number: approve what was paid
            recApp.set("approveAmount", paidAmount);
        } else {
            Mrecord recCus = CFile.opens("unwfund", "customerfund");
            recCus.lock();
            recCus.start(1);
            // approve the life sum and rebuild the policy's adjustment entry
            recApp.set("approveAmount", recC.get("lifeSum"));
            
            // The policy entry is keyed by branch + "P" + policyNo fixed to 11 characters, which
            // gives the same 12-character width as a temporary receipt number. Any earlier entry
            // is removed first, so running updateFund again does not stack adjustments.
            if (recCus.equal(recC.get("branch")+"P"+M.setlen(recC.get("policyNo"),11))) {
                recCus.delete();
            }
            
            // An offsetting entry is written only when the life sum differs from what was paid, so
            // that the citizen's per-plan total, as PersonalFund sums it, comes to the life sum.
            // Example: paid 150000 and lifeSum 100000 give M.subnum = 50000 and an amount of "-"
            // followed by 50000 set to 9 characters, so 150000 + (-50000) = 100000.
            if (M.cmps(recC.get("lifeSum"), paidAmount) != 0) {
                // Blanks the buffer so that no field carries over from the record just deleted or
                // looked up.
                recCus.set(' ');
                recCus.set("citizenID", recC.get("idNo"));
                recCus.set("planCode", recC.get("planCode"));
                recCus.set("branch", recC.get("branch"));
                recCus.set("rpNo", "P"+M.setlen(recC.get("policyNo"),11));
                recCus.set("amount", "-"+M.setlen(M.subnum(paidAmount, recC.get("lifeSum")),9));
                recCus.set("status", "N");
                recCus.insert();
            }
            recCus.release();
        }
        
        recApp.update();
        return;
    }
    /**
     * Starts from the customerfund amount of the main temporary receipt. It then walks insextpm
     * from appno while applicationNo still equals it, adding the amount of each other receipt that
     * has a customerfund entry. Receipts without an entry add nothing, and an application with
     * none returns "0" fixed to 9 characters. When changeIDNo is non-null, each entry found is
     * deleted and reinserted with that citizenID, so it is stored under the new ID rather than
     * updated in place.
     */
    private static String getPaidAmount(String br, String appno, String tempRpNo,String changeIDNo) throws Exception {
        String paidAmount = "0";
        Mrecord recCus = CFile.opens("unwfund", "customerfund");
        recCus.lock();
        recCus.start(1);
        if (recCus.equal(br+M.setlen(tempRpNo,12))) {
            paidAmount = recCus.get("amount");
            if (changeIDNo != null) {
                recCus.delete();
                recCus.set("citizenID", changeIDNo);
                recCus.insert();
            }
        }
        
        Mrecord recIns = CFile.opens("unwfund", "insextpm");
        boolean isOK = recIns.great(appno);
        while (isOK && recIns.get("applicationNo").compareTo(appno) == 0) {
            // The main receipt is skipped here because it was already added above, so it is not
            // counted twice.
            if (recIns.get("tempRpNo").compareTo(tempRpNo) != 0 && recCus.equal(br+M.setlen(recIns.get("tempRpNo"),12))) {
                paidAmount = M.addnum(paidAmount,recCus.get("amount"));
                if (changeIDNo != null) {
                    recCus.delete();
                    recCus.set("citizenID", changeIDNo);
                    recCus.insert();
                }
            }
            isOK = recIns.next();
        }
        // The lock taken at the start is released only after both passes, so the sum and any
        // citizenID rewrites happen under one lock.
        recCus.release();
        return (M.setlen(paidAmount,9));
    }
}
