/*
 * Reports, for one temp policy number, the underwriting stage of a branch application together
 * with its riders. readData looks the number up in nbapplication, takes a receipt date from
 * casemovement, for statuses C and D an approve date from the yearly appln file, and the contract,
 * status and sum of each matching nbrider record, and packs these into a five-element Vector.
 * result calls readData, prints one line per rider and returns that same Vector. The record fields
 * are reopened on every readData call, so an instance carries no lookup state from one call to the
 * next.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.underwrite.TempReceiptText;

public class SearchPeriodTR extends Mrte {

    /**
     * Record handles filled by readData; appln is opened only in the C/D branch, from a file name
     * built with the application's yymm.
     */
    Mrecord nbapp, nbrider, casemo, appln;

    /**
     * Accepts only a String, which result casts to the temp policy number.
     */
    public boolean paramOK(Object arg) {
        return ((arg instanceof String));
    }

    public Object result(Object arg) throws Exception {
        String tempPolicyNo = (String) arg;
        Vector vAdd = new Vector();
        Vector v = readData(tempPolicyNo);
        String[] dataRc = new String[]{"", ""};
        Vector vSum = new Vector();

        // Element order follows readData: rider pairs, status text, receipt date, approve date,
        // rider sums. If readData returns an empty Vector, elementAt(0) throws
        // ArrayIndexOutOfBoundsException, which result passes on.
        vAdd = (Vector) v.elementAt(0);
        String status = (String) v.elementAt(1);
        String receiptDate = (String) v.elementAt(2);
        String approveDate = (String) v.elementAt(3);
        vSum = (Vector) v.elementAt(4);

        System.out.println("vAdd = " + vAdd.size());
        // vAdd and vSum are filled in the same rider loop, so index a picks the matching
        // contract/status pair and its sum.
        for (int a = 0; a < vAdd.size(); a++) {
            dataRc = (String[]) vAdd.elementAt(a);
            System.out.println("DATE : " + dataRc[0] + " : " + dataRc[1] + ":" + status + " : " + receiptDate + ":" + approveDate + ":" + (String) vSum.get(a));
        }

        return v;
    }

    public Vector readData(String tempPolicyNo) {
        System.out.println("------ SearchPeriodTR --------" + tempPolicyNo);

        nbapp = Masic.opens("nbapplication@cbranch");
        nbapp.start(1);

        nbrider = Masic.opens("nbrider@cbranch");

        casemo = Masic.opens("casemovement@cumis");
        casemo.start(1);

        // approveDate keeps "00000000" unless the C/D branch finds an appln value; receiptDate
        // stays empty when casemovement has no record.
        String approveDate = "00000000", receiptDate = "";
        String appTempPolicyNo = "";
        String yymm = "";
        String applicationNo = "";

        Vector v = new Vector();
        Vector vAdd = new Vector();
        Vector vSum = new Vector();

        // When the application is missing or its status is not N, C, D, U or R, no branch runs and
        // the returned Vector is empty.
        if (nbapp.equal(tempPolicyNo)) {
            System.out.println("applicationStatus ---> " + nbapp.get("applicationStatus"));
            appTempPolicyNo = nbapp.get("tempPolicyNo");
            yymm = nbapp.get("yymm");
            applicationNo = nbapp.get("applicationNo");
            if (nbapp.get("applicationStatus").compareTo("N") == 0) {
                //N-Get Premium (Waiting branch send document to HO)
                if (casemo.equal(tempPolicyNo)) {
                    // receiptDate becomes trDate when M.cmps(trDate, appsignDate) is zero or
                    // positive, otherwise appsignDate; the second test always holds once the first
                    // fails, so equal values give trDate.
                    if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) >= 0) {
                        receiptDate = casemo.get("trDate");
                    } else if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) <= 0) {
                        receiptDate = casemo.get("appsignDate");
                    }

                }
                // Same rider scan in all three branches: one sum and one {contract, status} pair
                // per record whose tempPolicyNo matches.
                nbrider.equalGreat(appTempPolicyNo);
                // The loop ends on the first record with a different key, or when next() finds
                // no more records.
                while (nbrider.get("tempPolicyNo").compareTo(appTempPolicyNo) == 0) {
                    vSum.add(nbrider.get("sum"));
                    vAdd.add(new String[]{nbrider.get("contract"), nbrider.get("status")});
                    if (!nbrider.next()) break;
                }
                // The five addElement calls must keep this order, since result reads the elements
                // by position.
                v.addElement(vAdd);
                v.addElement(TempReceiptText.BRANCH_GET_PREMIUM);
                v.addElement(receiptDate);
                v.addElement(approveDate);
                v.addElement(vSum);
            } else if (nbapp.get("applicationStatus").compareTo("C") == 0
                    || nbapp.get("applicationStatus").compareTo("D") == 0) {
                //C-Send document to HO
                appln = Masic.opens("appln" + yymm + "@cunderwrite");
                if (casemo.equal(tempPolicyNo)) {
                    if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) >= 0) {
                        receiptDate = casemo.get("trDate");
                    } else if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) <= 0) {
                        receiptDate = casemo.get("appsignDate");
                    }
                }

                // A medical value not starting with 'N' takes payDate; otherwise policyDate is
                // taken only when M.itis(policyNo, '0') is false, and with no appln record the
                // default stays.
                if (appln.equal(applicationNo)) {

                    if (appln.get("medical").charAt(0) != 'N') {
                        approveDate = appln.get("payDate");
                    } else if (!M.itis(appln.get("policyNo"), '0')) {
                        approveDate = appln.get("policyDate");
                    }
                }

                nbrider.equalGreat(appTempPolicyNo);
                while (nbrider.get("tempPolicyNo").compareTo(appTempPolicyNo) == 0) {
                    vSum.add(nbrider.get("sum"));
                    vAdd.add(new String[]{nbrider.get("contract"), nbrider.get("status")});
                    if (!nbrider.next()) break;
                }
                v.addElement(vAdd);
                v.addElement(TempReceiptText.WAIT_BRANCH_PRE);
                v.addElement(receiptDate);
                v.addElement(approveDate);
                v.addElement(vSum);


            } else if (nbapp.get("applicationStatus").compareTo("U") == 0
                    || nbapp.get("applicationStatus").compareTo("R") == 0) {
                //U-Got Document HO APP
                if (casemo.equal(tempPolicyNo)) {
                    if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) >= 0) {
                        receiptDate = casemo.get("trDate");
                    } else if (M.cmps(casemo.get("trDate"), casemo.get("appsignDate")) <= 0) {
                        receiptDate = casemo.get("appsignDate");
                    }

                }
                nbrider.equalGreat(appTempPolicyNo);
                while (nbrider.get("tempPolicyNo").compareTo(appTempPolicyNo) == 0) {
                    vSum.add(nbrider.get("sum"));
                    vAdd.add(new String[]{nbrider.get("contract"), nbrider.get("status")});
                    if (!nbrider.next()) break;
                }
                v.addElement(vAdd);
                v.addElement(TempReceiptText.HO_GET_APP);
                v.addElement(receiptDate);
                v.addElement(approveDate);
                v.addElement(vSum);

            }

        }
        return v;
    }

    /**
     * Runs result on the first command-line argument and prints the message of any exception,
     * including a missing argument.
     */
    public static void main(String[] args) {
        try {
            new SearchPeriodTR().result(new String(args[0]));
        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
        }
    }
}
