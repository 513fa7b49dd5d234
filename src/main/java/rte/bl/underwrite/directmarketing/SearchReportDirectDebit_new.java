/*
 * Collects direct-debit collection rows for policies whose premiums fall due in a date range and
 * writes them to a report file. The constructor opens the direct-debit master, the direct-debit
 * account file and the ordinary and individual policy masters. makeReport then calls startSearch,
 * which creates the temp file used by every other step and picks one of two scans from the policy
 * code. Each scan walks a policy master from the code onward and filters by due date and status.
 * It then joins the matching direct-debit master and account records, asks getDetailPremium for
 * the premium figures and inserts one temp row per kept policy. Afterwards makeReport hands the
 * temp rows and output name to RteRpt, records report status 1 and closes the temp file, so
 * startSearch must run before those steps.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Search Report for DirectDebit using Masic
 */

public class SearchReportDirectDebit_new implements UnwRpt {

    /**
     * Record handles opened in the constructor: dmaster on dmmaster, daccp on dmaccpremium, omast
     * on ordmast and imast on indmast. Both scans share dmaster and daccp for their per-policy
     * lookups.
     */
    Mrecord dmaster, daccp, omast, imast;

    /**
     * Output file shared by the scans and makeReport. It stays null until startSearch builds it,
     * so nothing may write, copy or close it before that call.
     */
    TempMasicFile temp;

    /**
     * Pay date that getDetailPremium passes to DMUtility.getAllPremium. makeReport replaces the
     * initial value with args[5] before any search runs.
     */
    String payDate = "00000000";

    /**
     * Column names of the temp file, paired by index with tlen. Both arrays hold 23 entries and
     * must be changed together when a column is added or removed.
     */
    String[] tfield = { "planCode", "policyNo", "firstName", "lastName",
            "accountNo", "bankCode", "transDate", "lifePremium", "channelCode",
            "totalPeriod", "payPeriod", "dueDate", "phoneNumber",
            "mobilePhone", "effectiveDate", "policyStatus", "accountName",
            "interest", "totalPremium", "sendStatus", "preName", "modeMaster",
            "modeDM"

                                                      };

    /**
     * Column widths, position by position with tfield. For example planCode is 4, policyNo 8,
     * payPeriod 6 and accountName 120, while policyStatus, sendStatus, modeMaster and modeDM are
     * 1.
     */
    int[] tlen = { 4, 8, 30, 30, 20, 3, 8, 9, 3, 2, 6, 8, 10, 10, 8, 1, 120, 9,
            9, 1, 50, 1, 1 };

    /**
     * Opens all four files up front, so a failing open throws before any search. start(0) is
     * called on dmaster, daccp and omast ahead of their equal and equalGreat calls.
     */
    public SearchReportDirectDebit_new() throws Exception {
        dmaster = CFile.opens("dmmaster@cunderwrite");
        daccp = CFile.opens("dmaccpremium@cunderwrite");
        omast = CFile.opens("ordmast@mstpolicy");
        imast = CFile.opens("indmast@mstpolicy");
        dmaster.start(0);
        daccp.start(0);
        omast.start(0);
    }

    @Override
    public void makeReport(String[] args) throws Exception {
        // Arguments are read by position: 0 the app server and 1 the output file name, 2 the
        // policy code, 3 and 4 the start and end dates, 5 the pay date. An array with fewer than
        // six elements throws here.
        String appserv = args[0];
        String filename = args[1];
        payDate = args[5];
        System.out.println(new StringBuilder().append("payDate\t: ").append(
                payDate).toString());
        System.out.println("before into startSearch process");
        // Must come before the copy and the close, because startSearch is where temp is created
        // and filled.
        startSearch(args[2], args[3], args[4]);
        System.out.println("End startSearch process! ");
        RteRpt.recToTemp(temp, filename);
        System.out.println("write record --> complete");
        // Status 1 is written only after the copy returns. An exception in any earlier step leaves
        // no status row and temp unclosed.
        RteRpt.insertReportStatus(appserv, filename, 1);
        System.out.println("write status report --> complete");
        temp.close();
        System.out.println("End");
    }

    private void startSearch(String code, String startDate, String endDate)
            throws Exception {
        // Built from tfield and tlen. Each scan reuses this single record buffer and sets all 23
        // columns before every insert, so no value leaks from one policy into the next row.
        temp = new TempMasicFile("dmapp", tfield, tlen);
        // Declares two orderings: dueDate, planCode, policyNo and channelCode, dueDate, policyNo,
        // planCode. Both must be declared before buildTemp.
        temp.keyField(false, false,
                new String[] { "dueDate", "planCode", "policyNo" });
        temp.keyField(false, false, new String[] { "channelCode", "dueDate",
                "policyNo", "planCode" });

        temp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        // Only the exact code 92000000 goes to the individual master. Every other code scans the
        // ordinary master.
        if (code.equals("92000000")) // Individual
        {
            searchCreditInd(code, startDate, endDate);
        } else
        {
            searchCredit(code, startDate, endDate);
        }
        System.out.println(new StringBuilder().append(" temp size = ").append(
                temp.fileSize()).toString());
    }

    public void searchCredit(String code, String startDate, String endDate)
            throws Exception {
        // Scans ordinary policies starting from code and keeps those in status I, L, A or J whose
        // dueDate passes the window tests. The policy must also have a direct-debit master row
        // with payStatus P and paymentType 3. Each kept policy becomes one temp row.
        System.out.println(new StringBuilder().append("===============Start ")
                .append(startDate).toString());
        System.out.println(new StringBuilder().append("===============END ")
                .append(endDate).toString());
        // equalGreat positions omast at the first policyNo at or after code and reports whether
        // such a record exists.
        boolean ok = omast.equalGreat(code);
        int count = 0;
        String strC = "";
        String str = "";
        // Picks the two-character prefix that ends the scan: 90 when code is 91000000, otherwise
        // 91. A scan starting at 90000000 stops on the first 91 policy. A scan starting at
        // 91000000 is already past the 90 prefix, so it runs until policyNo no longer begins with
        // 9 or the file ends.
        if (code.equals("91000000")) {
            str = "90000000";
            strC = str.substring(0, 2);
        } else {
            str = "91000000";
            strC = str.substring(0, 2);
        }
        while (ok && !omast.get("policyNo").substring(0, 2).equals(strC)
                && omast.get("policyNo").charAt(0) == '9') {
            DateInfo.sysDate();
            // Coarse window on the raw dueDate by M.cmps: from startDate shifted by -3 through
            // DateInfo.nextMonth, up to endDate. Records outside it go straight to next.
            if (M.cmps(omast.get("dueDate"), DateInfo.nextMonth(startDate, -3)) >= 0
                    && M.cmps(omast.get("dueDate"), endDate) <= 0) {
                // Only statuses I, L, A and J go further. The status test comes before the PA age
                // check and the join.
                if (omast.get("policyStatus1").equals("I")
                        || omast.get("policyStatus1").equals("L")
                        || omast.get("policyStatus1").equals("A")
                        || omast.get("policyStatus1").equals("J")) {
                    // case PA
                    if (DMUtility.dmPAPlan(omast.get("planCode"))) {
                        // For a PA plan, the policy is skipped when M.cmps ranks the plan's maxAge
                        // at effectiveDate below insuredAge. The loop advances itself here because
                        // continue bypasses the next call at the bottom of the loop.
                        TLPlan tlplan = PlanSpec.getPlan(omast.get("planCode"));
                        if (M.cmps(tlplan.maxAge(omast.get("effectiveDate")),
                                omast.get("insuredAge")) < 0) {
                            System.out.println("return max age");
                            ok = omast.next();
                            continue;
                        }

                    }

                    String lastDay = DateInfo.lastDayOfMonth(endDate);
                    // These checkDate results are replaced below by day-only and month-day tests
                    // before anything reads them.
                    boolean chkDay = checkDate(startDate, omast.get("dueDate"));
                    boolean chkEnd = checkDate(omast.get("dueDate"), endDate);
                    boolean chkNewDay = false;
                    boolean chkRequestDate = false;
                    String startChk, lastChk, dueChk;
                    startChk = startDate.substring(6);
                    lastChk = endDate.substring(6);
                    dueChk = omast.get("dueDate").substring(6);
                    // When endDate is already the last day of its month, lastChk becomes 31. A
                    // 30-day month end therefore ranks with every due day of that month.
                    if (lastDay.compareTo(endDate) == 0) {
                        lastChk = "31";
                    }
                    System.out.println(new StringBuilder().append(
                            "---dueDate+++++++++++++").append(
                                    omast.get("dueDate")).toString());
                    // chkDay looks only at the day-of-month text, so the months and years of
                    // dueDate and startDate play no part.
                    chkDay = M.cmps(dueChk, startChk) >= 0;
                    // chkEnd joins month and day, for example month 03 and day 10 give 0310. It
                    // sets this against endDate's month followed by lastChk, and the year is
                    // ignored.
                    chkEnd = M.cmps(
                            new StringBuilder().append(
                                    omast.get("dueDate").substring(4, 6))
                                    .append(dueChk).toString(),
                            new StringBuilder().append(
                                    endDate.substring(4, 6)).append(lastChk)
                                    .toString()) <= 0;
                    System.out.println(new StringBuilder().append("chkDay---")
                            .append(chkDay).toString());
                    System.out.println(new StringBuilder().append("chkEnd---")
                            .append(chkEnd).toString());
                    System.out.println(new StringBuilder().append(
                            "omast dueDate ").append(omast.get("dueDate"))
                            .append(" mode ").append(omast.get("mode"))
                            .toString());
                    // A mode other than 0 sets chkNewDay when dueDate lies between startDate and
                    // endDate by String.compareTo on the whole date strings. Mode 0 sets
                    // chkRequestDate with no test beyond the coarse window.
                    if (!omast.get("mode").trim().equals("0")) {
                        if (omast.get("dueDate").compareTo(startDate) >= 0
                                && omast.get("dueDate").compareTo(endDate) <= 0)
                            chkNewDay = true;
                    } else {
                        chkRequestDate = true;
                    }

                    System.out.println(new StringBuilder().append(
                            "***************").append(chkRequestDate)
                            .toString());

                    System.out.println(new StringBuilder().append(
                            "***************").append(chkNewDay).toString());

                    // Because && binds tighter than ||, the whole test is true exactly when
                    // chkRequestDate or chkNewDay is true. chkDay and chkEnd only reach the log.
                    if (chkDay && chkEnd && M.cmps(omast.get("dueDate"), endDate) <= 0
                            && chkRequestDate || chkRequestDate || chkNewDay) {
                        System.out.println("in con");
                        // The direct-debit master is looked up by policyNo. Policies with no row,
                        // with payStatus other than P, or with paymentType other than 3 are left
                        // out; the last case prints no log line.
                        if (dmaster.equal(omast.get("policyNo"))) {
                            if (dmaster.get("payStatus").equals("P")) {
                                if (dmaster.get("paymentType").equals("3")) {
                                    System.out.println("payment Type 3");
                                    temp.set("policyNo",
                                            dmaster.get("policyNo"));
                                    temp.set("firstName",
                                            dmaster.get("firstName"));
                                    temp.set("lastName",
                                            dmaster.get("lastName"));
                                    // modeDM comes from the direct-debit master and modeMaster
                                    // from the policy master. getDetailPremium also reads both
                                    // modes, from its own arguments.
                                    temp.set("modeDM", dmaster.get("mode"));
                                    temp.set("modeMaster", omast.get("mode"));
                                    // The title is expanded through Prename.getFull only when
                                    // preName is non-blank and M.itis does not hold for it with
                                    // '0'. Otherwise the column is left blank.
                                    if (dmaster.get("preName").trim().length() > 0
                                            && !M.itis(dmaster.get("preName"),
                                                    '0')) {
                                        temp.set("preName", Prename
                                                .getFull(dmaster
                                                        .get("preName")));
                                    } else {
                                        temp.set("preName", "");
                                    }

                                    System.out.println("add preName");
                                    temp.set("channelCode",
                                            dmaster.get("channelCode"));
                                    // Routes the single stored number by its first two characters.
                                    // Prefix 02 goes to phoneNumber; any prefix other than 02 and
                                    // 00 stays in mobilePhone; prefix 00 fills both with
                                    // M.clears('0', 10). The substring needs at least two
                                    // characters.
                                    if (dmaster.get("mobilePhone")
                                            .substring(0, 2).equals("02")) {
                                        temp.set("phoneNumber",
                                                dmaster.get("mobilePhone"));
                                        temp.set("mobilePhone",
                                                M.clears('0', 10));
                                    } else if (!dmaster.get("mobilePhone")
                                            .substring(0, 2).equals("02")
                                            && !dmaster.get("mobilePhone")
                                                    .substring(0, 2)
                                                    .equals("00")) {
                                        temp.set("mobilePhone",
                                                dmaster.get("mobilePhone"));
                                        temp.set("phoneNumber",
                                                M.clears('0', 10));
                                    } else {
                                        temp.set("phoneNumber",
                                                M.clears('0', 10));
                                        temp.set("mobilePhone",
                                                M.clears('0', 10));
                                    }
                                    System.out.println("add phone");
                                    // Account details come from dmaccpremium, looked up by the
                                    // same policyNo.
                                    if (daccp.equal(dmaster.get("policyNo"))) {
                                        // accountNo keeps only the characters getAccountNo
                                        // accepts. sendStatus starts as Y only when exactly ten of
                                        // them remain, so an account written with separators still
                                        // gives Y if ten accepted characters survive.
                                        temp.set("accountNo",
                                                getAccountNo(daccp
                                                        .get("accountNo")));
                                        temp.set("sendStatus",
                                                temp.get("accountNo").trim()
                                                        .length() == 10 ? "Y"
                                                        : "N");
                                        temp.set("transDate",
                                                daccp.get("transDate"));
                                        // Any bankCode that is not exactly three characters long
                                        // is replaced with 000.
                                        if (daccp.get("bankCode").length() != 3) {
                                            temp.set("bankCode", "000");
                                        } else {
                                            temp.set("bankCode",
                                                    daccp.get("bankCode"));
                                        }
                                        temp.set("accountName",
                                                daccp.get("accountName"));
                                    } else {
                                        // With no account row, the columns get fixed fillers and
                                        // sendStatus N. The row is still inserted but not marked
                                        // for sending.
                                        temp.set("accountNo", "0000000000");
                                        temp.set("sendStatus", "N");
                                        temp.set("transDate", "00");
                                        temp.set("accountName", "");
                                        temp.set("bankCode", "000");
                                    }
                                    temp.set("effectiveDate",
                                            omast.get("effectiveDate"));
                                    temp.set("policyStatus",
                                            omast.get("policyStatus1"));
                                    temp.set("planCode",
                                            omast.get("planCode"));
                                    // The returned array is read by position: dueDate, payPeriod,
                                    // lifePremium, interest, totalPeriod, totalPremium. Its
                                    // dueDate and payPeriod go into the row in place of the
                                    // master's values.
                                    String[] detailPremium = getDetailPremium(
                                            omast.copy(), dmaster.copy());
                                    temp.set("dueDate", detailPremium[0]);
                                    temp.set("payPeriod", detailPremium[1]);
                                    temp.set("lifePremium", detailPremium[2]);
                                    temp.set("interest", detailPremium[3]);
                                    temp.set("totalPeriod", detailPremium[4]);
                                    temp.set("totalPremium", detailPremium[5]);
                                    // A Y becomes N when M.cmps ranks totalPremium at or below 0.
                                    // This step never raises an N to Y.
                                    if (temp.get("sendStatus").compareTo("Y") == 0) {
                                        temp.set("sendStatus", M.cmps(temp
                                                .get("totalPremium"), "0") <= 0 ? "N"
                                                : "Y");
                                    }
                                    // A failed insert is only logged with lastError. That policy
                                    // is dropped and the scan goes on.
                                    if (!temp.insert())
                                        System.out
                                                .println(new StringBuilder()
                                                        .append("not insert ")
                                                        .append(
                                                                temp
                                                                        .lastError())
                                                        .toString());
                                }
                            } else {
                                System.out.println("payStatus != P");
                            }
                        } else {
                            System.out.println("not eq dmmaster");
                        }
                    }
                }
            }
            // Reached for every record except a PA age skip, which advances on its own.
            ok = omast.next();
        }
    }

    String[] getDetailPremium(Record master, Record dmmaster) throws Exception {
        // Builds six premium figures for one policy from its master record and its direct-debit
        // master record. An individual policy whose direct-debit mode starts with 1 returns early.
        // Every other case totals the periods from DMUtility.getAllPremium. A PA plan on master
        // mode 0 with a non-zero direct-debit mode then overrides the period count and the
        // premium.
        String policyType = DMUtility
                .getPolicyTypeByPolicy(master.get("policyNo"));
        String policyNo = master.get("policyNo");
        System.out
                .println(new StringBuilder().append(
                        "getDetailPremium policyType : ").append(policyType)
                        .append(" policyNo : ").append(policyNo).append(
                                " payDate").append(payDate).toString());

        // Starting values. With an empty vDetail the loop leaves dueDate, payPeriod, lifePremium
        // and interest at these, while totalPeriod and totalPremium are still recomputed below.
        String dueDate = "00000000", payPeriod = "0000", lifePremium = "000000000", interest = "00000000",
                totalPeriod = "00", totalPremium = "0000000000";

        if (policyType.compareTo("I") == 0 && dmmaster.get("mode").charAt(0) == '1') { // individual policy, yearly mode (12 months)
            System.out.println("IND PAY YEAR");
            // The due date is one month after day 01 of the master's payPeriod, through
            // DateInfo.nextMonth, and payPeriod is its first six characters. The premium for that
            // period goes through M.multiply with 12 and then with 0.95, and interest keeps its
            // default.
            dueDate = DateInfo.nextMonth(new StringBuilder().append(
                    master.get("payPeriod")).append("01").toString(), 1);
            payPeriod = dueDate.substring(0, 6);

            lifePremium = DMUtility.getMasterPremium(policyNo, payPeriod);
            totalPremium = M.multiply(lifePremium, "12", 2);
            totalPremium = M.multiply(totalPremium, "0.95", 0);
            totalPeriod = "12";

            return new String[] { dueDate, payPeriod, lifePremium, interest,
                    totalPeriod, totalPremium };

        }

        // Read with the payDate field, so makeReport must have set it first. Each entry is a
        // String array laid out as the note below states.
        Vector vDetail = DMUtility
                .getAllPremium(policyType, policyNo, payDate);
        // Vector : dueDate, payPeriod, totalPremium, planPremium, interest

        System.out.println(new StringBuilder()
                .append("vDetail size : ").append(vDetail.size()).toString());

        // totalPeriod comes from vDetail.size() through M.itoc and M.setlen with length 2, so it
        // counts the entries returned for the pay date.
        totalPeriod = M.setlen(M.itoc(vDetail.size()), 2);
        // The first entry alone fixes payPeriod, dueDate and lifePremium. interest gathers s[4]
        // from every entry through M.addnum.
        for (int i = 0; i < vDetail.size(); i++) {
            String s[] = (String[]) vDetail.get(i);
            if (i == 0) // get first period only
            {
                payPeriod = s[1]; // payPeriod
                dueDate = s[0]; // dueDate
                lifePremium = s[3]; // plan premium
            }
            interest = M.addnum(interest, s[4]);
        }
        // totalPremium combines totalPeriod with the first entry's lifePremium through M.multiply,
        // adds the gathered interest and is sized to 9 characters. The plan premiums of later
        // entries do not enter it.
        totalPremium = M.setlen(M
                .addnum(M.multiply(totalPeriod, lifePremium, 0), interest), 9);

        // PA plan whose master mode is 0 but direct-debit mode is not
        if (DMUtility.dmPAPlan(master.get("planCode"))
                && master.get("mode").charAt(0) == '0'
                && dmmaster.get("mode").charAt(0) != '0') {
            // The direct-debit mode sets the period count: 4 gives 03, 2 gives 06, 1 gives 12, and
            // any other non-zero mode keeps the count from vDetail. dueDate then comes from the
            // master, and payPeriod from Insure.nextPayPeriod on the master's period and mode. The
            // premium is fetched again for that period, and the interest gathered above is still
            // added.
            System.out.println("PA mode mode !=0");
            if (dmmaster.get("mode").charAt(0) == '4') // quarterly
            {
                totalPeriod = "03";
            } else if (dmmaster.get("mode").charAt(0) == '2') // half yearly
            {
                totalPeriod = "06";
            } else if (dmmaster.get("mode").charAt(0) == '1') // yearly
            {
                totalPeriod = "12";
            }
            dueDate = master.get("dueDate");
            payPeriod = Insure.nextPayPeriod(master.get("payPeriod"), master
                    .get("mode"));
            lifePremium = DMUtility.getMasterPremium(policyNo, payPeriod);
            totalPremium = M.setlen(M.addnum(M.multiply(totalPeriod,
                    lifePremium, 0), interest), 9);
            return new String[] { dueDate, payPeriod, lifePremium, interest,
                    totalPeriod, totalPremium };
        }
        return new String[] { dueDate, payPeriod, lifePremium, interest,
                totalPeriod, totalPremium };
    }

    String getAccountNo(String account) throws Exception
    {
        // Returns account with every character dropped that M.numeric rejects, keeping the order.
        // An empty account gives an empty string.
        String accountNo = "";
        for (int i = 0; i < account.length(); i++) {
            if (M.numeric(account.substring(i, i + 1))) {
                accountNo = new StringBuilder().append(accountNo).append(
                        account.substring(i, i + 1)).toString();
            }
        }
        return accountNo;

    }

    public boolean checkDate(String sdate, String edate) {
        // Returns true when sdate is not later than edate. It turns the year (characters 0-4),
        // then the month (4-6), then the rest into ints with M.ctoi and compares them in that
        // order. With equal year and month, days 15 and 20 give true and days 20 and 15 give
        // false; an earlier sdate year gives true without reading the months.
        boolean ch = false;
        int s = M.ctoi(sdate.substring(0, 4));
        int e = M.ctoi(edate.substring(0, 4));
        if (s > e)
            return ch;
        else if (s == e) {
            int ms = M.ctoi(sdate.substring(4, 6));
            int me = M.ctoi(edate.substring(4, 6));
            if (ms > me) {
                return ch;
            } else if (ms == me) {
                int ds = M.ctoi(sdate.substring(6));
                int de = M.ctoi(edate.substring(6));
                if (ds <= de)
                    ch = true;
            } else
                ch = true;
        } else {
            ch = true;
        }
        return ch;
    }

    public String calPa(String policyNo, String payPeriod) throws Exception {
        // Returns DMUtility.getMasterPremium for the given policy and pay period. The initial
        // value is always replaced.
        String premium = "0";
        premium = DMUtility.getMasterPremium(policyNo, payPeriod);
        return premium;
    }

    /** Individual policies */
    public void searchCreditInd(String code, String startDate, String endDate)
            throws Exception {
        // Counterpart of searchCredit for individual policies. It scans imast, takes the due date
        // from getDueInd on payPeriod instead of reading one, and writes rows with modeMaster
        // fixed to 0.
        System.out.println(new StringBuilder().append("===============Start ")
                .append(startDate).toString());
        System.out.println(new StringBuilder().append("===============END ")
                .append(endDate).toString());
        boolean ok = imast.equalGreat(code);
        int count = 0;
        String strC = "";
        String str = "";

        // Unlike the ordinary scan, the stop test is a fixed 92 prefix, whatever code was passed.
        while (ok && imast.get("policyNo").substring(0, 2).equals("92")) {
            // dueInd takes the place of dueDate in every window and day test below.
            String dueInd = getDueInd(imast.get("payPeriod"), imast
                    .get("policyNo"));
            System.out.println(imast.get("policyNo"));
            System.out.println(new StringBuilder().append("dueDate : ").append(
                    dueInd).toString());
            DateInfo.sysDate();
            if (M.cmps(dueInd, DateInfo.nextMonth(startDate, -3)) >= 0
                    && M.cmps(dueInd, endDate) <= 0) {
                // This path has no PA age check. Status I, L, A or J is the only filter before the
                // join.
                if (imast.get("policyStatus1").equals("I")
                        || imast.get("policyStatus1").equals("L")
                        || imast.get("policyStatus1").equals("A")
                        || imast.get("policyStatus1").equals("J")) {

                    String lastDay = DateInfo.lastDayOfMonth(endDate);
                    boolean chkDay = checkDate(startDate, dueInd);
                    boolean chkEnd = checkDate(dueInd, endDate);
                    boolean chkNewDay = false;
                    boolean chkRequestDate = false;
                    String startChk, lastChk, dueChk;
                    startChk = startDate.substring(6);
                    lastChk = endDate.substring(6);
                    dueChk = dueInd.substring(6);
                    if (lastDay.compareTo(endDate) == 0) {
                        lastChk = "31";
                    }
                    System.out.println(new StringBuilder().append(
                            "---dueDate+++++++++++++  ").append(dueInd)
                            .toString());
                    chkDay = M.cmps(dueChk, startChk) >= 0;
                    chkEnd = M
                            .cmps(
                                    new StringBuilder().append(
                                            dueInd.substring(4, 6)).append(
                                            dueChk).toString(),
                                    new StringBuilder().append(
                                            endDate.substring(4, 6)).append(
                                            lastChk).toString()) <= 0;
                    System.out.println(new StringBuilder().append("chkDay---")
                            .append(chkDay).toString());
                    System.out.println(new StringBuilder().append("chkEnd---")
                            .append(chkEnd).toString());
                    System.out.println(new StringBuilder().append(
                            "imast dueDate  ").append(dueInd).toString());

                    // chkRequestDate is set here with no condition, so the test below always
                    // passes. Every record that clears the status filter goes on to the dmaster
                    // lookup, and the day and month checks only feed the log.
                    chkRequestDate = true;
                    System.out.println(new StringBuilder().append(
                            "***************").append(chkRequestDate)
                            .toString());

                    System.out.println(new StringBuilder().append(
                            "***************").append(chkNewDay).toString());

                    if (chkDay && chkEnd && M.cmps(dueInd, endDate) <= 0
                            && chkRequestDate || chkRequestDate) {
                        if (dmaster.equal(imast.get("policyNo"))) {
                            if (dmaster.get("payStatus").equals("P")) {
                                if (dmaster.get("paymentType").equals("3")) {
                                    temp.set("modeMaster", "0");
                                    temp.set("modeDM", dmaster.get("mode"));
                                    temp.set("policyNo",
                                            dmaster.get("policyNo"));
                                    temp.set("firstName",
                                            dmaster.get("firstName"));
                                    temp.set("lastName",
                                            dmaster.get("lastName"));
                                    temp.set("channelCode",
                                            dmaster.get("channelCode"));
                                    // Here a non-blank preName is enough for Prename.getFull. The
                                    // ordinary scan also leaves out values for which M.itis with
                                    // '0' holds.
                                    if (dmaster.get("preName").trim().length() > 0) {
                                        temp.set("preName", Prename
                                                .getFull(dmaster
                                                        .get("preName")));
                                    } else {
                                        temp.set("preName", "");
                                    }

                                    if (dmaster.get("mobilePhone").substring(0,
                                            2).equals("02")) {
                                        temp.set("phoneNumber",
                                                dmaster.get("mobilePhone"));
                                        temp.set("mobilePhone", M.clears('0',
                                                10));
                                    } else if (!dmaster.get("mobilePhone")
                                            .substring(0, 2).equals("02")
                                            && !dmaster.get("mobilePhone")
                                                    .substring(0, 2).equals(
                                                            "00")) {
                                        temp.set("mobilePhone",
                                                dmaster.get("mobilePhone"));
                                        temp.set("phoneNumber", M.clears('0',
                                                10));
                                    } else {
                                        temp.set("phoneNumber", M.clears('0',
                                                10));
                                        temp.set("mobilePhone", M.clears('0',
                                                10));
                                    }
                                    if (daccp.equal(dmaster.get("policyNo"))) {
                                        temp.set("accountNo", getAccountNo(daccp
                                                .get("accountNo")));
                                        temp
                                                .set(
                                                        "sendStatus",
                                                        temp.get("accountNo")
                                                                .trim()
                                                                .length() == 10 ? "Y"
                                                                : "N");
                                        temp.set("transDate", daccp
                                                .get("transDate"));
                                        if (daccp.get("bankCode").length() != 3) {
                                            temp.set("bankCode", "000");
                                        } else {
                                            temp.set("bankCode", daccp
                                                    .get("bankCode"));
                                        }
                                        temp.set("accountName", daccp
                                                .get("accountName"));
                                    } else {
                                        temp.set("accountNo", "0000000000");
                                        temp.set("sendStatus", "N");
                                        temp.set("transDate", "00");
                                        temp.set("accountName", "");
                                        temp.set("bankCode", "000");
                                    }
                                    temp.set("effectiveDate", imast
                                            .get("effectiveDate"));
                                    temp.set("policyStatus", imast
                                            .get("policyStatus1"));
                                    temp.set("planCode", imast
                                            .get("planCode"));
                                    String[] detailPremium = getDetailPremium(
                                            imast.copy(), dmaster.copy());
                                    temp.set("dueDate", detailPremium[0]);
                                    temp.set("payPeriod", detailPremium[1]);
                                    temp.set("lifePremium", detailPremium[2]);
                                    temp.set("interest", detailPremium[3]);
                                    temp.set("totalPeriod", detailPremium[4]);
                                    temp.set("totalPremium", detailPremium[5]);
                                    temp.set("policyStatus", imast
                                            .get("policyStatus1"));
                                    if (temp.get("sendStatus").compareTo("Y") == 0) {
                                        temp.set("sendStatus", M.cmps(temp
                                                .get("totalPremium"), "0") <= 0 ? "N"
                                                : "Y");
                                    }
                                    // The insert result is not checked, so a failed insert drops
                                    // the row without a log line.
                                    temp.insert();
                                }
                            }
                        }

                        System.out.println(new StringBuilder()
                                .append(temp.fileSize()).append("fileSize")
                                .toString());
                    }
                }
                // Both branches advance imast, so each record is visited once whether or not it
                // passed the window.
                ok = imast.next();
                System.out.println(new StringBuilder().append("endok  =")
                        .append(ok).toString());
            } else {
                ok = imast.next();
            }
        }

    }

    public String getDueInd(String payPeriod, String policyNo) {
        // Returns year, month and day 01 as one string. The month from characters 4-6 of payPeriod
        // goes through M.inc, and when M.cmps ranks it above 12 it resets to 01 and the year also
        // goes through M.inc.
        String day = "01";
        String year = payPeriod.substring(0, 4);
        String period = payPeriod.substring(4, 6);
        period = M.inc(period);
        if (M.cmps(period, "12") > 0) {
            period = "01";
            year = M.inc(year);
        }
        return new StringBuilder().append(year).append(period).append(day)
                .toString();
    }

    public String getNextPeriodInd(String payPeriod) {
        // Same month step and year rollover as getDueInd, but it returns only the year and month
        // with no day appended.
        String year = payPeriod.substring(0, 4);
        String period = payPeriod.substring(4, 6);
        period = M.inc(period);
        if (M.cmps(period, "12") > 0) {
            period = "01";
            year = M.inc(year);
        }
        return new StringBuilder().append(year).append(period).toString();
    }

    public String calPeriod(String dueDate, String startDate) {
        // Returns the month gap from dueDate to startDate as text. The same year and month give 0.
        // Within one year it is startDate's month minus dueDate's month through M.subnum. When
        // dueDate's year is earlier it is startDate's month plus 12 minus dueDate's month,
        // whatever the year gap, and a later dueDate year also gives 0.
        if (M.cmps(dueDate.substring(0, 6), startDate.substring(0, 6)) == 0) {
            return "0";
        } else if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) == 0) {
            int ind = M.ctoi(M.subnum(startDate.substring(4, 6), dueDate
                    .substring(4, 6)));
            return M.itoc(ind);
        } else if (M.cmps(dueDate.substring(0, 4), startDate.substring(0, 4)) < 0) {
            int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4, 6),
                    "12"), dueDate.substring(4, 6)));
            return M.itoc(ind);
        }
        return "0";
    }
}
