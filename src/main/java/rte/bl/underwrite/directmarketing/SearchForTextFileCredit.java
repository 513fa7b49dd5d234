/*
 * Builds a report of direct-marketing policies paid by credit card whose due date falls in a given
 * range, written to a temp file and then to a named output. makeReport reads the arguments and
 * calls startSearch, which builds the keyed temp file and picks one of two scans: searchCreditInd
 * for the individual master when the code is "92", searchCredit for the ordinary master otherwise.
 * Each scan walks its master in key order, filters on status and due date, joins the matching
 * dmaster, dcredit and per-batch dmapplication records, and inserts one temp row per policy. The
 * record handles opened in the constructor are shared by every method, so lookups move cursors
 * that later steps read from.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchForTextFileCredit implements UnwRpt {

    /**
     * Record handles shared by all methods: dmaster and dcredit are the marketing master and card
     * tables, omast and imast the ordinary and individual policy masters, and dmapp is reopened
     * and closed for each matched policy.
     */
    Mrecord dmaster, omast, imast, dcredit, dmapp;
    /**
     * Created only in startSearch, so makeReport must run startSearch before it writes or closes
     * this file.
     */
    TempMasicFile temp;

    /**
     * Output columns; each name pairs by index with the width at the same index in tlen, so both
     * arrays must keep the same length and order (15 entries each).
     */
    String tfield[] = {"planCode", "policyNo", "firstName", "lastName", "creditNo", "planType", "expiryDate", "lifePremium",
        "channelCode", "totalPeriod", "payPeriod", "dueDate", "phoneNumber", "mobilePhone", "effectiveDate"};
    int tlen[] = {4, 8, 30, 30, 20, 1, 4, 9, 3, 10, 6, 8, 10, 10, 8};
    
    boolean remote = false;

    /**
     * Opens the four fixed tables once per report; dmaster, dcredit and omast get start(0) here,
     * while imast gets no start call.
     */
    public SearchForTextFileCredit() throws Exception {

         dmaster = CFile.opens("dmmaster@cunderwrite");
         dcredit = CFile.opens("dmcreditcard@cunderwrite");


        omast = CFile.opens("ordmast@mstpolicy");
        imast = CFile.opens("indmast@mstpolicy");

        
         dmaster.start(0);
         dcredit.start(0);


        omast.start(0);

    }

    @Override
    public void makeReport(String[] args) throws Exception {
        
        // Expects at least five arguments: server, output file name, then the code, start date and
        // end date passed on to startSearch; fewer throws ArrayIndexOutOfBoundsException.
        String appserv = args[0];
        String filename = args[1];
        System.out.println("before into startSearch process");
        startSearch(args[2], args[3], args[4]);
        System.out.println("End startSearch process! ");   
        // The temp rows are copied to the output only after the whole scan finishes, and status 1
        // is recorded after that copy.
        RteRpt.recToTemp(temp, filename);
        System.out.println("write record --> complete");
        RteRpt.insertReportStatus(appserv, filename, 1);
        System.out.println("write status report --> complete");
        temp.close();
    }

    private void startSearch(String code, String startDate, String endDate) throws Exception {
        // The temp file uses the tfield and tlen layout, and its two keys are declared before
        // buildTemp is called.
        temp = new TempMasicFile("dmapp", tfield, tlen);
        temp.keyField(false, false, new String[]{"channelCode", "dueDate", "policyNo", "planCode"});
        temp.keyField(false, false, new String[]{"dueDate", "planCode", "policyNo"});
        temp.buildTemp();
        System.out.println(" can build Temp in startSearch");

        // Only the exact code "92" selects the individual master; any other code scans the
        // ordinary master starting from that code.
        if (code.equals("92")) {
            searchCreditInd(code, startDate, endDate);
        } else {
            searchCredit(code, startDate, endDate);
        }
        System.out.println(" temp size = " + temp.fileSize());
    }

    public void searchCredit(String code, String startDate, String endDate) throws Exception {
        // ok is the result of positioning omast at code; if it is false the loop body never runs.
        boolean ok = omast.equalGreat(code);
        int count = 0;
        String strC = "";
        String str = "";
        // Picks the two-character prefix that ends the scan: code "91000000" stops at the first
        // policy starting "90", and any other code stops at the first starting "91".
        if (code.equals("91000000")) {
            str = "90000000";
            strC = str.substring(0, 2);
        } else {
            str = "91000000";
            strC = str.substring(0, 2);
        }
        // The scan also stops at a policy number whose first character is ก, and each policy
        // number needs at least two characters for the prefix test.
        while (ok && (!omast.get("policyNo").substring(0, 2).equals(strC) && !omast.get("policyNo").substring(0, 1).equals("ก"))) {
            System.out.println(omast.get("policyNo"));
            String sDate = DateInfo.sysDate();
            // Status "I" policies go straight to the date-range filter; every other status first
            // passes the skip list, the check against sDate and the 60-day limit.
            if (omast.get("policyStatus1").equals("I")) {
                String due = omast.get("dueDate");
                // When a card record exists for the policy, the day part of dueDate is replaced by
                // requestDate from index 2 on; for example dueDate "yyyymmdd" with requestDate
                // "abcd" gives "yyyymmcd".
                if (dcredit.equal(omast.get("policyNo"))) {
                    due = omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                System.out.println("--------due " + due);
                boolean chkDay = M.cmps(due, startDate) >= 0;
                boolean chkEnd = M.cmps(due, endDate) <= 0;
                System.out.println("ord = I policyNo:" + omast.get("policyNo"));
                System.out.println("chkDay---" + chkDay);
                System.out.println("chkEnd---" + chkEnd);
                System.out.println("omast dueDate" + omast.get("dueDate"));
                // A policy is kept only when due passes both comparisons, M.cmps against startDate
                // at zero or above and against endDate at zero or below. Every skip calls
                // omast.next() before continue, or the loop would test the same record again.
                if (!(chkDay && chkEnd)) {
                    ok = omast.next();
                    continue;
                }
                // Only policies that also have a dmaster record can produce a row.
                if (dmaster.equal(omast.get("policyNo"))) {
                    System.out.println("---------" + dmaster.get("referenceNo").substring(0, 4));

                    // The application table name is built from the first four characters of
                    // referenceNo, so a separate table is opened for every matched policy and
                    // closed on both payment branches.
                    dmapp = CFile.opens("dmapplication" + dmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                    System.out.println("Open dmapp Success");

                    // Only paymentType "1" rows are inserted; other payment types just close
                    // dmapp.
                    if (dmaster.get("paymentType").equals("1")) {

                        temp.set("policyNo", dmaster.get("policyNo"));
                        temp.set("firstName", dmaster.get("firstName"));
                        temp.set("lastName", dmaster.get("lastName"));

                        temp.set("channelCode", dmaster.get("channelCode"));

                        // Index 1 is selected before the policyNo lookup; a missing application
                        // leaves planType as a single space.
                        dmapp.start(1);

                        if (dmapp.equal(dmaster.get("policyNo"))) {
                            temp.set("planType", dmapp.get("planType"));

                        } else {
                            temp.set("planType", " ");
                        }
                        dmapp.close();

                        // A number starting "02" goes to phoneNumber, one starting "00" is
                        // dropped, and any other number goes to mobilePhone; each column left
                        // empty gets M.clears('0', 10), matching its width of 10.
                        if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
                            temp.set("phoneNumber", dmaster.get("mobilePhone"));
                            temp.set("mobilePhone", M.clears('0', 10));
                        } else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02") && !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
                            temp.set("mobilePhone", dmaster.get("mobilePhone"));
                            temp.set("phoneNumber", M.clears('0', 10));
                        } else {
                            temp.set("phoneNumber", M.clears('0', 10));
                            temp.set("mobilePhone", M.clears('0', 10));
                        }

                        // Without a card record, creditNo and expiryDate get M.clears with counts
                        // 20 and 4, the widths of those columns.
                        if (dcredit.equal(dmaster.get("policyNo"))) {

                            temp.set("creditNo", dcredit.get("creditNo"));
                            temp.set("expiryDate", dcredit.get("expiryDate"));
                        } else {
                            temp.set("creditNo", M.clears('0', 20));
                            temp.set("expiryDate", M.clears('0', 4));
                        }

                        // This lookup moves omast's cursor to the dmaster policy, and the loop's
                        // next() later advances from wherever it stops.
                        if (omast.equal(dmaster.get("policyNo"))) {

                            // The period count comes from DMUtility using the stored dueDate,
                            // effectiveDate, payPeriod and mode, and the next payPeriod comes from
                            // Insure.nextPayPeriod.
                            int tpd = DMUtility.calculateNumberOfPeriod(omast.get("dueDate"), omast.get("effectiveDate"),
                                    omast.get("payPeriod"), omast.get("mode"));
                            temp.set("payPeriod", insure.Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
                            temp.set("totalPeriod", M.itoc(tpd));
                            temp.set("planCode", omast.get("planCode"));
                            temp.set("dueDate", omast.get("dueDate"));
                            temp.set("effectiveDate", omast.get("effectiveDate"));
                            // The premium is looked up through calPa from the policy and its
                            // current payPeriod, not read from omast.
                            temp.set("lifePremium", calPa(omast.get("policyNo"), omast.get("payPeriod")));

                        } else {
                            temp.set("totalPeriod", "0");
                            temp.set("planCode", " ");
                            temp.set("lifePremium", " ");
                        }
                        temp.insert();
                    } else {
                        dmapp.close();
                    }


                }
                System.out.println(temp.fileSize() + "fileSize");
            } else {
                System.out.println(" PolicyStatus before" + omast.get("policyStatus1") + " Policy " + omast.get("policyNo"));
                // Any status letter found in this list skips the policy without a row.
                if ("YLXTMZC#SD".indexOf(omast.get("policyStatus1")) >= 0) {
                    ok = omast.next();

                    continue;

                }
                System.out.println(" PolicyStatus behind" + omast.get("policyStatus1") + " Policy " + omast.get("policyNo"));
                sDate = DateInfo.sysDate();
                String dues = omast.get("dueDate");
                if (dcredit.equal(omast.get("policyNo"))) {
                    dues = omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                // checkDate returns false when dues is after sDate, so only policies whose
                // adjusted due date is on or before sDate go on.
                if (!checkDate(dues, sDate)) {
                    System.out.println("beforedueDate");
                    ok = omast.next();
                    System.out.println("ok  =" + ok);
                    continue;
                }
                System.out.println("behidedueDate");
                // The day count is taken from the stored dueDate, not the card-adjusted dues, and
                // policies more than 60 days from sDate are skipped.
                int countDay = DateInfo.calDay(omast.get("dueDate"), sDate);
                if (countDay > 60) {
                    ok = omast.next();
                    continue;
                }
                System.out.println(countDay + "countDay");
                // due is rebuilt the same way as dues and then filtered by the start and end range
                // just as in the "I" branch.
                String due = omast.get("dueDate");
                if (dcredit.equal(omast.get("policyNo"))) {
                    due = omast.get("dueDate").substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                System.out.println("--------due " + due);
                boolean chkDay = M.cmps(due, startDate) >= 0;
                boolean chkEnd = M.cmps(due, endDate) <= 0;
                if (!(chkDay && chkEnd)) {
                    ok = omast.next();
                    continue;
                }
                if (dmaster.equal(omast.get("policyNo"))) {
                    System.out.println("before dmapplication");
                    // This branch opens the application table at "@unwmarkettrans", does not call
                    // start(1), and reads planType before the policyNo lookup.
                    dmapp = CFile.opens("dmapplication" + dmaster.get("referenceNo").substring(0, 4) + "@unwmarkettrans");
                    System.out.println("behind dmapplication");

                    if (dmaster.get("paymentType").equals("1")) {

                        temp.set("policyNo", dmaster.get("policyNo"));
                        temp.set("firstName", dmaster.get("firstName"));
                        temp.set("lastName", dmaster.get("lastName"));

                        temp.set("channelCode", dmaster.get("channelCode"));
                        System.out.println("PlanType" + dmapp.get("planType"));
                        if (dmapp.equal(dmaster.get("policyNo"))) {
                            temp.set("planType", dmapp.get("planType"));

                        } else {
                            temp.set("planType", " ");
                        }
                        dmapp.close();

                        if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
                            temp.set("phoneNumber", dmaster.get("mobilePhone"));
                            temp.set("mobilePhone", M.clears('0', 10));
                        } else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02") && !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
                            temp.set("mobilePhone", dmaster.get("mobilePhone"));
                            temp.set("phoneNumber", M.clears('0', 10));
                        } else {
                            temp.set("phoneNumber", M.clears('0', 10));
                            temp.set("mobilePhone", M.clears('0', 10));
                        }
                        if (dcredit.equal(dmaster.get("policyNo"))) {

                            temp.set("creditNo", dcredit.get("creditNo"));
                            temp.set("expiryDate", dcredit.get("expiryDate"));
                        } else {
                            temp.set("creditNo", M.clears('0', 20));
                            temp.set("expiryDate", M.clears('0', 4));
                        }
                        if (omast.equal(dmaster.get("policyNo"))) {

                            int tpd = DMUtility.calculateNumberOfPeriod(omast.get("dueDate"), omast.get("effectiveDate"),
                                    omast.get("payPeriod"), omast.get("mode"));
                            temp.set("payPeriod", insure.Insure.nextPayPeriod(omast.get("payPeriod"), omast.get("mode")));
                            temp.set("totalPeriod", M.itoc(tpd));
                            temp.set("planCode", omast.get("planCode"));
                            temp.set("dueDate", omast.get("dueDate"));
                            temp.set("effectiveDate", omast.get("effectiveDate"));
                            temp.set("lifePremium", calPa(omast.get("policyNo"), omast.get("payPeriod")));

                        } else {
                            // Unlike the "I" branch, this fallback leaves totalPeriod unset.
                            temp.set("planCode", " ");
                            temp.set("lifePremium", " ");
                        }
                        temp.insert();
                    } else {
                        dmapp.close();
                    }
                }
            }
            ok = omast.next();
            System.out.println("endok  =" + ok);
        }
    }

    /**
     * Compares two yyyymmdd strings part by part, using the ints M.ctoi gives for the year (chars
     * 0–4), then month (4–6), then day (6 on). It returns true when sdate is on or before edate.
     * For example, equal years with months 03 against 04 return true without looking at the days,
     * and equal days also return true.
     */
    public boolean checkDate(String sdate, String edate) {
        boolean ch = false;
        int s = M.ctoi(sdate.substring(0, 4));
        int e = M.ctoi(edate.substring(0, 4));
        if (s > e) {
            return ch;
        } else if (s == e) {
            int ms = M.ctoi(sdate.substring(4, 6));
            int me = M.ctoi(edate.substring(4, 6));
            if (ms > me) {
                return ch;
            } else if (ms == me) {
                int ds = M.ctoi(sdate.substring(6));
                int de = M.ctoi(edate.substring(6));
                if (ds <= de) {
                    return ch = true;
                }
            } else {
                return ch = true;
            }
        } else {
            return ch = true;
        }
        return ch;
    }

    /**
     * Returns the DMUtility master premium for the policy and period; the initial "0" is always
     * replaced by that call's result.
     */
    public String calPa(String policyNo, String payPeriod) throws Exception {
        String premium = "0";

        premium = DMUtility.getMasterPremium(policyNo, payPeriod);

        return premium;
    }

    // Searches individual policies (policy numbers starting with "92")
    public void searchCreditInd(String code, String startDate, String endDate) throws Exception {
        // Positions imast from code, which startSearch only passes here as "92".
        boolean ok = imast.equalGreat(code);
        
        int count = 0;
        String strC = "";
        String str = "";
        // The scan continues while the first two characters of the policy number compare equal to
        // "92" and ends at the first policy that does not.
        while (ok && (M.cmps(imast.get("policyNo").substring(0, 2), "92") == 0)) {
            System.out.println(imast.get("policyNo"));
            String sDate = DateInfo.sysDate();
            if (imast.get("policyStatus1").equals("I")) {
                // Individual due dates come from getDueInd (the period after payPeriod plus a
                // day), not from a stored due date, and the card requestDate is then applied again
                // from index 2 on.
                String due = getDueInd(imast.get("payPeriod"), imast.get("policyNo"));
                if (dcredit.equal(imast.get("policyNo"))) {
                    due = due.substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                System.out.println("--------due " + due);
                boolean chkDay = M.cmps(due, startDate) >= 0;
                boolean chkEnd = M.cmps(due, endDate) <= 0;
                System.out.println("ind = I policyNo:" + imast.get("policyNo"));
                System.out.println("chkDay---" + chkDay);
                System.out.println("chkEnd---" + chkEnd);
                System.out.println("imast dueDate " + due);
                if (!(chkDay && chkEnd)) {
                    ok = imast.next();
                    continue;
                }
                if (dmaster.equal(imast.get("policyNo"))) {
                    System.out.println("---------" + dmaster.get("referenceNo").substring(0, 4));
                    dmapp = CFile.opens("dmapplication" + dmaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                    System.out.println("Open dmapp Success");
                    if (dmaster.get("paymentType").equals("1")) {
                        temp.set("policyNo", dmaster.get("policyNo"));
                        temp.set("firstName", dmaster.get("firstName"));
                        temp.set("lastName", dmaster.get("lastName"));
                        temp.set("channelCode", dmaster.get("channelCode"));
                        dmapp.start(1);
                        if (dmapp.equal(dmaster.get("policyNo"))) {
                            temp.set("planType", dmapp.get("planType"));
                        } else {
                            temp.set("planType", " ");
                        }
                        dmapp.close();
                        if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
                            temp.set("phoneNumber", dmaster.get("mobilePhone"));
                            temp.set("mobilePhone", M.clears('0', 10));
                        } else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02") && !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
                            temp.set("mobilePhone", dmaster.get("mobilePhone"));
                            temp.set("phoneNumber", M.clears('0', 10));
                        } else {
                            temp.set("phoneNumber", M.clears('0', 10));
                            temp.set("mobilePhone", M.clears('0', 10));
                        }
                        if (dcredit.equal(dmaster.get("policyNo"))) {
                            temp.set("creditNo", dcredit.get("creditNo"));
                            temp.set("expiryDate", dcredit.get("expiryDate"));
                        } else {
                            temp.set("creditNo", M.clears('0', 20));
                            temp.set("expiryDate", M.clears('0', 4));
                        }
                        if (imast.equal(dmaster.get("policyNo"))) {
                            // The total period count comes from calPeriod on the computed due and
                            // startDate, and dueDate stores that computed value.
                            int tpd = M.ctoi(calPeriod(due, startDate));
                            // payPeriod stores the period after the current one, built by
                            // getNextPeriodInd.
                            temp.set("payPeriod", getNextPeriodInd(imast.get("payPeriod")));
                            temp.set("totalPeriod", M.itoc(tpd));
                            temp.set("planCode", imast.get("planCode"));
                            temp.set("dueDate", due);
                            temp.set("effectiveDate", imast.get("effectiveDate"));
                            // lifePremium is copied straight from imast, unlike the ordinary scan,
                            // which calls calPa.
                            temp.set("lifePremium", imast.get("lifePremium"));
                        } else {
                            temp.set("totalPeriod", "0");
                            temp.set("planCode", " ");
                            temp.set("lifePremium", " ");
                        }
                        temp.insert();
                    } else {
                        dmapp.close();
                    }
                }
                System.out.println(temp.fileSize() + "fileSize");
            } else {
                System.out.println(" PolicyStatus before" + imast.get("policyStatus1") + " Policy " + imast.get("policyNo"));
                // Skips the same status letters as the ordinary scan.
                if ("YLXTMZC#SD".indexOf(imast.get("policyStatus1")) >= 0) {
                    ok = imast.next();
                    continue;
                }
                System.out.println(" PolicyStatus behind" + imast.get("policyStatus1") + " Policy " + imast.get("policyNo"));
                sDate = DateInfo.sysDate();
                String dues = getDueInd(imast.get("payPeriod"), imast.get("policyNo"));
                if (dcredit.equal(imast.get("policyNo"))) {
                    dues = dues.substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                if (!checkDate(dues, sDate)) {
                    System.out.println("beforedueDate");
                    ok = imast.next();
                    System.out.println("ok  =" + ok);
                    continue;
                }

                System.out.println("behidedueDate");
                // Here the 60-day limit is measured from the computed dues, while the ordinary
                // scan measures it from the stored dueDate.
                int countDay = DateInfo.calDay(dues, sDate);
                if (countDay > 60) {
                    ok = imast.next();
                    continue;
                }
                System.out.println(countDay + "countDay");
                // due repeats the dues computation so the range filter and the stored dueDate use
                // the same value.
                String due = getDueInd(imast.get("payPeriod"), imast.get("policyNo"));
                if (dcredit.equal(imast.get("policyNo"))) {
                    due = due.substring(0, 6) + dcredit.get("requestDate").substring(2);
                }
                System.out.println("--------due " + due);
                boolean chDay = M.cmps(due, startDate) >= 0;
                boolean chEnd = M.cmps(due, endDate) <= 0;

                if (!(chDay && chEnd)) {
                    ok = imast.next();
                    continue;
                }
                if (dmaster.equal(imast.get("policyNo"))) {
                    System.out.println("before dmapplication");
                    dmapp = CFile.opens("dmapplication" + dmaster.get("referenceNo").substring(0, 4) + "@unwmarkettrans");
                    System.out.println("behind dmapplication");

                    if (dmaster.get("paymentType").equals("1")) {

                        temp.set("policyNo", dmaster.get("policyNo"));
                        temp.set("firstName", dmaster.get("firstName"));
                        temp.set("lastName", dmaster.get("lastName"));

                        temp.set("channelCode", dmaster.get("channelCode"));
                        System.out.println("PlanType" + dmapp.get("planType"));
                        if (dmapp.equal(dmaster.get("policyNo"))) {
                            temp.set("planType", dmapp.get("planType"));

                        } else {
                            temp.set("planType", " ");
                        }
                        dmapp.close();
                        if (dmaster.get("mobilePhone").substring(0, 2).equals("02")) {
                            temp.set("phoneNumber", dmaster.get("mobilePhone"));
                            temp.set("mobilePhone", M.clears('0', 10));
                        } else if (!dmaster.get("mobilePhone").substring(0, 2).equals("02") && !dmaster.get("mobilePhone").substring(0, 2).equals("00")) {
                            temp.set("mobilePhone", dmaster.get("mobilePhone"));
                            temp.set("phoneNumber", M.clears('0', 10));
                        } else {
                            temp.set("phoneNumber", M.clears('0', 10));
                            temp.set("mobilePhone", M.clears('0', 10));
                        }
                        if (dcredit.equal(dmaster.get("policyNo"))) {
                            temp.set("creditNo", dcredit.get("creditNo"));
                            temp.set("expiryDate", dcredit.get("expiryDate"));
                        } else {
                            temp.set("creditNo", M.clears('0', 20));
                            temp.set("expiryDate", M.clears('0', 4));
                        }
                        if (imast.equal(dmaster.get("policyNo"))) {
                            int tpd = M.ctoi(calPeriod(due, startDate));
                            temp.set("payPeriod", getNextPeriodInd(imast.get("payPeriod")));
                            temp.set("totalPeriod", M.itoc(tpd));
                            temp.set("planCode", imast.get("planCode"));
                            temp.set("dueDate", due);
                            temp.set("effectiveDate", imast.get("effectiveDate"));
                            temp.set("lifePremium", imast.get("lifePremium"));
                        } else {
                            // As in the ordinary scan, this fallback leaves totalPeriod unset.
                            temp.set("planCode", " ");
                            temp.set("lifePremium", " ");
                        }
                        temp.insert();
                    } else {
                        dmapp.close();
                    }
                }
            }
            ok = imast.next();
            System.out.println("endok  =" + ok);
        }
    }

    /**
     * Builds a yyyymmdd due date for the period after payPeriod, which must hold a four-character
     * year followed by a two-character month. The month goes through M.inc; if the result compares
     * above "12", it becomes "01" and the year also goes through M.inc. The day is "01" unless
     * dcredit holds the policy, in which case characters 2–4 of requestDate are used. The lookup
     * moves dcredit's cursor, and callers then query it again.
     */
    public String getDueInd(String payPeriod, String policyNo) {
        String day = "01";
        String year = payPeriod.substring(0, 4);
        String period = payPeriod.substring(4, 6);
        period = M.inc(period);
        if (M.cmps(period, "12") > 0) {
            period = "01";
            year = M.inc(year);
        }
        if (dcredit.equal(policyNo)) {
            day = dcredit.get("requestDate").substring(2, 4);
        }
        return year + period + day;
    }

    /**
     * Steps payPeriod the same way as getDueInd but returns only the six-character year and month,
     * matching the payPeriod column width of 6.
     */
    public String getNextPeriodInd(String payPeriod) {
        String year = payPeriod.substring(0, 4);
        String period = payPeriod.substring(4, 6);
        period = M.inc(period);
        if (M.cmps(period, "12") > 0) {
            period = "01";
            year = M.inc(year);
        }

        return year + period;
    }

    /**
     * Returns "0" when due and start fall in the same year and month. When the years are equal, it
     * returns the start month minus the due month through M.subnum. When the due year is earlier
     * by any amount, 12 is added to the start month before subtracting. A due year later than the
     * start year also returns "0".
     */
    public String calPeriod(String dueDate, String startDate) {

        if (M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6)) == 0) {
            return "0";
        }

        if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) == 0) {
            int ind = M.ctoi(M.subnum(startDate.substring(4, 6), dueDate.substring(4, 6)));
            return M.itoc(ind);
        }
        if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) < 0) {
            int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6), "12"), dueDate.substring(4, 6)));
            return M.itoc(ind);
        }
        return "0";
    }
}
