/*
 * Lists the temp receipts of an insured person with their current underwriting stage. readData
 * walks the nbinsured records whose idNo equals the input, and for each temp policy that also has
 * casemovement and nbapplication records, is not a PA plan and has status N, C, R, U or P, it adds
 * one six-String row: temp policy number, tempRpNo, stage text, stage date, cancel date and plan
 * code. The stage and its date come from nbapplication, nbinform, the job list from
 * ClientApp.getJobYYMM, the yearly appln file or refuse, chosen by the status.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.TempReceiptID;

/**
 * Search Temp Receipt and Status for Analize
 */
public class SearchTempRpNo extends Mrte {

    public boolean paramOK(Object arg) {
        return ((arg instanceof String));
    }

    /**
     * v keeps the last Vector returned by result; vReturn is replaced at the start of each
     * readData call.
     */
    Vector v = new Vector(), vReturn = new Vector();
    Mrecord nbinsured, nbapp, nbinf, tempRe, cases, appln, refuse;

    public Object result(Object arg) throws Exception {
        String idNo = (String) arg;
        v = readData(idNo);
        return v;
    }

    /**
     * Prints only the first four of the six fields of each row.
     */
    public static void main(String[] args) {

        Vector v = new SearchTempRpNo().readData(args[0]);
        System.out.println("V - " + v.size());

        String[] s;
        for (int a = 0; a < v.size(); a++) {
            s = (String[]) v.get(a);
            System.out.println(s[0] + " " + s[1] + " " + s[2] + " " + s[3]);

        }
    }

    public Vector readData(String idNo) {
        System.out.println("------ searchTempRpNo --------" + idNo);

        nbinsured = Masic.opens("nbinsured@cbranch");
        nbinsured.start(2);

        nbapp = Masic.opens("nbapplication@cbranch");

        nbinf = Masic.opens("nbinform@cbranch");
        nbinf.start(1);

        cases = Masic.opens("casemovement@cumis");

        vReturn = new Vector();
        boolean found;
        String tempPolicyNo = "", date = "", approveDate = "", cancelDate = "", trNo = "", reason = "";
        TempReceiptID TR = new TempReceiptID();
        // search from idNo
        found = nbinsured.equalGreat(idNo);
        // The loop stops when equalGreat or next returns false, or at the first record whose idNo
        // differs from the input.
        while (found && nbinsured.get("idNo").compareTo(idNo) == 0) {
            // Per-row values are reset so no stage or date leaks from the previous temp policy;
            // cancelDate keeps "00000000" unless the refuse branch sets it.
            approveDate = "";
            date = "";
            cancelDate = "00000000";
            System.out.println("TEMP : " + nbinsured.get("tempPolicyNo"));
            tempPolicyNo = nbinsured.get("tempPolicyNo");
            // Both records must exist; && skips the nbapp lookup when casemovement has none.
            if (cases.equal(tempPolicyNo) && nbapp.equal(tempPolicyNo)) {
                String plancode;
                plancode = nbapp.get("planCode");

                if (!PlanType.isPAPlan(plancode)) {
                    String applicationNo = nbapp.get("applicationNo");

                    // Any other status, such as D, produces no row.
                    if (nbapp.get("applicationStatus").charAt(0) == 'N'
                            || nbapp.get("applicationStatus").charAt(0) == 'C'
                            || nbapp.get("applicationStatus").charAt(0) == 'R'
                            || nbapp.get("applicationStatus").charAt(0) == 'U'
                            || nbapp.get("applicationStatus").charAt(0) == 'P') {
                        trNo = nbapp.get("tempRpNo");

                        System.out.println("Status - " + nbapp.get("applicationStatus") + " " + nbapp.get("yymm") + " " + nbapp.get("applicationNo"));
                        appln = Masic.opens("appln" + nbapp.get("yymm") + "@cunderwrite");

                        refuse = Masic.opens("refuse@cunderwrite");
                        refuse.start(1);

                        // N gives BRANCH_RECORD with recordDate and C gives BRANCH_GET_PREMIUM
                        // with payDate; U, P and R need the further lookups below.
                        switch (nbapp.get("applicationStatus").charAt(0)) {

                            case 'N':
                                approveDate = TempReceiptID.BRANCH_RECORD;
                                date = nbapp.get("recordDate");
                                break;

                            case 'C':
                                approveDate = TempReceiptID.BRANCH_GET_PREMIUM;
                                date = nbapp.get("payDate");
                                break;

                            case 'U':
                                // For U, approveLocation 'H' with M.itis(yymm, '0') true gives
                                // SEND_DOC_TO_HO dated by nbinform's sendDate, 'H' with any other
                                // yymm reads the job list, and any other location gives
                                // WAIT_BRANCH_PRE with an empty date.
                                if (nbapp.get("approveLocation").charAt(0) == 'H') {
                                    if (M.itis(nbapp.get("yymm"), '0')) {
                                        approveDate = TempReceiptID.SEND_DOC_TO_HO;
                                        // date is the send date
                                        if (nbinf.equal(nbapp.get("tempPolicyNo"))) {
                                            date = nbinf.get("sendDate");
                                        }
                                    } else {
                                        Vector VU = utility.underwrite.ClientApp.getJobYYMM(nbapp.get("yymm"), nbapp.get("applicationNo"));
                                        System.out.println("VU = " + VU.size());
                                        // Each job row whose as[0] equals GOT_DOCUMENT overwrites
                                        // date with as[2], so the last such row wins; with an
                                        // empty list the row keeps an empty stage and date.
                                        if (!VU.isEmpty()) {
                                            String[] as;
                                            approveDate = TempReceiptID.HO_GET_APP;
                                            for (int b = 0; b < VU.size(); b++) {
                                                as = (String[]) VU.get(b);
                                                if (as[0].compareTo(ProcessID.GOT_DOCUMENT) == 0) {
                                                    date = as[2];
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    approveDate = TempReceiptID.WAIT_BRANCH_PRE;

                                }
                                break;

                            case 'P':
                                if (appln.equal(nbapp.get("applicationNo"))) {
                                    date = appln.get("policyDate");
                                }
                                approveDate = TempReceiptID.APPROVE_NON_MED;
                                break;

                            case 'R':
                                // When refuse has no record for the application number, the row is
                                // still added with empty stage and date and cancelDate "00000000".
                                if (refuse.equal(applicationNo)) {
                                    approveDate = TempReceiptID.REFUSE_TR;
                                    date = refuse.get("sysDate");
                                    cancelDate = refuse.get("cancelDate");
                                }
                                break;


                        }

                        // Row layout: tempPolicyNo, tempRpNo, stage text, stage date, cancel date,
                        // plan code.
                        vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, cancelDate, plancode});

                    }
                }

            }
            found = nbinsured.next();
        }

        return vReturn;
    }
}
