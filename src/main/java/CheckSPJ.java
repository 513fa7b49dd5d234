/*
 * Writes sp_junior.txt, a list of the SPJ riders other than J01 on each branch's applications paid
 * between two fixed dates. Branches come from brafile sorted by branch. For each branch its
 * applications are fetched, then each application's riders. For each qualifying rider, every
 * dsubmit row of the same temp policy adds one line. Progress and sale benefit go to the console.
 */
import common.datarequest.CommontableData;

import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;

import rte.bl.underwrite.datarequest.external.SelectDsubmitCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCbranch;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckSPJ {
    public static void main(String[] args) {
        try {
            // Any exception is printed with its message, and the program then ends normally.
            new CheckSPJ().getCommission();
        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
        }
    }

    void getCommission() throws Exception {
        FileOutputStream file = new FileOutputStream("sp_junior.txt");
        SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();
        SelectNbriderCbranch selectNbriderCbranch = new SelectNbriderCbranch();
        SelectDsubmitCbranch selectDsubmitCbranch = new SelectDsubmitCbranch();

        XTempList brafile_t = new CommontableData().getAllBrafileSortByBranch();
        boolean have_brafile = brafile_t.first();
        while (have_brafile) {
            System.out.print("Branch " + brafile_t.get("branch") + " ");
            // The pay date bounds 25610301 and 25610417 are literals, so a different period needs
            // a change here.
            XTempList nbapplication_t = selectNbapplicationCbranch.selectByCaseOwnerBranchBetweenPayDate(brafile_t.get("branch"), "25610301", "25610417");

            System.out.println(nbapplication_t.recordSize());

            boolean have_nbapplication = nbapplication_t.first();
            while (have_nbapplication) {
                XTempList applcontract_t = selectNbriderCbranch.selectByTempPolicyNo(nbapplication_t.get("tempPolicyNo"));
                boolean have_contract = applcontract_t.first();
                while (have_contract) {
                    // The contract code is trimmed only for the J01 test; isSPJ receives the raw
                    // value.
                    if (RiderType.isSPJ(applcontract_t.get("contract")) && !applcontract_t.get("contract").trim().equals("J01")) {
                        XTempList dsubmit_t = selectDsubmitCbranch.selectByTempPolicyNo(nbapplication_t.get("tempPolicyNo"));
                        boolean have_submit = dsubmit_t.first();
                        while (have_submit) {
                            System.out.println(nbapplication_t.get("tempPolicyNo") + ":" + dsubmit_t.get("saleBenefit"));
                            // Each line is caseOwnerBranch:tempPolicyNo:contract:payDate, with
                            // payDate in DateInfo.formatDate style 1, ended with CR LF; a rider
                            // with several dsubmit rows is written several times.
                            file.write(M.utos(nbapplication_t.get("caseOwnerBranch") + ":" + nbapplication_t.get("tempPolicyNo") + ":" + applcontract_t.get("contract") + ":" + DateInfo.formatDate(1, dsubmit_t.get("payDate"))));
                            file.write('\r');
                            file.write('\n');
                            have_submit = dsubmit_t.next();
                        }
                    }
                    have_contract = applcontract_t.next();
                }
                have_nbapplication = nbapplication_t.next();
            }
            have_brafile = brafile_t.next();
        }
    }
}
