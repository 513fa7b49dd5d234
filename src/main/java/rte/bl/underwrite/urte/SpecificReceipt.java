/*
 * Replaces an application's receipt number with a new one and carries it through the underwriting,
 * policy and report files. setNewReceipt reads the application from the monthly appln file keyed
 * by application number and keeps its old receipt. It writes the new receipt to appln and ns101,
 * logs the change in cancelrp or creceipt, and for status M also updates ordmast and the
 * half-month rpordo file. It then inserts a receiptusage row, updates daily, and finally updates
 * either the branch's ordmast or region_updaterp. result takes the four values as a String array,
 * and main takes them from the command line.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * desc of input param
 * param[0] - region code
 * param[1] - underwrite year and month
 * param[2] - application No.
 * param[3] - receipt No. to be issued
 */
public class SpecificReceipt extends Mrte {
    public SpecificReceipt() {
        super();
    }

    /**
     * The object must be a String array of four values, in the order listed in the class comment,
     * as checked by CheckParam.
     */
    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 4);
    }

    /**
     * Region, year-month, application number and new receipt are passed on in that order; nothing
     * is returned.
     */
    public Object result(Object obj) throws Exception {
        String[] params = (String[]) obj;
        setNewReceipt(params[0], params[1], params[2], params[3]);
        return null;
    }

    // files used
    // appln - (partial update)
    // ns101 - (partial update)
    // cancelrp (PA) / creceipt - (insert)
    // ordmast - (partial update) (if issued)
    // rpordo - (partial update) (if issued)
    // receiptusage - (insert) + update in group of policy
    // daily - (partial update)
    // ordmast of branch (if issued and connected), otherwise region_updaterp

    public void setNewReceipt(
        String regionCode,
        String yymm,
        String appNo,
        String newReceipt)
        throws Exception {
        // Open appln and set new receipt
        Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
        // When the application number has no row in this month's appln file, exit is called with
        // APP_NOT_FOUND before any file is changed.
        if (!appln.equal(appNo)) {
            exit(UT.APP_NOT_FOUND, 2);
        }
        // The old receipt must be read before the set below overwrites it: it goes into the cancel
        // log, is used to match rpordo rows, and is stored as replaced in receiptusage.
        String oldReceipt = appln.get("rpNo");
        // 80 for PA plans and 79 otherwise; the value only chooses between cancelrp and creceipt
        // below.
        int branchCode = 80;
        if (!PlanType.isPAPlan(appln.get("planCode")))
            branchCode = 79;
        String rpNo = newReceipt;
        System.out.println("rpNO =" + rpNo);
        appln.set("rpNo", rpNo);
        CFile.update(appln);
        // Open ns101 and set receipt
        Mrecord iordmast = CFile.opens("cunderwrite", "ns101");
        // ns101 is keyed by branch and temporary policy number joined together; if no row matches,
        // ns101 is left unchanged.
        if (iordmast
            .equal(appln.get("branch") + appln.get("tempPolicyNo"))) {
            iordmast.set("rpNo", rpNo);
            CFile.update(iordmast);
        }
        String curDate = DateInfo.sysDate();
        // insert cancelrp / creceipt
        Mrecord cancelrp =
            CFile.opens(
                "cunderwrite",
                (branchCode == 80) ? "cancelrp" : "creceipt");
        // The record is set to blanks before its fields are filled, and today's date is used for
        // both the cancel date and the print date.
        cancelrp.set(' ');
        cancelrp.set("regionCode", regionCode);
        cancelrp.set("cancelDate", curDate);
        cancelrp.set("policyNo", appln.get("policyNo"));
        cancelrp.set("yymm", yymm);
        cancelrp.set("oldReceipt", oldReceipt);
        cancelrp.set("newReceipt", rpNo);
        cancelrp.set("printDate", curDate);
        CFile.insert(cancelrp);
        // if Issued, update ordmast + rpordo
        if (appln.get("status").compareTo("M") == 0) {
            Mrecord ordmast = CFile.opens("mstpolicy", "ordmast");
            if (ordmast.equal(appln.get("policyNo"))) {
                ordmast.set("rpNo", rpNo);
                CFile.update(ordmast);
            }
            // rpordo files are split by policy month and half-month: a policyDate of 25520720
            // gives day 20, which is not below 16, so fP1D is 3 and the file is rpordo07h3; day 05
            // would give rpordo07h1.
            String fP1D = "1";
            if (M
                .cmps(
                    appln.get("policyDate").substring(6, 8),
                    "16")
                >= 0)
                fP1D = "3";
            Mrecord thaiordo =
                CFile.opens(
                    "thailife",
                    "rpordo"
                        + appln.get("policyDate").substring(4, 6)
                        + "h"
                        + fP1D);
            // Walks rows from the first key at or after the policy number and stops at the first
            // row of another policy; only rows that still carry the old receipt are rewritten.
            thaiordo.start(1);
            for (boolean retVal =
                thaiordo.equalGreat(appln.get("policyNo"));
                retVal;
                retVal = thaiordo.next()) {
                if (thaiordo
                    .get("policyNo")
                    .compareTo(appln.get("policyNo"))
                    != 0)
                    break;
                if (thaiordo.get("rpNo").compareTo(oldReceipt) == 0) {
                    thaiordo.set("rpNo", rpNo);
                    CFile.update(thaiordo);
                }
            }
        }
        // receiptusage
        System.out.println("Update usage");
        Mrecord receiptusage =
            CFile.opens("unwreport", "receiptusage");
        receiptusage.set("regionCode", regionCode);
        // P for PA plans and O otherwise, the same plan test that chose branchCode.
        receiptusage.set(
            "policyType",
            PlanType.isPAPlan(appln.get("planCode"))
                ? "P"
                : "O");
        receiptusage.set("useDate", curDate);
        receiptusage.set("receiptNo", rpNo);
        receiptusage.set("policyNo", appln.get("policyNo"));
        receiptusage.set("branch", appln.get("branch"));
        receiptusage.set("planCode", appln.get("planCode"));
        // preName and firstName are joined with no space between them, and a single space comes
        // before lastName.
        receiptusage.set(
            "insuredName",
            appln.get("preName")
                + appln.get("firstName")
                + " "
                + appln.get("lastName"));
        receiptusage.set("lifeSum", appln.get("lifeSum"));
        receiptusage.set("totalPrem", appln.get("totalPrem"));
        receiptusage.set("replaced", oldReceipt);
        receiptusage.set("latest", rpNo);
        CFile.insert(receiptusage);
        // update
        receiptusage.start(1);
        for (boolean retVal2 =
            receiptusage.equal(appln.get("policyNo"));
            retVal2;
            retVal2 = receiptusage.next()) {
            if (receiptusage.get("policyNo").compareTo(appln.get("policyNo"))
                != 0)
                break;
            receiptusage.set("latest", rpNo);
            CFile.update(receiptusage);
        }
        Mrecord daily;
        // Update daily
        daily =
            CFile.opens(
                "unwreport",
                "daily" + appln.get("policyDate").substring(0, 6));
        // The daily file is chosen by the first six characters of policyDate, so 25520720 gives
        // daily255207.
        daily.start(1);
        if (daily.equal(appln.get("policyNo"))) {
            daily.set("rpNo", rpNo);
            CFile.update(daily);
        }
        // Update branch ordmast when issued and the branch is reachable
        if (appln.get("status").compareTo("M") == 0
            && CFile.isConnect("bra" + appln.get("branch"))) {
            Mrecord branchOrd =
                CFile.opens(
                    "bra" + appln.get("branch"),
                    "ordmast" + appln.get("branch"));
            if (branchOrd.equal(appln.get("policyNo"))) {
                branchOrd.set("rpNo", rpNo);
                CFile.update(branchOrd);
            }
        } else {
            // Insert or Update update_rp
            Mrecord updateRp =
                CFile.opens("unwreport", "region_updaterp");
            // region_updaterp holds a row per policy number: an existing row is overwritten with
            // the new receipt and branch, otherwise a blank row is filled and inserted.
            if (updateRp.equal(appln.get("policyNo"))) {
                updateRp.set("rpNo", rpNo);
                updateRp.set("branch", appln.get("branch"));
                CFile.update(updateRp);
            } else {
                updateRp.set(' ');
                updateRp.set("policyNo", appln.get("policyNo"));
                updateRp.set("rpNo", rpNo);
                updateRp.set("branch", appln.get("branch"));
                CFile.insert(updateRp);
            }
        }
    }
    /**
     * Entry point for running the receipt change from the command line.
     */
    public static void main(String[] args) {
        // All four arguments are needed, in the order of setNewReceipt; any failure, including too
        // few arguments, is only printed as its message.
        try {
            SpecificReceipt instance = new SpecificReceipt();
            instance.setNewReceipt(
                args[0],
                args[1],
                args[2],
                args[3]);
        } catch (Exception ex) {
            System.out.println("error = " + ex.getMessage());
        }
    }
}
