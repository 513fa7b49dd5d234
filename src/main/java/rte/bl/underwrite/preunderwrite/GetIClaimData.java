/*
 * Collects weekly and dismemberment claim records of a policy within a date range through the
 * Claim search methods, adding a copy of each returned Record to a per-kind Vector. Each search
 * first empties its own vector, so a getter shows only the latest search of that kind. vRmo holds
 * the raw list from the latest search of either kind. Callers run a search and then read its
 * vector.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

public class GetIClaimData {
    private Record rIwk, rDis;
    private Mrecord iwkFile, disFile;
    private Vector vIwk = new Vector();
    private Vector vDis = new Vector();
    private Vector vRmo = new Vector();
    private String mstType = "I";

    /**
     * Returns false when the search finds nothing, and in that case vIwk is empty because it was
     * cleared first.
     */
    public boolean searchWeeklyByPolicyNo(String policyNo, String fromDate, String toDate) {
        clearWeeklyVector();
        System.out.println("Search IWeek");
        vRmo = Claim.searchIweeklyByPolicyNo(policyNo, M.clears('9', 8), fromDate, toDate);
        System.out.println("finish search");
        int cnt = 0;
        String period = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rIwk = (Record) vRmo.elementAt(i);
            if (period.compareTo(rIwk.get("receiveDate").substring(2, 6)) != 0) {
                period = rIwk.get("receiveDate").substring(2, 6);
            }
            vIwk.addElement(rIwk.copy());
        }
        System.out.println("before iweek return");
        if (vRmo.size() == 0)
            return false;
        return true;
    }

    /**
     * Works like the weekly search but fills vDis, and returns false with vDis empty when nothing
     * is found.
     */
    public boolean searchDismemByPolicyNo(String policyNo, String fromDate, String toDate) {
        clearDismemVector();
        vRmo = Claim.searchIdismemByPolicyNo(policyNo, M.clears('9', 8), fromDate, toDate);
        int cnt = 0;
        String period = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rDis = (Record) vRmo.elementAt(i);
            if (period.compareTo(rDis.get("receiveDate").substring(2, 6)) != 0) {
                period = rDis.get("receiveDate").substring(2, 6);
            }
            vDis.addElement(rDis.copy());
        }
        if (vRmo.size() == 0)
            return false;
        return true;
    }

    void clearWeeklyVector() {
        vIwk.removeAllElements();
    }

    void clearDismemVector() {
        vDis.removeAllElements();
    }

    /**
     * Returns the live vector, so the next weekly search empties what the caller holds.
     */
    public Vector getWeeklyVector() {
        return vIwk;
    }

    /**
     * Also returns the live vector, which the next dismemberment search clears.
     */
    public Vector getDismemVector() {
        return vDis;
    }
}
