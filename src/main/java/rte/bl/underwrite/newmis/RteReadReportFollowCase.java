/*
 * Builds follow-up lists of new-business cases that were submitted but still have an all-zero
 * policy number. result takes a date string and runs searchDsub, which walks each open branch's
 * submission records backward from five days before that date. It keeps a case only if it is not
 * refused and its first pending-process record passes checkProcess, and it returns the collected
 * rows. searchData is a separate report: it walks case-movement records at or before the date and
 * writes one colon-separated line per qualifying case to one file and each underwriting job step
 * to another. The Mrecord fields are shared by both methods, and each method reopens the tables it
 * reads before using them.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

public class RteReadReportFollowCase extends Mrte{

    /**
     * Accepts only a String, because result casts its parameter straight to String and passes it
     * on as a yyyymmdd date.
     */
    public boolean paramOK(Object obj) {
        return obj instanceof String;
    }

    /**
     * Rows that searchDsub appends to and returns. The field is never cleared, so repeated calls
     * on one instance keep adding to the same Vector.
     */
    Vector resultRows = new Vector();
    Vector vReturn = new Vector();
    /**
     * Holds the last date passed to result; searchDsub and searchData each declare a local sDate
     * that hides this field.
     */
    String sDate = "00000000";

    Mrecord nbapp;
    Mrecord nbinsured;
    Mrecord cases;
    Mrecord nbins;
    Mrecord dsub;
    Mrecord dsubmitByPolicy;
    Mrecord brafile;
    Mrecord book;
    Mrecord job;
    Mrecord refuse;
    Mrecord ncd;
    Mrecord ncb;
    Mrecord appln;
    Mrecord rfa;
    Mrecord rfb;
    Mrecord pend;

    /**
     * Stores the date parameter, delegates the whole search to searchDsub and returns its Vector
     * of String[] rows.
     */
    public Object result(Object obj) throws Exception {
		sDate	=	(String)obj;
        vReturn = searchDsub(sDate);
        System.out.println ("size : " + vReturn.size());
        return vReturn;
    }

    /**
     * Finds unissued cases per branch. For each open branch it reads submission rows newest first,
     * drops duplicates, ADC submissions, refused and WAP applications. It keeps cases whose
     * pending record passes the location and process checks, adding String[]{branch, tempPolicyNo,
     * preName, firstName, lastName, payDate, trDate, type}. Any exception is printed and rethrown.
     */
    public Vector searchDsub(String yyyymmdd) throws Exception{
        try{
            brafile     = Masic.opens("brafile@commontable");
            dsub        = Masic.opens("dsubmit@cbranch");
            // Index 3 is the one walked per branch by forBranch plus date; the second handle on
            // the same table uses index 1 so that payDate can be looked up by tempPolicyNo without
            // moving this cursor.
            dsub.start(3);
            dsubmitByPolicy        = Masic.opens("dsubmit@cbranch");
            dsubmitByPolicy.start(1);
            nbapp       = Masic.opens("nbapplication@cbranch");
            nbinsured   = Masic.opens("nbinsured@cbranch");
            refuse      = Masic.opens("refuse@cunderwrite");
            refuse.start(1);
            pend        = Masic.opens("pendingapp@cunderwrite");
            cases       = Masic.opens("casemovement@cumis");
            ncd         = Masic.opens("newcasebookdetail@cbranch");
            ncd.start(1);
            ncb         = Masic.opens("newcasebook@cbranch");
            ncb.start(1);
            rfa         = Masic.opens("region_forwardapp@cunderwrite");
            rfa.start(1);
            rfb         = Masic.opens("region_forwardbook@cunderwrite");

            // Only the header line is written to this follow file; the rows go to resultRows
            // instead.
            FileOutputStream FTRstream = new FileOutputStream("follow" + yyyymmdd + ".txt");
            String TRHeader = "branch:tempPolicyNo:payDate";
            FTRstream.write(M.utos(TRHeader));
            FTRstream.write('\r');
            FTRstream.write('\n');

            // The per-branch scan starts five days before the given date, and sMonth marks one
            // month back, where it stops.
            String sDate = DateInfo.nextDay(yyyymmdd,-5);
            String sMonth = DateInfo.nextMonth(yyyymmdd, -1);
            String compTempPolicyNo = "";
            for (boolean first = brafile.first();
                first;
                first = brafile.next()){

                System.out.println("BRANCH > > >" + brafile.get("branch"));

                // Branches whose opened flag starts with 'N' are skipped entirely.
                if (brafile.get("opened").charAt(0) == 'N')
                    continue;

                // equalLess positions at the last key not above branch plus start date, and
                // previous walks older rows; the loop ends at the start of the table or when
                // forBranch no longer matches the branch.
                for (boolean dsub1 = dsub.equalLess(brafile.get("branch") + sDate);
                    dsub1 && brafile.get("branch").compareTo(dsub.get("forBranch")) == 0;
                    dsub1 = dsub.previous()){

                        System.out.println("TR R R R R " + dsub.get("tempPolicyNo") + " : " + " " + dsub.get("payDate"));
                        // compTempPolicyNo remembers the previous row's tempPolicyNo, so
                        // consecutive duplicates are read once; it is not reset between branches.
                        if (compTempPolicyNo.equals(dsub.get("tempPolicyNo")))
                            continue;
                            compTempPolicyNo = dsub.get("tempPolicyNo");
                        if (Branch.isADC(dsub.get("submitBranch"))){
                            continue;
                        }

                        // Rows come newest first, so the first payDate older than sMonth ends this
                        // branch's scan rather than just skipping the row.
                        if (M.cmps(dsub.get("payDate"), sMonth) < 0)
                            break;

                        String appNo = "";
                        String lider = "";
                        String tempPolicyNo = dsub.get("tempPolicyNo");
                        String payDate = "";
                        String branch = dsub.get("forBranch");
                        String branchName = "";
                        String branchCode = "";
                        String invalidReason = "";
                        String compPendPolicyNo = "";

                        String preName = "";
                        String firstName = "";
                        String lastName = "";

                        if (nbapp.equal(tempPolicyNo)) {
                            appNo = nbapp.get("applicationNo");
                            String rPlet = nbapp.get("yymm");
                            String loc = nbapp.get("approveLocation");
                            // Only cases whose nbapplication policyNo is still all zeros, meaning
                            // not yet issued, are considered further.
                            if (M.itis (nbapp.get("policyNo"),'0')) {

                                System.out.println("TR R R R R 1111111111" + dsub.get("tempPolicyNo") + " : " + " " + dsub.get("payDate"));

                                // Skips applications present in the refuse table and those whose
                                // number starts with "WAP".
                                if((refuse.equal(appNo)) || (appNo.startsWith("WAP"))) continue;

                                if(nbinsured.equal(tempPolicyNo)){
                                    preName = nbinsured.get("preName");
                                    firstName = nbinsured.get("firstName");
                                    lastName = nbinsured.get("lastName");
                                }

                                String tDate = "";
                                if(cases.equal(tempPolicyNo)){
                                    tDate = cases.get("trDate");
                                }

                                String type = "";
                                // Type "B" marks a case whose applicationNo is all zeros, and "R"
                                // marks one that already has an application number.
                                if (M.itis(nbapp.get("applicationNo"),'0'))
                                    type = "B";
                                else
                                    type = "R";

                            // payDate stays empty when no dsubmit row matches this tempPolicyNo
                            // through the index-1 handle.
                            if (dsubmitByPolicy.equal(tempPolicyNo)){
                                payDate = dsubmitByPolicy.get("payDate");
                            }

                            // rPlet becomes yymm from its third character on, to be compared with
                            // the first two characters of appNo. For example, yymm "XX07" gives
                            // "07", which equals loc for an appNo starting "07".
                            rPlet = rPlet.substring(2);
                            loc = appNo.substring(0,2);
                            // The pending check runs when appNo is all zeros, or when none of
                            // three cases holds: location 'H' with matching rPlet and loc,
                            // location 'H' with an appNo starting "IND", or location 'P' with
                            // matching rPlet and loc.
                            if (M.itis(appNo,'0') ||
                                (((nbapp.get("approveLocation").charAt(0) != 'H') || (rPlet.compareTo(loc) != 0)) &&
                                ((nbapp.get("approveLocation").charAt(0) != 'H') || (!appNo.startsWith("IND"))) &&
                                ((nbapp.get("approveLocation").charAt(0) != 'P') || (rPlet.compareTo(loc) != 0)))){

                                for (boolean newPend = pend.equalGreat(tempPolicyNo);
                                    newPend && (pend.get("tempPolicyNo")).compareTo(tempPolicyNo) == 0;
                                    newPend = pend.next()) {

                                        // After the first pending row compPendPolicyNo equals
                                        // tempPolicyNo, and every later row in this loop has that
                                        // same tempPolicyNo, so only the first pending row of each
                                        // case is examined.
                                        if(compPendPolicyNo.equals(pend.get("tempPolicyNo"))) continue;
                                        compPendPolicyNo = pend.get("tempPolicyNo");

                                        // checkProcess scans all pending rows of the case, while
                                        // the condition below looks only at the first row's
                                        // processNo.
                                        boolean value = checkProcess(tempPolicyNo);
                                        System.out.println("BOOLEAN === " + value);

                                        // A row is kept when checkProcess allows it and the first
                                        // pending process is neither B05 nor R03.
                                        if (value == true && (pend.get("processNo").compareTo("B05") != 0) && (pend.get("processNo").compareTo("R03") != 0)){
                                            System.out.println("-------- NOT B05 R03 --------");
                                            System.out.println ("DATA = " + branch + " " + tempPolicyNo + " " + branchCode+ " " + type);

                                            // payDate and tDate are empty strings here when no
                                            // matching dsubmit or casemovement record was found.
                                            resultRows.addElement(new String[]{branch, tempPolicyNo, preName, firstName, lastName, payDate, tDate, type});
                                        }
                                }//end newPend
                            }//end loc
                        }//end nbapp.get
                    }
                }
            }
        }
        catch(Exception e){
            System.out.println("ERROR ::: " + e.getMessage());
            throw e;
        }
        return resultRows;
    }

    /**
     * Decides from all pendingapp rows of one tempPolicyNo whether the case still needs following.
     * It returns false only when at least one row is R03 or B05 and there is more than one row.
     * For example, A01 then B05 gives false, a lone B05 gives true, and no rows gives count 0 and
     * true.
     */
    public boolean checkProcess(String tempPolicyNo){
        System.out.println(" ----- checkProcess -----" + tempPolicyNo);

        int result = 0;
        boolean check = false;

        // Scans with a handle of its own rather than the pend field, which searchDsub is iterating
        // over at the time of the call.
        Mrecord p = Masic.opens("pendingapp@cunderwrite");
        int count = 0;
        // equalGreat positions at the first key not below tempPolicyNo, and the loop reads rows
        // only while their tempPolicyNo equals it exactly.
        for(boolean newp = p.equalGreat (tempPolicyNo);
            newp && tempPolicyNo.compareTo (p.get("tempPolicyNo")) == 0;
            newp = p.next()) {
                System.out.println("----- " + tempPolicyNo + " >>>" + p.get("processNo"));
                if ((p.get("processNo").compareTo("R03") == 0) || (p.get("processNo").compareTo("B05") == 0)){
                    check = true;
                }
                count += 1;
        }
        System.out.println("..............." + check + " : " + count);

        if((check == true) && (count > 1)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Writes the TR report for the given date into createTR and trans files in the working
     * directory. Because the method declares no checked exceptions, any failure is printed and
     * rethrown wrapped in a RuntimeException.
     */
    public void searchData(String yyyymmdd){
        try{
            System.out.println("----- searchDataTR -----" + yyyymmdd);

            FileOutputStream FTRstream = new FileOutputStream("createTR" + yyyymmdd + ".txt");
            String TRHeader = "tempPolicyNo:applicationNo:status:name:rpNo:TRDate:appSignDate:chequeDate:payDate:branchCode:branchName:bookNo:receiveDate:sendDate:phoneNo:underwriter";

            // Job history lines are written here, one per job row of each application. Its header
            // string is built, but only the createTR header is written.
            FileOutputStream Trans = new FileOutputStream("trans" + yyyymmdd + ".txt");
            String TransHeader = "appNo:processNo:sendDate:psReceiveDate";

            FTRstream.write(M.utos(TRHeader));
            FTRstream.write('\r');
            FTRstream.write('\n');

            nbapp       = Masic.opens("nbapplication@cbranch");
            cases       = Masic.opens("casemovement@cumis");
            // casemovement index 2 is walked backward from the given date, and dsub is opened on
            // index 1 so payDate is looked up by tempPolicyNo.
            cases.start(2);
            nbinsured   = Masic.opens("nbinsured@cbranch");
            dsub        = Masic.opens("dsubmit@cbranch");
            dsub.start(1);
            brafile     = Masic.opens("brafile@commontable");
            refuse      = Masic.opens("refuse@cunderwrite");
            refuse.start(1);
            ncd         = Masic.opens("newcasebookdetail@cbranch");
            ncd.start(1);
            ncb         = Masic.opens("newcasebook@cbranch");
            ncb.start(1);
            rfa         = Masic.opens("region_forwardapp@cunderwrite");
            rfa.start(1);
            rfb         = Masic.opens("region_forwardbook@cunderwrite");

            // There is no stop condition besides the start of the index, so every case-movement
            // record at or before yyyymmdd is visited and filtered below.
            for (boolean newcases = cases.equalLess(yyyymmdd);
                newcases;
                newcases = cases.previous()){

                String appNo = "";
                String name = "";
                String rpNo = "";
                // The date and underwriter defaults of eight zeros are what end up in the output
                // when no matching record supplies a value.
                String caseStatus = "000000000";
                String status = "";
                String tDate = "";
                String appSignDate = "";
                String chequeDate = "";
                String payDate = "00000000";
                String branchCode = "";
                String branchName = "";
                String sendDate = "00000000";
                String receiveDate = "00000000";
                String underwriter = "00000000";
                String lider = "";
                String tempPolicyNo = "";
                String compTempRpNo = "";
                String bookNo = "";
                String phoneNo = "";

                String sDate = DateInfo.nextDay(yyyymmdd,-5);
                tempPolicyNo = cases.get("tempPolicyNo");
                rpNo = cases.get("tempRpNo");
                System.out.println("yyyymmdd " + yyyymmdd + " " + cases.get("tempPolicyNo") + " " + sDate);

                    // Only cases whose trDate is more than five days before the given date and
                    // that exist in nbapplication are reported.
                    if ((M.cmps(cases.get("trDate"), sDate) < 0) && (nbapp.equal(tempPolicyNo))){

                        if (M.itis (nbapp.get("policyNo"),'0')) {

                            System.out.println("CASES === " + tempPolicyNo + " " +
                                                cases.get("trDate") + " " + sDate + " " + caseStatus);

                            appNo = nbapp.get("applicationNo");
                            branchCode = nbapp.get("caseOwnerBranch");
                            String rPlet = nbapp.get("yymm");
                            String PC = nbapp.get("planCode");

                            // Refused applications and industrial or PA plans are dropped, and
                            // this continue moves on to the next case-movement record.
                            if(refuse.equal(appNo) || PlanType.isIndustrialPlan(PC) || PlanType.isPAPlan(PC)) continue;

                            if(nbinsured.equal(tempPolicyNo))
                                name = Prename.getFull(nbinsured.get("preName")) + " " + nbinsured.get("firstName") + " " + nbinsured.get("lastName");

                            if (dsub.equal(tempPolicyNo))
                                payDate = dsub.get("payDate");

                            if (brafile.equal(branchCode)){
                                branchName = brafile.get("branchName");
                                phoneNo = brafile.get("phoneNo");
                            }

                            // Book dates come from the new-case book when a detail row exists;
                            // otherwise the regional forward tables are tried, and these supply
                            // only sendDate.
                            if (ncd.equal(tempPolicyNo)){
                                System.out.println("----------- NEWCASE ----------");
                                String bookRefer = ncd.get("bookReference");

                                if(ncb.equal(bookRefer)){
                                    // Book records sit in a table per year, named from the
                                    // newcasebook yyyy field.
                                    book = Masic.opens("book" + ncb.get("yyyy") + "@cbranch");
                                    bookNo = ncb.get("bookNo");

                                    // The book key is fromSection padded to four characters by
                                    // fillString, then the trimmed bookType, a space and the
                                    // trimmed bookNo.
                                    String keyBook = TextUtility.fillString(ncb.get("fromSection"),4,false) +
                                        ncb.get("bookType").trim() + " " + ncb.get("bookNo").trim();
                                    System.out.println("KEY ::: " + TextUtility.fillString(ncb.get("fromSection"),4,false) +
                                        ncb.get("bookType").trim() + " " + ncb.get("bookNo").trim());

                                    if(book.equal(keyBook)){
                                        System.out.println(" ----- BOOK -----");
                                        receiveDate = book.get("receiveDate");
                                        sendDate = book.get("sendDate");
                                    }
                                }
                            }else{
                                if (rfa.equal(branchCode + tempPolicyNo)){
                                    System.out.println("----------- REGION ----------");
                                    // The regional book key is regionCode, yyyy and bookNo joined
                                    // with no separator.
                                    String regionBook = rfa.get("regionCode") + rfa.get("yyyy") + rfa.get("bookNo");
                                    bookNo = rfa.get("bookNo");
                                    receiveDate = "00000000";
                                    if (rfb.equal(regionBook)){
                                        sendDate = rfb.get("sendDate");
                                    }
                                }
                            }

                            System.out.println("------------- > " + tempPolicyNo + ":" + rPlet + " : " + appNo);
                            // An all-zero yymm or application number means there is no per-month
                            // appln table to read, so status stays empty and underwriter stays
                            // eight zeros.
                            if (M.itis(rPlet,'0') || M.itis(appNo,'0')){
                                System.out.println("2222 -=-=-=-=-=-=-=-=-=-=-=-=-=- > " + tempPolicyNo + ":" + rPlet + " : " + appNo);
                                underwriter = "00000000";
                            }else{
                                System.out.println("1111 =-=-=-=-=-=-=-=-=-=-=-=-=- > " + tempPolicyNo + ":" + rPlet + " : " + appNo);
                                // Here rPlet is the full yymm, unlike in searchDsub, and it picks
                                // the monthly appln table.
                                appln = Masic.opens("appln" + rPlet + "@cunderwrite");
                                if (appln.equal(appNo)){
                                    status = appln.get("status");
                                    underwriter = appln.get("underwriter");
                                }
                            }

                            System.out.println("1 +++" + tempPolicyNo);
                            System.out.println("2 +++" + appNo);
                            System.out.println("3 +++" + status);
                            System.out.println("4 +++" + name);
                            System.out.println("5 +++" + rpNo);
                            System.out.println("6 +++" + DateInfo.formatDate(1, cases.get("trDate")));
                            System.out.println("7 +++" + DateInfo.formatDate(1, cases.get("appsignDate")));
                            System.out.println("8 +++" + DateInfo.formatDate(1, cases.get("chequeDate")));
                            System.out.println("9 +++" + DateInfo.formatDate(1, payDate));
                            System.out.println("10 +++" + branchCode);
                            System.out.println("11 +++" + branchName);
                            System.out.println("12 +++" + bookNo);
                            System.out.println("13 +++" + DateInfo.formatDate(1, receiveDate));
                            System.out.println("14 +++" + DateInfo.formatDate(1, sendDate));
                            System.out.println("15 +++" + phoneNo);
                            System.out.println("16 +++" + underwriter);

                            // Field order matches the header string above, and every date passes
                            // through DateInfo.formatDate with style 1.
                            FTRstream.write(M.utos(tempPolicyNo + ":" +
                                                   appNo + ":" +
                                                   status + ":" +
                                                   name + ":" +
                                                   rpNo + ":" +
                                                   DateInfo.formatDate(1, cases.get("trDate")) + ":" +
                                                   DateInfo.formatDate(1, cases.get("appsignDate")) + ":" +
                                                   DateInfo.formatDate(1, cases.get("chequeDate")) + ":" +
                                                   DateInfo.formatDate(1, payDate) + ":" +
                                                   branchCode + ":" +
                                                   branchName + ":" +
                                                   bookNo + ":" +
                                                   DateInfo.formatDate(1, receiveDate) + ":" +
                                                   DateInfo.formatDate(1, sendDate) + ":" +
                                                   phoneNo + ":" +
                                                   underwriter));
                            FTRstream.write('\r');
                            FTRstream.write('\n');

                                System.out.println("------ appNo ------ " +appNo + " " + rPlet);
                                // Job history is read only when a monthly table can be named,
                                // under the same condition as the underwriter lookup.
                                if (!(M.itis(rPlet,'0') || M.itis(appNo,'0'))){
                                job  = CFile.opens("job" + rPlet + "@cunderwrite");
                                // great positions just after appNo, and rows are read while
                                // applicationNo still equals appNo; each row becomes one trans
                                // line with its process description and dates.
                                for (boolean newjob = job.great(appNo);
                                    newjob && job.get("applicationNo").equals(appNo);
                                    newjob = job.next()){

                                        System.out.println("TEST JOB === " + appNo + " " + UNW.processDesc(job.get("processNo")));

                                        Trans.write(M.utos(appNo + ":" +
                                                           UNW.processDesc(job.get("processNo")) + ":" +
                                                           DateInfo.formatDate(1,job.get("sendDate")) + ":" +
                                                           DateInfo.formatDate(1,job.get("psReceiveDate"))));
                                        Trans.write('\r');
                                        Trans.write('\n');
                                }
                                }
                        }
                    }
                }
        }catch(Exception e){
            System.out.println("ERROR : " + e.getMessage());
            // Wrapping keeps the original exception as the cause for callers of this method.
            throw new RuntimeException(e);
        }
    }

}
