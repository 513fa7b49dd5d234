/*
 * Builds, for one sales ID, a list of that agent's new-business applications from 365 days back up
 * to today's payDate. Each entry carries the insured's name, plan, branch, underwriter contact and
 * a list of status rows. execute takes the sales ID and wraps searchCb's list in a Result.
 * searchCb walks nbapplication and, for each record, calls searchNbInsure, searchOwnerBr,
 * searchUserBr and checkStatusRegion. checkStatusRegion picks status rows by approve location and
 * application status, and hands refused and N/U cases to getStatusR and getStatusProcessList,
 * which read the job and ubook files. The rf record is shared between checkStatusRegion and
 * getStatusR, and the date fields are fixed when the instance is created.
 */
import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;
import utility.underwrite.UNW;

/**
 * A Task whose execute expects an ArrayList holding the sales ID as its first element; main shows
 * how the nested result is unpacked. On the normal path every file except rf is opened and closed
 * within one method call, while rf lives from one checkStatusRegion call to the next.
 */
public class SearchNewCaseCaPh4 implements Task {

    /**
     * Holds the plan last looked up by searchCb; only its name() is read, so nothing carries over
     * from one record to the next.
     */
    TLPlan pc = null;
    /**
     * All date fields are computed once, when the instance is built, so a long-lived instance
     * keeps comparing against the day it was created. dateBack and dateBackBack come from
     * M.nextdate with offsets of -30 and -365 from M.sysdate, and each Sub variant keeps the first
     * six characters, the yyyymm part of a yyyymmdd value.
     */
    String dateBack = M.nextdate(M.sysdate(), -30);
    String dateBackSub = dateBack.substring(0, 6);
    /**
     * dateBackBack is the date field that bounds the search: searchCb appends it to the start key
     * it positions nbapplication with.
     */
    String dateBackBack = M.nextdate(M.sysdate(), -365);
    String dateBackBackSub = dateBackBack.substring(0, 6);
    String sysDate = M.sysdate();
    /**
     * currentDate, from DateInfo.sysDate, is the "today" every status decision compares against
     * after M.ctoi. For two yyyymmdd integers a positive M.ctoi(currentDate) - M.ctoi(x) means x
     * is an earlier day, and zero means the same day.
     */
    String currentDate = DateInfo.sysDate();

    /**
     * rf must stay open between checkStatusRegion and getStatusR, because getStatusR reads
     * cancelDate from whatever record rf.equal(appliNo) positioned it on in its caller. appln, job
     * and book1 are reassigned on each open and closed inside the method that opened them.
     */
    Mrecord nb, rf, appln, book1, job;

    /**
     * Any exception thrown during the search, including from the file lookups and casts, becomes a
     * Result with status -1 and text "Error" plus the message. On success the status is 0 and the
     * value is a one-element list wrapping searchCb's list, which is why main goes down two levels
     * before it reaches a record.
     */
    @Override
    public Result execute(Object obj) {
        String salesId = "0";
        String userBr1 = "", userBr2 = "";
        ArrayList resultKey = new ArrayList();

        try {
            // The cast assumes obj is an ArrayList whose first element is a String; any other
            // argument raises ClassCastException, which the catch reports as an error Result.
            resultKey.add(searchCb((String) ((ArrayList) obj).get(0)));
            System.out.println(" show result salesID 5555 =" + userBr1);

        } catch (Exception e) {
            return new Result("Error" + e.getMessage(), -1);

        }

        return new Result(resultKey, 0);
    }

    // searches the new-case applications of the given sales ID
    public ArrayList searchCb(String key1) {

        // Returns one 15-element list per matching nbapplication record, in file order. Positions
        // 0-13 are the fields listed below, and position 14 holds checkStatusRegion's list of
        // String[5] rows. An empty result means no record for this sales ID lies between the start
        // key and the first payDate after today.
        ArrayList rootNode = new ArrayList();

        String s1_current = "";

        int currentSub = M.ctoi(dateBackSub);
        int current = M.ctoi(dateBack);
        int systemDate = M.ctoi(DateInfo.sysDate());
        int showDate1 = M.ctoi(dateBackBack);

        // nb and person are local to this call and are closed after the loop; rf, opened by
        // checkStatusRegion, is closed there too.
        Mrecord nb = Masic.opens("nbapplication@cbranch");
        // start(2) is set before the first positioning call. The key built below puts the sales ID
        // first, and the loop stops at the first record with a different salesID, so one sales
        // ID's records must be read together.
        nb.start(2);
        Mrecord person = Masic.opens("person@sales");

        // For a sales ID S the key is S + "N" + the yyyymmdd value from 365 days back. equalGreat
        // lands on the first entry at or after that key, so older entries for the same sales ID
        // are never visited.
        String key = key1 + "N" + dateBackBack;
        System.out.println("key start 2  search date == " + key);

        // each node: tempPolicyNo, tempRpNo, payDate, saleId, prename, firstName, lastName, planName,
        // owner branch name, underwriter name, underwriter phone, perId, planCode, approve, status rows
        String tempPolicyNo, tempRpNo, payDates, saleId, perId, planCode, planName, ownerBranch, approveLocation;
        String status, policyNo, policyDate, applicationNo;
        String data = "";

        System.out.println("show date currency ==" + dateBackSub);

        // Continues while positioning or next() succeeded and the current salesID equals key1
        // exactly; the first record belonging to another sales ID ends the scan.
        for (boolean hasNext = nb.equalGreat(key); hasNext & (key1.compareTo(nb.get("salesID")) == 0); hasNext = nb.next()) {
            System.out.println("ok loop 1");
            data = nb.get("payDate");
            System.out.println("show payDate loop 1 == " + data + " < " + systemDate);
            // A payDate after today ends the whole scan with break instead of skipping just that
            // record, so later entries for this sales ID are not read.
            if (M.ctoi(data) > systemDate) {
                System.out.println("else data == " + data);
                break;
            } else {
                System.out.println("ok loop 2");
                //--------search sale id---------
                perId = "";
                tempPolicyNo = nb.get("tempPolicyNo");
                tempRpNo = nb.get("tempRpNo");
                payDates = nb.get("payDate");
                saleId = nb.get("salesID");
                // perId stays empty when the sales ID has no person record.
                if (person.equal(saleId)) {
                    perId = person.get("personID");
                }
                planCode = nb.get("planCode");
                ownerBranch = nb.get("caseOwnerBranch"); //--->user Branch
                // yymm picks the monthly files that later lookups open, such as "appln" + yymm +
                // "@cunderwrite" in checkStatusRegion and searchUserBr and "job" + yymm in the
                // status helpers.
                s1_current = nb.get("yymm");
                applicationNo = nb.get("applicationNo");
                System.out.println("applicationNo >> " + applicationNo);
                status = nb.get("applicationStatus");
                policyDate = nb.get("policyDate");
                policyNo = nb.get("policyNo");
                approveLocation = nb.get("approveLocation");
                System.out.println("ok loop 3" + status + "   " + policyNo + "  " + s1_current + "  " + approveLocation);
                //--check Status & Region

                List statusRegion = checkStatusRegion(policyNo, s1_current, approveLocation, status, applicationNo, policyDate);
                System.out.println("ok loop 4");

                // Underwriter first name and phone text; both stay empty when no application or
                // matching employee is found.
                String[] userBranch = searchUserBr(s1_current, applicationNo);
                System.out.println(" getPlan >> " + planCode);
                // planCode must resolve through PlanSpec.getPlan, since name() is called on the
                // result directly; any exception here reaches execute's catch and replaces the
                // whole result with an error.
                pc = PlanSpec.getPlan(planCode);
                System.out.println(" getPlan >> " + pc.name());
                planName = pc.name();
                //--NB insure
                String[] nbInsure = searchNbInsure(tempPolicyNo);
                System.out.println("ok loop 5");
                //--ownerBranch------
                String nameBra = searchOwnerBr(ownerBranch);
                // statusRegion can be empty, for example when approveLocation is neither P nor H
                // or an H refusal has no rf record, so the first row is printed only when one
                // exists.
                System.out.println("121 : size of case >> " + statusRegion.size() + " " + (statusRegion.isEmpty() ? "" : Arrays.toString((String[]) ((String[]) statusRegion.get(0)))));
                System.out.println("ok loop 6 > 1.tempPolicyNo => " + tempPolicyNo + " 2.tempRpNo => " + tempRpNo + " 3.payDate =>" + payDates + " 4.saleId =>" + saleId + " 5.prename =>" + nbInsure[0] + " 6.firstName =>" + nbInsure[1] + " 7.lastName =>" + nbInsure[2] + " 8.planName =>" + planName + " 9.ownerBranch =>" + nameBra + " 10.nameBra =>" + userBranch[0] + " 11.PhoneBra =>" + userBranch[1] + " 12.perid =>" + perId + " 13.planCode =>" + planCode + " 14.appoveLocation =>" + approveLocation);
                // Indices 0-14 are fixed and main reads the fields by position, so inserting a
                // field shifts every later index. Index 8 gets searchOwnerBr's result, which is
                // the region branch's name found through the owner branch, and indices 9 and 10
                // come from searchUserBr.
                List node = new ArrayList();
                node.add(0, tempPolicyNo);
                node.add(1, tempRpNo);
                node.add(2, payDates);
                node.add(3, saleId);
                node.add(4, nbInsure[0]);
                node.add(5, nbInsure[1]);
                node.add(6, nbInsure[2]);
                node.add(7, planName);
                node.add(8, nameBra);
                node.add(9, userBranch[0]);
                node.add(10, userBranch[1]);
                node.add(11, perId);
                node.add(12, planCode); //--------------planCode for master lov
                node.add(13, approveLocation); //--------------approve for master lov
                node.add(14, statusRegion);

                System.out.println("check salesId = " + saleId);
                System.out.println("check tempRpNo = " + tempRpNo);
                System.out.println("check payDates = " + payDates);
                System.out.println("ok loop 7 > " + rootNode);
                rootNode.add(node);
                System.out.println("ok loop 7 > " + rootNode);
            }
        }
        nb.close();
        person.close();
        // Each checkStatusRegion call leaves rf open so getStatusR can read it; the last one
        // opened is closed here.
        if (rf != null) rf.close();
        return rootNode;
    }

    /**
     * Returns a list of String[5] rows: status text, detail text, book number, ubook year and a
     * one-letter status code. Approve P and H take separate paths, and any other value returns an
     * empty list. Under P every status gives exactly one row. Under H, R and N/U are handed to
     * getStatusR and getStatusProcessList, which may return several rows or none.
     */
    List checkStatusRegion(String policyNo, String yymm, String aprove, String appStatus, String appliNo, String policyDate) {

        // rf is reopened for every record and later positioned only on the R paths; closing the
        // previous handle first keeps at most one refuse handle open.
        if (rf != null) rf.close();
        rf = Masic.opens("refuse@cunderwrite");
        rf.start(1);

        System.out.println("ok checkStatusRegion appStatus >> " + appStatus + " policyNo >>  " + policyNo + " yymm >> " + yymm + " approve  " + aprove + " applicationNo >" + appliNo + " policyDate >" + policyDate);

        String bookNo = "";
        String yymmBook = "";
        String errorCode = "";
        String rStatus = "";

        List nbStatus = new ArrayList();

        String[] emptyStatus = {"", "", "", "", ""};
        System.out.println("show date " + M.ctoi(currentDate) + "  " + M.ctoi(policyDate));
        System.out.println(" ** " + (M.ctoi(currentDate) - M.ctoi(policyDate)));
        System.out.println(" -- -- " + DateInfo.nextWorkDay(currentDate, +1, "P"));

        // aprove must be non-null, because the H test below calls aprove.equals on it.
        if ("P".equals(aprove)) {
            System.out.println("  show policy,yymm ,approve , appStatus > " + policyNo + " " + appStatus);

            // applicationNo 000000000 with status C and yymm 0000 returns one fixed row before any
            // file is read. The H branch repeats this test but uses a different detail text.
            if ("000000000".equals(appliNo) && appStatus.equals("C") && yymm.equals("0000")) {
                System.out.println(" into H document not arrive central");
                errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32");
                String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e43\u0e19\u0e2a\u0e31\u0e07\u0e01\u0e31\u0e14\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19");
                nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                return nbStatus;
            } else {

                System.out.println("++ " + appStatus);
                // Statuses P and M share this path; R, W and every other status follow in the
                // branches below.
                if ("P".equals(appStatus) || "M".equals(appStatus)) {
                    // This is a string comparison against eight zeros: 00000001 passes and
                    // 00000000 does not. Only a passing policyNo opens the appln file; otherwise
                    // the case gets the single row from the else branch.
                    if (policyNo.compareTo("00000000") > 0) {
                        appln = Masic.opens("appln" + yymm + "@cunderwrite");
                        appln.start(1);
                        String pickupDate;
                        // When the policy is found, its own policyDate drives pickupDate;
                        // otherwise the policyDate argument is used. pickupDate is
                        // DateInfo.nextWorkDay of whichever date was chosen, with 7 and mode B.
                        if (appln.equal(policyNo)) {
                            System.out.println(" idNo show > " + appln.get("idNo") + " policyDate >> " + appln.get("policyDate"));
                            DateInfo.nextWorkDay(appln.get("policyDate"), 1, "B");
                            pickupDate = DateInfo.nextWorkDay(appln.get("policyDate"), 7, "B");
                        } else {
                            System.out.println("elssssss5555");
                            DateInfo.nextWorkDay(policyDate, 1, "B");
                            pickupDate = DateInfo.nextWorkDay(policyDate, 7, "B");
                        }
                        appln.close();
                        // This test uses the policyDate argument even when the appln record
                        // supplied the date behind pickupDate. A policy date before today gives
                        // the row with the policy number and the formatted pickup date; today or
                        // later gives the fixed two-text row in the else branch.
                        if (M.ctoi(currentDate) - M.ctoi(policyDate) > 0) {
                            // "M" and "P" build the same policy-number message but different
                            // pickup wording. The policy number is the one passed in from the
                            // branch record.
                            if ("M".equals(appStatus)) {
                                nbStatus.add(new String[]{M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 ") + policyNo, M.stou("\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ") + formatDate(pickupDate) + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b \u0e17\u0e48\u0e32\u0e19\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e17\u0e35\u0e48\u0e2a\u0e32\u0e02\u0e32"), "", "", appStatus});
                            } else {
                                nbStatus.add(new String[]{M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 ") + policyNo, M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ") + formatDate(pickupDate) + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b"), "", "", appStatus});
                            }
                            return nbStatus;

                        } else {
                            String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e43\u0e19\u0e2a\u0e31\u0e07\u0e01\u0e31\u0e14\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19");
                            errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                            System.out.println("show date " + M.ctoi(currentDate) + "  " + M.ctoi(policyDate));

                            nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                            return nbStatus;
                        }
                    } else {
                        System.out.println("elssssss");
                        errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e43\u0e19\u0e2a\u0e31\u0e07\u0e01\u0e31\u0e14\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19");
                        nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                        return nbStatus;
                    }
                } else if ("R".equals(appStatus)) {

                    // rf.equal(appliNo) positions the shared refuse record, and its cancelDate
                    // picks the text: a cancel date before today gives the first errorCode, and
                    // today or later gives the second.
                    rf.equal(appliNo);
                    System.out.println("*-*-*-*-" + rf.get("cancelDate"));
                    if (M.ctoi(currentDate) - M.ctoi(rf.get("cancelDate")) > 0) {
                        errorCode = M.stou("\u0e1b\u0e0e\u0e34\u0e40\u0e2a\u0e18\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 (\u0e1b\u0e0e\u0e34\u0e40\u0e2a\u0e18,\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01,\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19)");
                        String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                        nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                    } else {
                        errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e23\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                        nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                    }
                    return nbStatus;

                } else if (appStatus.equals("W")) {
                    // W moves policyDate on with nextWorkDay(7, "P") and shows it as dd/mm/yyyy.
                    // This branch does not return early but reaches the common return at the end
                    // with the same single row.
                    policyDate = DateInfo.nextWorkDay(policyDate, 7, "P"); //--n day to respond
                    errorCode = M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c(\u0e21\u0e35\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e02\u0e32\u0e14)");
                    String errorDetail = M.stou("\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48") + formatDate(policyDate) + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b \u0e17\u0e48\u0e32\u0e19\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e17\u0e35\u0e48\u0e2a\u0e32\u0e02\u0e32 **\u0e1e\u0e23\u0e49\u0e2d\u0e21\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21**");

                    nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                } else {
                    // Any other status under P, including N and U, which H hands to
                    // getStatusProcessList, gets a single fixed row without reading job or ubook.
                    System.out.println("elsss P -*- <><><> ");
                    errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                    String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e43\u0e19\u0e2a\u0e31\u0e07\u0e01\u0e31\u0e14\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19");
                    nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                    return nbStatus;
                }
            }
        } else if (aprove.equals("H")) {

            // Same test as under P, but the row uses a different detail text.
            if ("000000000".equals(appliNo) && appStatus.equals("C") && yymm.equals("0000")) {
                System.out.println(" into H document not arrive central");
                errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32");
                String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                return nbStatus;
            } else {
                System.out.println(" into H document arrive central");
                // Here the appln file is searched by application number rather than policy number,
                // with no start call. A found record replaces policyDate for every branch below,
                // including the W date.
                appln = Masic.opens("appln" + yymm + "@cunderwrite");
                if (appln.equal(appliNo)) {
                    System.out.println(" show idNo now >>  " + appln.get("idNo") + "  1");
                    policyDate = appln.get("policyDate");
                }

                appln.close();

                // Unlike the P path, pickupDate is computed with mode H and formatted to
                // dd/mm/yyyy straight away.
                if ("P".equals(appStatus) || "M".equals(appStatus)) {
                    formatDate(DateInfo.nextWorkDay(policyDate, 1, "H"));
                    String pickupDate = formatDate(DateInfo.nextWorkDay(policyDate, 7, "H")); //--n day to respond
                    System.out.println("appStatus case P or M Date compare == " + currentDate + "-" + policyDate);
                    // Same rule as under P: a policyDate before today gives the policy-number row
                    // for M or P, otherwise the fixed two-text row.
                    if (M.ctoi(currentDate) - M.ctoi(policyDate) > 0) {

                        if ("M".equals(appStatus)) {
                            rStatus = M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e41\u0e25\u0e49\u0e27\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 ") + policyNo;
                            nbStatus.add(new String[]{rStatus, M.stou("\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48") + pickupDate + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b \u0e17\u0e48\u0e32\u0e19\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e17\u0e35\u0e48\u0e2a\u0e32\u0e02\u0e32"), "", "", appStatus});
                        } else {
                            rStatus = M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e41\u0e25\u0e49\u0e27\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48 ") + policyNo;
                            nbStatus.add(new String[]{rStatus, M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e2a\u0e32\u0e02\u0e32\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48") + pickupDate + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b"), "", "", appStatus});
                        }
                    } else {
                        errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                        nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                    }

                } else if (appStatus.equals("R")) {

                    // The refusal is evaluated only when rf holds a record for this application;
                    // without one this branch adds nothing and the method returns an empty list.
                    // The refuse record's status field becomes getStatusR's bookRefuse argument,
                    // and rf stays positioned there for getStatusR to read cancelDate.
                    if (rf.equal(appliNo)) {
                        String status = rf.get("status");
                        System.out.println("status Refuse >> " + status);
                        nbStatus = getStatusR(appliNo, yymm, status, appStatus);
                    }
                } else if (appStatus.equals("N") | appStatus.equals("U")) {
                    // getStatusProcessList is called a second time for the print line, which
                    // repeats its job and ubook reads; only the first call's result is kept.
                    nbStatus = getStatusProcessList(appliNo, yymm);
                    System.out.println("elssssss >> " + getStatusProcessList(appliNo, yymm));

                } else if (appStatus.equals("W")) {
                    // Same as the P-path W case except that nextWorkDay uses mode H and starts
                    // from the policyDate possibly replaced from appln.
                    policyDate = DateInfo.nextWorkDay(policyDate, 7, "H"); //--n day to respond
                    errorCode = M.stou("\u0e2d\u0e19\u0e38\u0e21\u0e31\u0e15\u0e34\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c(\u0e21\u0e35\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e02\u0e32\u0e14)");
                    String errorDetail = M.stou("\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ") + formatDate(policyDate) + M.stou(" \u0e40\u0e1b\u0e47\u0e19\u0e15\u0e49\u0e19\u0e44\u0e1b \u0e17\u0e48\u0e32\u0e19\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e23\u0e31\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e44\u0e14\u0e49\u0e17\u0e35\u0e48\u0e2a\u0e32\u0e02\u0e32 **\u0e1e\u0e23\u0e49\u0e2d\u0e21\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21**");
                    nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                } else {
                    // Any status under H other than P, M, R, N, U and W gets this single row.
                    errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                    String errorDetail = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                    nbStatus.add(new String[]{errorCode, errorDetail, "", "", appStatus});
                }
            }
        }
        System.out.println("End checkStatusRegion ");

        return nbStatus;
    }

    /**
     * Looks up the insured by temporary policy number and returns the prefix abbreviation, first
     * name and last name. All three stay empty strings when no record matches, so callers can
     * index the array without checks.
     */
    public String[] searchNbInsure(String findPolicy) {
        Mrecord nbInsure = Masic.opens("nbinsured@cbranch");
        String status[] = {"", "", ""};

        if (nbInsure.equal(findPolicy)) {
            status[0] = Prename.getAbb(nbInsure.get("preName")); //---prefix.
            status[1] = nbInsure.get("firstName");
            status[2] = nbInsure.get("lastName");

        }
        nbInsure.close();
        return status;
    }

    /**
     * Returns the branchName of the region branch that belongs to the owner branch's region, not
     * the owner branch's own name. It returns an empty string when the branch is missing from
     * brafile or portbook, or when no entry in its region is flagged Y and also found in brafile.
     */
    String searchOwnerBr(String userNode) {

        Mrecord fileBra = Masic.opens("brafile@commontable");
        Mrecord fileBook = Masic.opens("portbook@cunderwrite");
        String status = "";

        if (fileBra.equal(userNode)) {
            if (fileBook.equal(userNode)) {
                // start(1) switches portbook before the region scan. regionCode is then read from
                // the record the lookup above found, equal repositions to the first entry of that
                // region, and the loop walks entries while regionCode stays the same; start(0) is
                // issued afterwards, mirroring this call.
                fileBook.start(1);

                String branch = fileBook.get("regionCode");
                boolean hasNext = fileBook.equal(fileBook.get("regionCode"));
                // look for the region branch of the same region
                while (hasNext && (branch.compareTo(fileBook.get("regionCode")) == 0)) {

                    // Only the first character of isRegionBranch is tested. The first Y entry
                    // whose branch also exists in brafile supplies the name and ends the loop;
                    // later Y entries are not considered.
                    if (fileBook.get("isRegionBranch").charAt(0) == 'Y') {
                        if (fileBra.equal(fileBook.get("branch"))) {
                            status = fileBra.get("branchName");
                            break;
                        }
                    }
                    hasNext = fileBook.next();
                }
                fileBook.start(0);
            }

        }

        fileBra.close();
        fileBook.close();
        return status;
    }

    /**
     * Returns {underwriter first name, phone text plus extension} for the application in the appln
     * file named by rConst. If the application's own underwriter is not in employee, the first
     * employee after sectionCode + "O" is used when its section equals the section derived from
     * the application's branch and agent; otherwise both strings stay empty.
     */
    String[] searchUserBr(String rConst, String appliNo) {

        String underWriter = "", branPhone = "";
        Mrecord employee = Masic.opens("employee@cunderwrite");
        // When M.itis(rConst, '0') is true, no appln file is opened and both strings stay empty.
        if (!M.itis(rConst, '0')) { // H no process.

            Mrecord appln = Masic.opens("appln" + rConst + "@cunderwrite");
            if (appln.equal(appliNo)) {
                if (employee.equal(appln.get("underwriter"))) {
                    underWriter = employee.get("firstName");
                    branPhone = M.stou("0-2000-0001 \u0e15\u0e48\u0e2d") + employee.get("extendedNo");
                } else {
                    // employee is switched with start(1) for the section search and back with
                    // start(0) afterwards. great positions past sectionCode + "O", and the section
                    // comparison rejects an entry that belongs to another section.
                    employee.start(1);
                    String sectionCode = MiscFnc.toSectionCode(Structure.underwriteBySalesB(appln.get("branch"), appln.get("agent")));
                    if (employee.great(sectionCode + "O") && (employee.get("section").compareTo(sectionCode) == 0)) {
                        underWriter = employee.get("firstName");
                        branPhone = M.stou("0-2000-0001 \u0e15\u0e48") + employee.get("extendedNo");
                    }
                    employee.start(0);
                }
            }
            appln.close();
        }
        employee.close();

        return new String[]{underWriter, branPhone};
    }

    // yyyymmdd -> dd/mm/yyyy
    String formatDate(String s) {
        // Expects at least six characters and normally eight. Characters from index 6 on become
        // the day part, 4-5 the month and 0-3 the year, so 12345678 becomes 78/56/1234. A shorter
        // string throws StringIndexOutOfBoundsException, and anything past eight characters ends
        // up in the day part.
        StringBuilder builder = new StringBuilder();
        builder.append(s.substring(6));
        builder.append("/");
        builder.append(s.substring(4, 6));
        builder.append("/");
        builder.append(s.substring(0, 4));
        return builder.toString();
    }

    /**
     * Produces one String[5] summarising an application from its job and ubook records: {status
     * text, fixed detail, book number, ubook year, "N"}. Only the last job record for appliNo
     * counts, because the loop overwrites its values on each pass.
     */
    String[] getStatusProcess(String appliNo, String rConst) {
        String sRemark = "", bookNo = "", sent = "", processNo = "", psReceiveDate = "";
        // Buddhist-era year of the ubook file
        String status = "25" + rConst.substring(0, 2);
        String detailStatus = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21 \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d \u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");

        // The job file is chosen by rConst, and the same rConst gives the ubook year: an rConst
        // starting with ab reads ubook25ab.
        job = Masic.opens("job" + rConst + "@cunderwrite");
        String errorCode = "";
        for (boolean hasNext = job.equalGreat(appliNo); hasNext && job.get("applicationNo").equals(appliNo); hasNext = job.next()) {
            processNo = job.get("processNo");
            sent = job.get("sendDate");
            psReceiveDate = job.get("psReceiveDate");
            sRemark = job.get("remark");
        }
        job.close();

        System.out.println(" job get remark = " + sRemark + " psReceiveDate = " + psReceiveDate + " processNo =" + processNo);
        // Only process numbers 10 and 11 read ubook. Any other value, including the empty string
        // left when no job record exists, gives the fixed text in the outer else.
        if (processNo.equals("10") || processNo.equals("11")) {
            // Four-digit year strings compare in numeric order, so a year below 2548 gets a fixed
            // text without any ubook file being opened.
            if (status.compareTo("2548") >= 0) {

                book1 = Masic.opens("ubook" + status + "@cunderwrite");
                book1.start(1);
                // Iterates every ubook row whose referenceNo equals appliNo. errorCode and bookNo
                // are overwritten on each pass, so the returned values come from the last such
                // row; with no rows errorCode stays empty and bookNo too.
                for (boolean hasNext1 = book1.equal(appliNo); hasNext1 && book1.get("referenceNo").equals(appliNo); hasNext1 = book1.next()) {

                    String bt = book1.get("bookType");
                    book1.get("receiveDate");
                    bookNo = book1.get("bookNo");
                    System.out.println("Method getStatusProcess >> referenceNo = " + appliNo + "  bookNo = " + bookNo);
                    // Until today is after DateInfo.nextWorkDay(sent, 1), the row gets the fixed
                    // text in the else branch. After that, book type 02 and other types each get a
                    // text followed by the formatted sent date. Each switches to its second text
                    // when psReceiveDate is after eight zeros and the job remark starts with this
                    // book number.
                    if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sent, 1)) > 0) {
                        if (bt.equals("02")) {
                            errorCode = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                            if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(bookNo) == 0)) {
                                errorCode = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                            }
                        } else {
                            errorCode = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                            if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(bookNo) == 0)) {
                                errorCode = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                            }
                        }

                    } else {
                        errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 ");
                    }
                }
                book1.close();
            } else {
                errorCode = M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14");
            }
        } else {
            errorCode = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
        }
        return new String[]{errorCode, detailStatus, bookNo, status, "N"};
    }

    void closeFile() {
        nb.close();
        rf.close();

    }

    /**
     * Runs the search for one fixed sales ID and prints each field of every record. The casts
     * follow execute's nesting: Result value, then searchCb's list, then a 15-element record whose
     * index 14 is the status row list.
     */
    public static void main(String[] args) {
        List d = new ArrayList();
        d.add("0000536059");
        Result re = new SearchNewCaseCaPh4().execute(d);
        if (re.status() == 0) {
            System.out.println("get >> " + re.value());
            ArrayList rootList = (ArrayList) re.value();
            System.out.println("all size = " + rootList.size());
            for (int j = 0; j < rootList.size(); j++) {
                ArrayList getArr = ((ArrayList) rootList.get(j));
                System.out.println("root size = " + getArr.size());
                for (int k = 0; k < getArr.size(); k++) {
                    ArrayList dataChild = (ArrayList) getArr.get(k);
                    System.out.println("child data > " + k + " tempPolicyNo  " + dataChild.get(0));
                    System.out.println("child data > " + k + " tempRpNo " + dataChild.get(1));
                    System.out.println("child data > " + k + " payDates " + dataChild.get(2));
                    System.out.println("child data > " + k + " saleId " + dataChild.get(3));

                    System.out.println("child data > " + k + " nbInsure1 " + dataChild.get(4));
                    System.out.println("child data > " + k + " nbInsure2 " + dataChild.get(5));
                    System.out.println("child data > " + k + " nbInsure3 " + dataChild.get(6));
                    System.out.println("child data > " + k + " planName  " + dataChild.get(7));

                    System.out.println("child data > " + k + " ownerBranch " + dataChild.get(8));
                    System.out.println("child data > " + k + " userBr1 " + dataChild.get(9));
                    System.out.println("child data > " + k + " userBr2 " + dataChild.get(10));
                    System.out.println("child data > " + k + " perId " + dataChild.get(11));

                    System.out.println("child data > " + k + " planCode " + dataChild.get(12));

                    System.out.println("child data > " + k + " approve " + dataChild.get(13));

                    // Every path of checkStatusRegion returns an ArrayList, so this cast holds.
                    // Each element is a String[5], and index 1, the detail text, is not printed.
                    ArrayList status = (ArrayList) dataChild.get(14);

                    for (int i = 0; i < status.size(); i++) {
                        String[] so = (String[]) status.get(i);
                        System.out.println("       detail of child data >>  " + i + " statusMsg" + "  >> " + so[0]);
                        System.out.println("       detail of child data >>  " + i + " bookNo" + "  >> " + so[2]);
                        System.out.println("       detail of child data >>  " + i + " yymm" + "  >> " + so[3]);
                        System.out.println("       detail of child data >>  " + i + " appStatus" + "  >> " + so[4]);
                    }
                }
            }
        }
    }

    /**
     * Builds the status rows for a refused application under approve H. bookRefuse is the refuse
     * record's status (A, B, C, Z or other) and selects a fallback row; the job file then decides
     * whether that row is returned alone or rows are built from ubook. rf must be positioned on
     * this application's refuse record, because cancelDate is read from it repeatedly.
     */
    List getStatusR(String appliNo, String rConst, String bookRefuse, String appStatus) {

        String nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21 \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d \u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
        // Each bookRefuse branch below replaces this array, so its empty initial value is never
        // returned.
        String nullResult[] = {"", "", "", "", ""};
        String status;
        boolean isReplyBook = false; // refuse result already final, book number is hidden
        // set becomes 1 exactly when the comparison repeated in each bookRefuse branch below is
        // true, so those branches and the process-number checks later agree on whether the cancel
        // date has passed.
        int set;
        // 1 when the refuse cancel date is already past
        if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")) > 0) {
            set = 1;
        } else {
            set = 0;
        }

        List refuseList = new ArrayList();
        // noReview stays true unless some job record for the application, at any position, has
        // process 68, 69, 70 or 71.
        boolean noReview = true;
        // Buddhist-era year of the ubook file
        String bookYear = "25" + rConst.substring(0, 2);
        System.out.println(" 624 > yymm " + bookYear);
        // yymmBook stays empty; it fills index 2 of the rows that carry no book number.
        String yymmBook = "";
        String sent = "";
        String processNo = "";
        String psReceiveDate = "";
        String sRemark = "";

        // For A, B, C and Z, a passed cancel date gives a code-specific status text and sets
        // isReplyBook so later book numbers are blanked. A date not yet passed gives the shared
        // fallback text. nullResult is the row returned when no review process exists.
        if (bookRefuse.equals("A")) {
            System.out.println("test date criteria > " + M.ctoi(currentDate) + "   " + M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")));

            if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")) > 0) {
                status = M.stou("\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 (\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e)");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                isReplyBook = true;
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            } else {
                status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            }
            System.out.println(">>>>>>>>>>>>>" + status);
        } else if (bookRefuse.equals("B")) {
            if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")) > 0) {
                status = M.stou("\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 (\u0e17\u0e31\u0e48\u0e27\u0e44\u0e1b)");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                isReplyBook = true;
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            } else {
                status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            }
        } else if (bookRefuse.equals("C")) {
            if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")) > 0) {
                status = M.stou("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                isReplyBook = true;
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            } else {
                status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            }
        } else if (bookRefuse.equals("Z")) {
            if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(rf.get("cancelDate"), 1, "H")) > 0) {
                status = M.stou("\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                isReplyBook = true;
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            } else {
                status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
                nullResult = new String[]{status, nullResult1, "", "", appStatus};
            }
        } else {
            // Any bookRefuse outside A, B, C and Z leaves isReplyBook false, so book numbers stay
            // visible unless a process 70 or 71 row turns it on later.
            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
            nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");
            nullResult = new String[]{status, nullResult1, "", "", appStatus};
        }

        job = Masic.opens("job" + rConst + "@cunderwrite");
        boolean hasNext = job.equalGreat(appliNo);
        // Besides keeping the last record's processNo, sendDate, psReceiveDate and remark, this
        // loop records whether any record had a 68-71 process.
        while (hasNext && job.get("applicationNo").equals(appliNo)) {
            processNo = job.get("processNo");
            sent = job.get("sendDate");
            psReceiveDate = job.get("psReceiveDate");
            sRemark = job.get("remark");
            System.out.println("check process >> " + processNo + " " + appliNo + " " + sRemark);
            if (processNo.equals("68") || processNo.equals("69") || processNo.equals("70") || processNo.equals("71")) {
                noReview = false;
            }
            hasNext = job.next();
        }
        job.close();

        // Without a review process the fallback row is the whole answer: job records 10 then 11,
        // with no 68-71, still return only this row.
        if (noReview) {
            System.out.println("SHOW ALL " + Arrays.toString(nullResult));
            refuseList.add(nullResult);
            return refuseList;
        }

        // The branches below look at the last process number, although noReview looked at all of
        // them. For example, records 69 then 10 pass the review check and then take the 10/11
        // ubook path near the end of this method.
        if (!processNo.equals("10") && !processNo.equals("11")) {
            // A last process outside 10, 11, 68-71 and 15 gives one row with an empty book number
            // and code R.
            if (!processNo.equals("68") && !processNo.equals("69") && !processNo.equals("70") && !processNo.equals("71") && !processNo.equals("15")) {
                String[] node = new String[5];
                node[0] = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                node[1] = nullResult1;
                node[2] = yymmBook;
                node[3] = bookYear;
                node[4] = "R";
                refuseList.add(node);
            } else if (bookYear.compareTo("2548") >= 0) {

                // One row per ubook entry whose referenceNo equals appliNo; with no entries the
                // returned list is empty.
                book1 = Masic.opens("ubook" + bookYear + "@cunderwrite");
                book1.start(1);
                for (boolean hasNext1 = book1.equal(appliNo); hasNext1 && book1.get("referenceNo").equals(appliNo); hasNext1 = book1.next()) {

                    String[] node = new String[5];
                    book1.get("bookType");
                    book1.get("receiveDate");
                    String bookNo = book1.get("bookNo");
                    node[2] = bookNo;
                    System.out.println("tong 5555" + appliNo);
                    System.out.println("Method getStatusR review  processNo 68 69 70 71 >> referenceNo = " + appliNo + "  bookNo = " + bookNo + " yymm = " + bookYear + " processNo >> " + processNo + " detailMsg = " + nullResult1);
                    System.out.println("show processs no >> " + UNW.processDesc(processNo));

                    // The text depends on the last process number and set. With set 1, 68 and 15
                    // give one shared text, 70 and 71 give their own and turn isReplyBook on, and
                    // 69 does so only for bookRefuse B. With set 1 and another bookRefuse, 69
                    // keeps the status chosen by the bookRefuse branch. With set 0 all give the
                    // shared fallback text.
                    if (processNo.equals("68")) {
                        if (set == 1) {
                            status = M.stou("\u0e17\u0e1a\u0e17\u0e27\u0e19\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        } else {
                            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        }
                    } else if (processNo.equals("69")) {
                        if (set == 1) {
                            if (bookRefuse.equals("B")) {
                                isReplyBook = true;
                                status = M.stou("\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 (\u0e17\u0e31\u0e48\u0e27\u0e44\u0e1b)");
                            }
                        } else {
                            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        }
                    } else if (processNo.equals("70")) {
                        if (set == 1) {
                            isReplyBook = true;
                            status = M.stou("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        } else {
                            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        }
                    } else if (processNo.equals("71")) {
                        if (set == 1) {
                            isReplyBook = true;
                            status = M.stou("\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        } else {
                            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        }
                    } else if (processNo.equals("15")) {
                        if (set == 1) {
                            status = M.stou("\u0e17\u0e1a\u0e17\u0e27\u0e19\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        } else {
                            status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                        }
                    } else {
                        status = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
                    }
                    node[0] = status;
                    node[1] = nullResult1;
                    // isReplyBook is never reset inside the loop, so once it is on it blanks the
                    // book number of this row and every later one.
                    if (isReplyBook) {
                        node[2] = "";
                    }
                    node[3] = bookYear;
                    node[4] = "R";
                    refuseList.add(node);
                }
                book1.close();
            } else {
                String[] node = new String[5];
                node[0] = M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14");
                node[1] = nullResult1;
                node[2] = yymmBook;
                node[3] = bookYear;
                node[4] = "R";
                refuseList.add(node);
            }
        } else if (bookYear.compareTo("2548") >= 0) {

            // With last process 10 or 11, rows follow the same book-type and psReceiveDate/remark
            // rules as getStatusProcessList but carry code R. The refusal detail text goes in
            // index 1, and books are blanked when the bookRefuse branch set isReplyBook.
            book1 = Masic.opens("ubook" + bookYear + "@cunderwrite");
            book1.start(1);
            for (boolean hasNext1 = book1.equal(appliNo); hasNext1 && book1.get("referenceNo").equals(appliNo); hasNext1 = book1.next()) {

                String[] node = new String[5];
                String bt = book1.get("bookType");
                book1.get("receiveDate");
                String bookNo = book1.get("bookNo");
                node[2] = bookNo;

                System.out.println("Method getStatusR processNo 10 11 >> referenceNo = " + appliNo + "  bookNo = " + bookNo + " yymm = " + bookYear + " processNo >> " + processNo + " detailMsg = " + nullResult1);

                String bookStatus;
                if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sent, 1)) > 0) {

                    if (bt.equals("02")) {
                        bookStatus = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                        if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(bookNo) == 0)) {
                            bookStatus = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                        }

                    } else {
                        bookStatus = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                        if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(bookNo) == 0)) {
                            bookStatus = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                        }
                    }
                } else {
                    bookStatus = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 ");
                }
                node[0] = bookStatus;
                node[1] = nullResult1;
                // On this path isReplyBook can only have been set by the bookRefuse branches,
                // because the process-number texts above apply only to 68-71 and 15.
                if (isReplyBook) {
                    node[2] = "";
                }
                node[3] = bookYear;
                node[4] = "R";
                refuseList.add(node);
                System.out.println("ubook data processNo 10 11 >> referenceNo = " + appliNo + "  bookNo = " + bookNo + " yymm = " + bookYear + " statusMsg >> " + bookStatus + " detailMsg = " + nullResult1);
            }
            book1.close();
        } else {
            // A year below 2548 gives one fixed row without reading ubook.
            String[] node = new String[5];
            node[0] = M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14");
            node[1] = nullResult1;
            node[2] = yymmBook;
            node[3] = bookYear;
            node[4] = "R";
            refuseList.add(node);
        }

        return refuseList;
    }

    /**
     * Returns status rows for an N or U application. There is one row per ubook entry when its
     * last job process is 10 or 11 and the year reaches 2548, and otherwise a single row. Codes
     * differ by path: N for another process or an early year, R for each ubook row, and U when a
     * 10/11 process has no ubook entry.
     */
    List getStatusProcessList(String appliNo, String rConst) {
        String yymmBook = "", sRemark = "", bookNo = "", sent = "", processNo = "", psReceiveDate = "";
        // Buddhist-era year of the ubook file
        String status = "25" + rConst.substring(0, 2);

        String nullResult1 = M.stou("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21 \u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d \u0e28\u0e39\u0e19\u0e22\u0e4c\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 0-2000-0000");

        // nullResult doubles as a found-anything marker: it stays null unless the ubook loop runs
        // at least once, and the check after the loop relies on that.
        String[] nullResult = null;
        job = Masic.opens("job" + rConst + "@cunderwrite");

        List detailList = new ArrayList();
        // Only the last job record's values survive the loop. With no job record processNo stays
        // empty, and the first branch below applies.
        for (boolean hasNext = job.equalGreat(appliNo); hasNext && job.get("applicationNo").equals(appliNo); hasNext = job.next()) {
            processNo = job.get("processNo");
            sent = job.get("sendDate");
            psReceiveDate = job.get("psReceiveDate");
            sRemark = job.get("remark");
        }
        job.close();
        System.out.println(" job get remark = " + sRemark + " psReceiveDate = " + psReceiveDate + " processNo =" + processNo);
        // bookNo is still empty at this point, so this row carries no book number.
        if (!processNo.equals("10") && !processNo.equals("11")) {
            String[] node = new String[5];
            node[0] = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19");
            node[1] = nullResult1;
            node[2] = bookNo;
            node[3] = status;
            node[4] = "N";
            System.out.println("jobList >> " + node);
            detailList.add(node);
            System.out.println("jobList >> " + detailList);
        } else if (status.compareTo("2548") >= 0) {

            book1 = Masic.opens("ubook" + status + "@cunderwrite");
            book1.start(1);
            for (boolean hasNext1 = book1.equal(appliNo); hasNext1 && book1.get("referenceNo").equals(appliNo); hasNext1 = book1.next()) {
                nullResult = new String[5];
                String bt = book1.get("bookType");
                book1.get("receiveDate");
                String rowBookNo = book1.get("bookNo");
                nullResult[2] = rowBookNo;

                System.out.println("Method getStatusProcess >> referenceNo = " + appliNo + "  bookNo = " + rowBookNo);

                String bookStatus;
                // Until today is after DateInfo.nextWorkDay(sent, 1) the row gets the fixed text
                // in the else branch. After that, book type 02 and other types get different texts
                // followed by the formatted sent date, and each switches to its second text when
                // psReceiveDate is after eight zeros and the remark starts with this row's book
                // number.
                if (M.ctoi(currentDate) - M.ctoi(DateInfo.nextWorkDay(sent, 1)) > 0) {
                    if (bt.equals("02")) {
                        bookStatus = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                        if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(rowBookNo) == 0)) {
                            bookStatus = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e02\u0e49\u0e2d\u0e40\u0e2a\u0e19\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                        }

                    } else {
                        bookStatus = M.stou("\u0e41\u0e08\u0e49\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48") + formatDate(sent);
                        if ((psReceiveDate.compareTo("00000000") > 0) && (sRemark.indexOf(rowBookNo) == 0)) {
                            bookStatus = M.stou("\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e40\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e01\u0e32\u0e23\u0e15\u0e2d\u0e1a\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27 (\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19)");
                        }
                    }
                } else {
                    bookStatus = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 ");
                }
                // Each ubook row gets a new array, so the rows in detailList share no state;
                // nullResult keeps pointing at the last one.
                nullResult[0] = bookStatus;
                nullResult[1] = nullResult1;
                nullResult[2] = rowBookNo;
                nullResult[3] = status;
                nullResult[4] = "R";
                detailList.add(nullResult);
                System.out.println("ubook data processNo 10 11 >> referenceNo = " + appliNo + "  bookNo = " + rowBookNo + " yymm = " + status + " statusMsg >> " + bookStatus + " detailMsg = " + nullResult1);
            }
            book1.close();
            // no ubook row found for the application
            if (nullResult == null) {
                // Code U marks a 10/11 process with no matching ubook entry.
                String[] node = new String[5];
                node[0] = M.stou("\u0e2d\u0e22\u0e39\u0e48\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e23\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 ");
                node[1] = nullResult1;
                node[2] = "";
                node[3] = status;
                node[4] = "U";
                detailList.add(node);
            }
        } else {
            // A year below 2548 gives one row with code N and no book number, without reading
            // ubook.
            String[] node = new String[5];
            node[0] = M.stou("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1d\u0e48\u0e32\u0e22\u0e02\u0e32\u0e22\u0e02\u0e2d\u0e07\u0e17\u0e48\u0e32\u0e19\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e02\u0e2d\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14");
            node[1] = nullResult1;
            node[2] = bookNo;
            node[3] = status;
            node[4] = "N";
            detailList.add(node);
        }

        return detailList;
    }
}
