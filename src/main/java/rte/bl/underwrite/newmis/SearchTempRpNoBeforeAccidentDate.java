/*
 * Finds which underwriting stages each temp receipt of an insured person had reached on or before
 * an accident date. readData walks the nbinsured records for the id and, for every temp policy
 * found in nbapplication, adds a row for each stage whose date gives M.cmps(stageDate,
 * accidentDate) of zero or less: recording, premium payment, waiting at branch, document sent to
 * or received by head office, a cancel, postpone or refuse job, and an issued policy. One temp
 * policy can therefore yield several rows, in that order. Each row holds temp policy number,
 * tempRpNo, stage text, stage date and noDate, which stays "00000000" unless a NOT_PROTECT_TR
 * stage sets it.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.TempReceiptID;

public class SearchTempRpNoBeforeAccidentDate extends Mrte {

    /**
     * Any String[] passes, but result reads element 0 as the id and element 1 as the accident
     * date, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public boolean paramOK(Object arg) {
        return (arg instanceof String[]);
    }
    Vector v = new Vector(), vReturn = new Vector();
    Mrecord nbinsured, nbapp, nbinf, tempRe;

    public Object result(Object arg) throws Exception {
        String idNo = ((String[]) arg)[0];
        String accidentDate = ((String[]) arg)[1];
        v = readData(idNo, accidentDate);
        return v;
    }

    /**
     * Prints all five fields of each row for the id and accident date given as arguments.
     */
    public static void main(String[] args) {

        Vector v = new SearchTempRpNoBeforeAccidentDate().readData(args[0], args[1]);
        System.out.println("V - " + v.size());

        String[] s;
        for (int a = 0; a < v.size(); a++) {
            s = (String[]) v.get(a);
            System.out.println(s[0] + " " + s[1] + " " + s[2] + " " + s[3] + " " + s[4]);

        }
    }

    public Vector readData(String idNo, String accidentDate) {
        System.out.println("------ searchTempRpNo --------" + idNo);

        nbinsured = Masic.opens("nbinsured@cbranch");
        nbinsured.start(2);

        nbapp = Masic.opens("nbapplication@cbranch");

        nbinf = Masic.opens("nbinform@cbranch");
        nbinf.start(1);


        vReturn = new Vector();
        boolean found;
        String tempPolicyNo = "", date = "", trNo = "", reason = "", noDate = "00000000", approveDate = "";
        TempReceiptID TR = new TempReceiptID();
        // search from idNo
        found = nbinsured.equalGreat(idNo);
        while (found && nbinsured.get("idNo").compareTo(idNo) == 0) {
            // Reset per temp policy so stage, date and noDate from the previous one do not carry
            // into its rows.
            approveDate = "";
            date = "";
            noDate = "00000000";
            System.out.println("TEMP : " + nbinsured.get("tempPolicyNo"));
            tempPolicyNo = nbinsured.get("tempPolicyNo");
            if (nbapp.equal(tempPolicyNo)) {
                trNo = nbapp.get("tempRpNo");
                System.out.println("Status - " + nbapp.get("applicationStatus"));

                if (M.cmps(nbapp.get("recordDate"), accidentDate) <= 0) {
                    approveDate = TempReceiptID.BRANCH_RECORD;
                    date = nbapp.get("recordDate");
                    vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                }
                // Each check is independent: with recordDate and payDate both on or before the
                // accident date, two rows are added, BRANCH_RECORD then BRANCH_GET_PREMIUM.
                if (M.cmps(nbapp.get("payDate"), accidentDate) <= 0) {
                    approveDate = TempReceiptID.BRANCH_GET_PREMIUM;
                    date = nbapp.get("payDate");
                    vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                }

                // date is not set here, so this row carries the date the checks above left, or an
                // empty one when neither matched.
                if (nbapp.get("approveLocation").charAt(0) == 'P' && M.itis(nbapp.get("yymm"), '0')) {
                    approveDate = TempReceiptID.WAIT_BRANCH_PRE;
                    vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                }

                if (nbapp.get("approveLocation").charAt(0) == 'H') {
                    if (M.itis(nbapp.get("yymm"), '0')) {
                        approveDate = TempReceiptID.SEND_DOC_TO_HO;
                        // date is the send date when it is not after the accident date
                        if (nbinf.equal(nbapp.get("tempPolicyNo"))) {
                            if (M.cmps(nbinf.get("sendDate"), accidentDate) <= 0) {
                                date = nbinf.get("sendDate");
                            }
                        }
                        // The row is added whatever sendDate is; when sendDate is later or
                        // nbinform has no record, date keeps its earlier value.
                        vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                    } else {
                        // Each GOT_DOCUMENT job dated on or before the accident date adds an
                        // HO_GET_APP row, and each CANCEL_PRE, POSTPONE_PRE or REFUSE_PRE job so
                        // dated adds a NOT_PROTECT_TR row whose stage date and noDate are both the
                        // job date as[2].
                        Vector VU = utility.underwrite.ClientApp.getJobYYMM(nbapp.get("yymm"), nbapp.get("applicationNo"));
                        System.out.println("VU = " + VU.size());
                        if (!VU.isEmpty()) {
                            String[] as;
                            for (int b = 0; b < VU.size(); b++) {
                                approveDate = TempReceiptID.HO_GET_APP;
                                as = (String[]) VU.get(b);
                                if (as[0].compareTo(ProcessID.GOT_DOCUMENT) == 0) {
                                    if (M.cmps(as[2], accidentDate) <= 0) {
                                        date = as[2];
                                        vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                                    }

                                }
                                if (as[0].compareTo(ProcessID.CANCEL_PRE) == 0
                                        || as[0].compareTo(ProcessID.POSTPONE_PRE) == 0
                                        || as[0].compareTo(ProcessID.REFUSE_PRE) == 0) {
                                    if (M.cmps(as[2], accidentDate) <= 0) {
                                        approveDate = TempReceiptID.NOT_PROTECT_TR;
                                        date = as[2];
                                        noDate = as[2];
                                        vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                                    }
                                }
                            }
                        }
                    }

                }


                //Had policy No
                if (!M.itis(nbapp.get("policyNo"), '0')) {
                    // When M.itis(policyNo, '0') is false and policyDate is on or before the
                    // accident date, a NOT_PROTECT_TR row is added with policyDate as both dates.
                    if (M.cmps(nbapp.get("policyDate"), accidentDate) <= 0) {
                        approveDate = TempReceiptID.NOT_PROTECT_TR;
                        date = nbapp.get("policyDate");
                        noDate = nbapp.get("policyDate");
                        vReturn.addElement(new String[]{tempPolicyNo, trNo, approveDate, date, noDate});
                    }
                }
            }
            found = nbinsured.next();
        }
        return vReturn;
    }
}
