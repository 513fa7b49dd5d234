/*
 * Builds the list of pre-underwriting jobs an employee has in hand, and can also recompute and
 * store job statuses for the whole preunderwrite file. result unpacks the request array and calls
 * searchProcessNew, which picks a source list from the employee's section and agent code and then
 * calls refreshDataNew. refreshDataNew filters that list, stages each accepted job in the temp
 * file ptmp while allProcessAlready fills stmp with the job's sent processes, and a second pass
 * turns every staged job into a display row with colour, markers and score. The instance fields
 * carry this state between calls, so searchProcessNew must run before refreshDataNew.
 * refreshAllData works on the stored files directly and writes each job's derived status back.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.awt.Color;
import java.util.Vector;

import layout.bean.adc.AdcfreelookBean;
import layout.bean.adc.AdcfreelookRecord;
import layout.bean.adc.FaxApproveBean;
import layout.bean.adc.FaxApproveRecord;
import layout.bean.adc.FreelooklotBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.mortgage.CertBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.adc.AdcfreelookDAO;
import rte.bl.dataaccess.adc.FaxApproveDAO;
import rte.bl.dataaccess.adc.FreelooklotDAO;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectBankunderwrtAdc;
import rte.bl.underwrite.datarequest.internal.SelectBdunderwriteCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.adc.POSFreelook;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;
import utility.underwrite.UnderwrtMsg;

/**
 * Request handler whose search state lives in instance fields, so one instance serves one search
 * at a time.
 */
public class SearchJobInControl extends MrteUsr {
    /**
     * Accepts the request when CheckParam.checkObjectArray passes for any element count from 2 to
     * 6, matching the optional trailing arguments that result reads by position.
     */
    public boolean paramOK(Object params) {
        return CheckParam.checkObjectArray(params, 2)
                || CheckParam.checkObjectArray(params, 3)
                || CheckParam.checkObjectArray(params, 4)
                || CheckParam.checkObjectArray(params, 5)
                || CheckParam.checkObjectArray(params, 6);
    }

    /**
     * Runs searchProcessNew directly for a fixed employee ID as a new case, with no agent, branch
     * or section and an empty channel string.
     */
    public static void main(String[] args) throws Exception {
        (new SearchJobInControl()).searchProcessNew("9900511", true, null,
                null, "", null);

    }

    /**
     * Both lookups are created anew on every result call and are used only in refreshDataNew's
     * second pass to fill in insured names.
     */
    MortgageData mortgageData = null;
    PolicyData policyData = null;

    @Override
    public Object result(Object params) throws Exception {
        System.out.println("result method");
        Object[] obj = (Object[]) (Object[]) params;
        // Positions: 0 user ID, 1 new-case flag (a Boolean), 2 agent, 3 branch, 4 channel, 5
        // section; a missing trailing element becomes null.
        String agentCode = obj.length > 2 ? obj[2].toString() : null;
        String branchCode = obj.length > 3 ? obj[3].toString() : null;
        // An empty channel string becomes null, so it neither applies a channel filter nor clears
        // the agent and branch filters.
        String channel = obj.length > 4 ? (obj[4].toString().length() > 0 ? obj[4]
                .toString() : null)
                : null;
        String sectionCode = obj.length > 5 ? obj[5].toString() : null;
        mortgageData = new MortgageData();
        policyData = new PolicyData();
        // A channel request lists jobs by channel alone, so any agent and branch filters are
        // dropped.
        if (channel != null) {
            agentCode = null;
            branchCode = null;
        }
        System.out.println("In SearchJjibInControl:" + agentCode + " "
                + branchCode);
        return searchProcessNew((String) obj[0], (Boolean) obj[1], agentCode,
                branchCode, channel, sectionCode);
    }
    /**
     * Extra points added to a job's score when its medical code starts with A or B.
     */
    final String AB_POINT = "03";

    String userID;
    boolean newCase;

    boolean bankOper = false;
    /**
     * Source rows for refreshDataNew; searchProcessNew replaces them only for a new case.
     */
    XTempList fpre = null;
    UnderwrtMsg Smsg, Pmsg;

    /**
     * ptmp stages the accepted jobs, keyed on receiveDate; stmp collects the processes sent for
     * those jobs, keyed on application and process number.
     */
    TempFile ptmp, stmp;
    /**
     * Running totals that refreshDataNew resets before its second pass and returns as the final
     * summary row.
     */
    int sumUndone, sumWait, totalCase;
    String undonePoint, waitPoint, totalPoint;
    boolean receiveDateOK = true;
    String channel = "";

    /**
     * True only for sections "1250" and "1251"; a null section throws.
     */
    boolean isPPOS(String section) {
        return section.compareTo("1250") == 0
                || section.compareTo("1251") == 0;
    }

    /**
     * Records the caller's settings, chooses the source list for a new case, rebuilds the message
     * lookups and both temp files, and returns refreshDataNew's rows.
     */
    Vector searchProcessNew(String userID, boolean newCase, String agentCode,
            String branchCode, String channel, String sectionCode)
            throws Exception {
        this.userID = userID;
        this.newCase = newCase;
        this.channel = channel;
        System.out.println("In SearchProcess:" + userID + " " + newCase + " "
                + agentCode + " " + branchCode + " " + sectionCode);
        // When newCase is false, fpre keeps the list chosen by an earlier call on this instance.
        if (newCase) {
            System.out.println("NewCase");
            String section = "";
            // An explicit section code overrides the section looked up from the employee ID.
            if (sectionCode != null) {
                section = sectionCode;
            } else {
                section = Structure.sectionByEmployeeID(userID);
            }
            System.out.println("SEC >> " + section);
            // Sections 1250 and 1251 read the bank underwriting list and set bankOper.
            if (isPPOS(section))
            {
                System.out.println("A1");
                fpre = new SelectBankunderwrtAdc().selectByEmployeeID(userID);
                bankOper = true;
            } else if (section.substring(0, 2).compareTo("11") == 0
                    || section.substring(0, 2).compareTo("18") == 0) {
                System.out.println("A2");
                // Within sections starting "11" or "18", a BD agent reads the BD list, a DM agent
                // the DM list, and any other or null agent the plain preunderwrite list.
                if ((agentCode != null && Branch.isBD(agentCode))) {
                    fpre = new SelectBdunderwriteCunderwrite()
                            .selectByEmployeeID(userID);
                } else if ((agentCode != null && Branch.isDM(agentCode))) {
                    fpre = new SelectDmunderwrtCunderwrite()
                            .selectByEmployeeID(userID);
                } else {
                    fpre = new SelectPreunderwrtCunderwrite()
                            .selectByEmployeeID(userID);

                }
            } else {
                // Any other section falls back to the bank underwriting list; the prefix test
                // above needs a section of at least two characters.
                System.out.println("A3");
                fpre = new SelectBankunderwrtAdc().selectByEmployeeID(userID);
                bankOper = true;
            }
            System.out.println("size data >> " + fpre.recordSize());
        }
        // Smsg turns a jobStatus ID into the display text put in each row.
        Smsg = new UnderwrtMsg("utility.underwrite.StatusText",
                "utility.underwrite.StatusID");
        Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",
                "utility.underwrite.ProcessID");
        // Fresh temp files on every search keep staged jobs and sent processes from an earlier
        // search out of this result.
        ptmp = buildTempForPreunderwrite();
        stmp = buildTempForInform();
        System.out.println("before refreshData:" + agentCode + " "
                + branchCode);
        return refreshDataNew(agentCode, branchCode);
    }

    /**
     * True when the freelook lot file already holds this application, which makes refreshDataNew
     * skip it.
     */
    private boolean checkInLot(String applicationNo) throws Exception {
        FreelooklotDAO lotdao = new FreelooklotDAO(user);
        PrimaryKey prikey = new PrimaryKey();
        Object obj = null;
        prikey.addKey("applicationNo", applicationNo);
        // The lookup goes through key number 2 of the lot file, searched on applicationNo.
        prikey.setKeyNumber(2);
        if ((FreelooklotBean) lotdao.equal(prikey) != null)
            return true;
        else
            return false;
    }

    /**
     * Reads one application from the month table named by inYYMM and converts the bean to a
     * Record, or returns null when absent.
     */
    private Record getRecordApplnYYMMByApplicationNo(String inYYMM,
            String applicationNo) throws Exception {
        ApplnYYMMDAO dao = new ApplnYYMMDAO(user, inYYMM);
        PrimaryKey prikey = new PrimaryKey();
        prikey.addKey("applicationNo", applicationNo);
        ApplnYYMMBean bean = (ApplnYYMMBean) dao.equal(prikey);
        if (bean == null)
            return null;
        return ApplnYYMMRecord.getRecord(bean);
    }

    /**
     * Looks up the freelook request for a policy number; refreshDataNew uses its requestDate as
     * the receive date of K applications.
     */
    private Record getRecordAdcfreelookByPolicyNo(String policyNo)
            throws Exception {
        AdcfreelookDAO dao = new AdcfreelookDAO(user);
        PrimaryKey prikey = new PrimaryKey();
        prikey.addKey("policyNo", policyNo);
        AdcfreelookBean bean = (AdcfreelookBean) dao.equal(prikey);
        if (bean == null)
            return null;
        return AdcfreelookRecord.getRecord(bean);
    }

    /**
     * A fax approval found for the temporary policy number decides the row colour before any day
     * count is checked.
     */
    private Record getRecordFaxapproveByTempPolicyNo(String tempPolicyNo)
            throws Exception {
        FaxApproveDAO dao = new FaxApproveDAO(user);
        PrimaryKey prikey = new PrimaryKey();
        prikey.addKey("tempPolicyNo", tempPolicyNo);
        FaxApproveBean bean = (FaxApproveBean) dao.equal(prikey);
        if (bean == null)
            return null;
        return FaxApproveRecord.getRecord(bean);
    }

    /**
     * First pass filters fpre and stages accepted jobs in ptmp; second pass reads ptmp back, sums
     * counts and points, and builds one Object[] row per job with a String[] summary appended
     * last.
     */
    Vector refreshDataNew(String agentCode, String branchCode) throws Exception {
        int i = 0;
        Vector resultVector = new Vector();
        Record rdApInYYMM;
        String scoreMed, applicationNo, nwApplication;

        // The fpre.set calls in this loop change the in-memory row only, so later reads of
        // queueDate in the same iteration see the filled value.
        for (boolean found = fpre.first(); found; found = fpre.next()) {

            System.out.println("applicationNo=" + fpre.get("applicationNo"));
            System.out.println("bankCode=" + agentCode + "|" + branchCode);

            // A BD or DM agent sees only rows whose reserve field is blank.
            if ((agentCode != null) && (!agentCode.trim().equals(""))) {
                if (Branch.isBD(agentCode) || Branch.isDM(agentCode)) {
                    if (!(fpre.get("reserve").trim().length() == 0))
                        continue;
                }
            }

            // Applications already in a freelook lot are left out.
            if (checkInLot(fpre.get("applicationNo")))
                continue;

            // The month table name uses inYYMM without its first two characters; rows with no
            // matching application are dropped.
            rdApInYYMM = getRecordApplnYYMMByApplicationNo(fpre.get("inYYMM")
                    .substring(2), fpre.get("applicationNo"));
            if (rdApInYYMM == null)
                continue;
            System.out.println("****chk channel " + channel + ", isADC "
                    + Branch.isADC(rdApInYYMM.get("branch")) + ", isCF "
                    + Branch.isConsumerFinance(rdApInYYMM.get("branch")));
            // "banca" drops consumer-finance branches, "tele" keeps only them, and any other
            // channel value, including "", filters nothing.
            if (channel != null) {
                if ((channel.equals("banca"))
                        && (Branch.isConsumerFinance(rdApInYYMM.get("branch")))) {
                    continue;
                } else if ((channel.equals("tele"))
                        && (!(Branch.isConsumerFinance(rdApInYYMM
                                .get("branch"))))) {
                    continue;
                }
            }
            // An ordinary agent code sees only ADC-branch applications whose agent starts with
            // that code and, when branchCode is given, whose branch equals it. The agent field
            // must hold at least three characters.
            if ((agentCode != null) && (!agentCode.trim().equals(""))) {
                if (!(Branch.isBD(agentCode) || Branch.isDM(agentCode))) {
                    System.out.println("Branch.isADC="
                            + Branch.isADC(rdApInYYMM.get("branch")));
                    if (!Branch.isADC(rdApInYYMM.get("branch")))
                        continue;
                    System.out.println("agent="
                            + rdApInYYMM.get("agent").substring(0, 3) + " "
                            + branchCode);

                    // Java groups this as (agent non-blank and prefix differs) or (branch given
                    // and differs), so a branch mismatch alone skips the row.
                    if ((agentCode.trim().length() > 0)
                            && (rdApInYYMM.get("agent").substring(0, 3))
                                    .compareTo(agentCode) != 0
                            || (branchCode != null && rdApInYYMM.get("branch")
                                    .compareTo(branchCode) != 0)) {
                        continue;
                    }

                    System.out
                            .println("OK ==="
                                    + rdApInYYMM.get("applicationNo"));

                    // skip 'P' and 'M' status applications unless they start with 'K'
                    if ((rdApInYYMM.get("status").charAt(0) == 'P'
                            || rdApInYYMM.get("status").charAt(0) == 'M')
                            && rdApInYYMM.get("applicationNo").charAt(0) != 'K') {
                        continue;
                    }
                }
            }
            // This branch check applies to every agent type, including BD, DM and no agent at all.
            if ((branchCode != null) && (!branchCode.trim().equals(""))) {
                if (rdApInYYMM.get("branch").compareTo(branchCode) != 0) {
                    continue;
                }

            }
            System.out.println("Sjob 2 " + fpre.get("applicationNo"));

            // A blank or all-'0' queue date is taken from the job list: the psReceiveDate of
            // process "02", or of process "17" for applications starting "PHO"; the first match
            // ends the search.
            if (fpre.get("queueDate").trim().length() == 0
                    || M.itis(fpre.get("queueDate"), '0')) {
                XTempList xlist = new SelectJobYYMMCunderwrite()
                        .selectByApplicationNo(fpre.get("inYYMM").substring(2),
                                fpre.get("applicationNo"));
                for (boolean find = xlist.first(); find; find = xlist.next()) {
                    if (M.cmps(fpre.get("applicationNo").substring(0, 3),
                            "PHO") != 0) {

                        if (xlist.get("processNo").compareTo("02") == 0) {
                            fpre.set("queueDate", xlist.get("psReceiveDate"));
                            break;
                        }
                    } else {
                        // PHO applications take the date from process 17

                        if (xlist.get("processNo").compareTo("17") == 0) {
                            fpre.set("queueDate", xlist.get("psReceiveDate"));
                            break;
                        }

                    }
                }
            }
            System.out.println("Sjob 2.1 " + fpre.get("applicationNo")
                    + fpre.get("queueDate"));
            // Besides returning the ready code, this call adds the job's sent processes to stmp
            // for the marker checks later.
            int ready = allProcessAlready(fpre.get("applicationNo"),
                    fpre.get("queueDate"), fpre.get("inYYMM").substring(2));
            System.out.println("Sjob 2.2 " + fpre.get("applicationNo")
                    + " ready " + ready);
            // Receive date defaults to the queue date; for an application starting 'K' it is
            // replaced by the freelook requestDate when one exists.
            ptmp.newRecord();
            ptmp.set("receiveDate", fpre.get("queueDate"));
            if (fpre.get("applicationNo").charAt(0) == 'K') {
                // The policy number is the application number without its leading character, e.g.
                // "K12345678" looks up "12345678".
                Record da = getRecordAdcfreelookByPolicyNo(fpre.get(
                        "applicationNo").substring(1));
                if (da != null) {
                    ptmp.set("receiveDate", da.get("requestDate"));

                }
            }

            ptmp.set("employeeID", fpre.get("employeeID"));
            ptmp.set("applicationNo", fpre.get("applicationNo"));
            // Job status is derived from the ready code; a code of -1 or outside 1 to 10 gives an
            // empty status.
            ptmp.set("jobStatus", toPreJobStatus(ready));
            ptmp.set("inYYMM", fpre.get("inYYMM"));
            // Reserve comes from the first job row of the application, or "" when there is none.
            ptmp.set("reserve", getReserveFromUnwJob(fpre.get("applicationNo"),
                    fpre.get("inYYMM").substring(2)));
            System.out.println("userID=" + userID);
            System.out.println("jobStatus=" + fpre.get("jobStatus"));
            // For POS staff, a stored jobStatus of "04" overrides the derived one.
            if (POSFreelook.isPOSStaff(userID)
                    && fpre.get("jobStatus").compareTo("04") == 0) {
                ptmp.set("jobStatus", fpre.get("jobStatus"));
            }
            ptmp.add();
            System.out.println("Sjob 3");

        }
        // Totals restart at zero here, so each call reports only the jobs it stages.
        totalCase = 0;
        sumWait = 0;
        sumUndone = 0;
        totalPoint = "0000";
        waitPoint = "0000";
        undonePoint = "0000";
        // Second pass: reads every staged job back from ptmp, which is keyed on receiveDate.
        boolean found = ptmp.first();
        System.out.println("Sjob 4 " + found);
        while (found) {
            rdApInYYMM = getRecordApplnYYMMByApplicationNo(ptmp
                    .get("inYYMM").substring(2), ptmp.get("applicationNo"));
            // A job whose application has vanished is skipped before i is incremented, so row
            // numbers stay consecutive.
            if (rdApInYYMM == null) {
                found = ptmp.next();
                continue;
            }
            i++;
            System.out.println("Sjob 5");

            // With a non-blank, non-zero policy number, the insured's name replaces the one in the
            // application: from the mortgage certificate for bank MRTA plans, otherwise from the
            // policy master.
            if (rdApInYYMM.get("policyNo").trim().length() > 0
                    && !M.itis(rdApInYYMM.get("policyNo"), '0')) {
                if (PlanType.isBankMRTA(rdApInYYMM.get("planCode"))) {
                    CertBean cert = mortgageData
                            .getCertByCertNo(user, rdApInYYMM.get("planCode"),
                                    rdApInYYMM.get("policyNo"));
                    if (cert != null) {
                        NameBean nameBean = policyData.getNameByNameID(user,
                                cert.getNameID());
                        if (nameBean != null) {
                            rdApInYYMM.set("preName", nameBean.getPreName());
                            rdApInYYMM.set("firstName", nameBean.getFirstName());
                            rdApInYYMM.set("lastName", nameBean.getLastName());
                        }
                    }
                } else {
                    OrdmastBean ordmastBean = policyData
                            .getOrdmastByPolicyNo(user, rdApInYYMM
                                    .get("policyNo"));
                    if (ordmastBean != null) {
                        NameBean nameBean = policyData.getNameByNameID(user,
                                ordmastBean.getNameID());
                        if (nameBean != null) {
                            rdApInYYMM.set("preName", nameBean.getPreName());
                            rdApInYYMM.set("firstName", nameBean.getFirstName());
                            rdApInYYMM.set("lastName", nameBean.getLastName());
                        }
                    }
                }
            }

            // Despite its name, this variable holds the insured's first and last name joined by a
            // space.
            applicationNo = rdApInYYMM.get("firstName") + " "
                    + rdApInYYMM.get("lastName");
            // A status outside the seven waiting-type statuses counts as undone; the rest count as
            // waiting, and each side keeps its own point total.
            if (M.cmps(ptmp.get("jobStatus"), StatusID.WAITING) != 0
                    && M.cmps(ptmp.get("jobStatus"), StatusID.PROPOSAL) != 0
                    && M.cmps(ptmp.get("jobStatus"), StatusID.CONCLUSION) != 0
                    && M.cmps(ptmp.get("jobStatus"),
                            StatusID.APPROVED_TRANSFER_WAITING) != 0
                    && M.cmps(ptmp.get("jobStatus"), StatusID.WAIT_FOR_APP) != 0
                    && M.cmps(ptmp.get("jobStatus"), StatusID.WAIT_APPLICATION) != 0
                    && M.cmps(ptmp.get("jobStatus"),
                            StatusID.WAIT_FOR_PREMIUM) != 0) {
                System.out.println("Sjob 6 "
                        + rdApInYYMM.get("applicationNo"));
                sumUndone++;
                // The score goes into the undone total, then AB_POINT for medical A or B, or M.inc
                // for medical M with reserve N; the waiting branch applies the same rule to
                // waitPoint.
                undonePoint = M.setlen(M.addnum(undonePoint, rdApInYYMM
                        .get("score")), 4);
                // "AB".indexOf(...) >= 0 is true only for a medical code starting with 'A' or 'B'.
                if ("AB".indexOf(rdApInYYMM.get("medical").charAt(0)) >= 0)
                    undonePoint = M.addnum(undonePoint, AB_POINT);
                else if (rdApInYYMM.get("medical").charAt(0) == 'M'
                        && ptmp.get("reserve").charAt(0) == 'N')
                    undonePoint = M.inc(undonePoint);
            } else // รอหนังสือ, นัดตรวจ, นำเสนอ, มีเงื่อนไข
            {
                sumWait++;
                waitPoint = M.setlen(M.addnum(waitPoint, rdApInYYMM
                        .get("score")), 4);
                if ("AB".indexOf(rdApInYYMM.get("medical").charAt(0)) >= 0)
                    waitPoint = M.addnum(waitPoint, AB_POINT);
                else if (rdApInYYMM.get("medical").charAt(0) == 'M'
                        && ptmp.get("reserve").charAt(0) == 'N')
                    waitPoint = M.inc(waitPoint);
            }

            // Row score shown after the application number, built with the same medical rule and
            // then wrapped in brackets below.
            scoreMed = M.setlen(rdApInYYMM.get("score"), 2);
            if ("AB".indexOf(rdApInYYMM.get("medical").charAt(0)) >= 0)
                scoreMed = M.addnum(scoreMed, AB_POINT);
            else if (rdApInYYMM.get("medical").charAt(0) == 'M'
                    && ptmp.get("reserve").charAt(0) == 'N')
                scoreMed = M.inc(scoreMed);

            System.out.println("Sjob 7");
            System.out.println("Sjob 7.1 " + rdApInYYMM.get("payDate"));

            ptmp.tempRecord().layout().fieldName();
            scoreMed = "(" + M.edits(scoreMed) + ")";
            System.out.println("Sjob 7.2.1 " + scoreMed);

            System.out.println(rdApInYYMM.get("applicationNo") + " Sjob 7.2.2 "
                    + rdApInYYMM.get("payDate") + " "
                    + ptmp.get("receiveDate"));
            // A blank pay date is replaced by "00000000" before the day count.
            if (rdApInYYMM.get("payDate").trim().length() == 0)
                rdApInYYMM.set("payDate", "00000000");

            // Days from the pay date to the receive date, used to pick the row colour.
            int day = DateInfo.calDay(rdApInYYMM.get("payDate"), ptmp
                    .get("receiveDate"), new byte[3], new byte[2]);
            System.out.println("Sjob 7.3 " + day);
            System.out.println("Sjob 7.4 "
                    + rdApInYYMM.get("applicationNo"));
            nwApplication = ptmp.get("applicationNo");

            System.out.println("Sjob 7.5 "
                    + rdApInYYMM.get("applicationNo"));
            // Colour order: fax approval first; else day 16 to 19 gives (9, 0, 110); else day
            // below 16 gives (208, 28, 172) and day 20 or more gives (216, 117, 18). Day 15
            // therefore falls into the third case.
            Color c;
            if (getRecordFaxapproveByTempPolicyNo(rdApInYYMM
                    .get("tempPolicyNo")) != null) {
                c = new Color(150, 0, 100);
            } else if ((day > 15) && (day < 20)) {
                System.out.println("Sjob 7.6 "
                        + rdApInYYMM.get("applicationNo"));
                c = new Color(9, 0, 110);
            } else {
                System.out.println("Sjob 7.7 "
                        + rdApInYYMM.get("applicationNo"));
                if (day < 20) {
                    c = new Color(208, 28, 172);
                } else {
                    c = new Color(216, 117, 18);
                }
            }
            System.out.println("Sjob 8");

            // mark an inform sent at least 15 days before receipt
            if (stmp.equal(ptmp.get("applicationNo") + ProcessID.INFORM.trim())
                    || stmp.equal(ptmp.get("applicationNo")
                            + ProcessID.INFORM_EXTRA_PREMIUM.trim())) {
                // stmp's key is applicationNo followed by processNo, which is why the lookups
                // above join the two strings; "*" is added when that send date lies 15 or more
                // days before receipt.
                if (DateInfo.calDay(stmp.get("sendDate"), ptmp
                        .get("receiveDate"), new byte[3], new byte[2]) >= 15)
                    nwApplication += "*";
            }

            // mark a rush job sent 10 or more days ago
            if (stmp.equal(ptmp.get("applicationNo") + ProcessID.RUSH_PROCESS))
                if (DateInfo.calDay(stmp.get("sendDate"), DateInfo.sysDate(),
                        new byte[3], new byte[2]) >= 10)
                    nwApplication += "!";

            // Starts from M.clears('0', 8) and falls back to it again when
            // SearchJob.getMaxdateProcess throws, so a failed lookup never stops the listing.
            String maxDate = M.clears('0', 8);
            try {
                maxDate = SearchJob.getMaxdateProcess(
                        ptmp.get("applicationNo"), ptmp.get("jobStatus"), ptmp
                                .get("inYYMM").substring(2));
            } catch (Exception eq) {
                maxDate = M.clears('0', 8);
            }

            System.out.println("Sjob 9");

            // mark a job whose last process is more than 10 days old
            if (DateInfo.calDay(maxDate, DateInfo.sysDate(), new byte[3],
                    new byte[2]) > 10)
                nwApplication += "#";

            // Applications whose isSecondPolicy starts with 'E' get the label in the literal
            // appended to their status text.
            String abschl = "";
            if (rdApInYYMM.get("isSecondPolicy").charAt(0) == 'E')
                abschl = M.stou(" (ด่วน) ");

            System.out.println("RPNO = " + rdApInYYMM.get("rpNo"));
            // A tempRpNo starting '8' outside ADC branches tags the score with "(e-App)", or
            // "(ULIP)" for ULIP plans.
            if (rdApInYYMM.get("tempRpNo").charAt(0) == '8'
                    && !Branch.isADC(rdApInYYMM.get("branch"))) {
                if (!PlanType.isULIP(rdApInYYMM.get("planCode")))
                    scoreMed += "(e-App)";
                else
                    scoreMed += "(ULIP)";
            }

            System.out.println("APPP = " + ptmp.get("applicationNo") + " "
                    + ptmp.get("jobStatus") + " "
                    + Smsg.getTextByID(ptmp.get("jobStatus")));
            System.out.println("nwApplication = " + nwApplication);
            // Only a blank, non-null agent code takes this branch; a null agent, as after any
            // channel request, gets the seven-element row below.
            if ((agentCode != null) && (agentCode.trim().length() == 0)) {
                // Looks up the month table "0000" by the first nine characters, which drops any
                // markers appended after the application number.
                Record rdApInYYMM2 = getRecordApplnYYMMByApplicationNo("0000",
                        nwApplication.substring(0, 9));
                // "KL" rows carry the name up to its first "_" in both extra columns and show no
                // score.
                if (nwApplication.startsWith("KL")) {
                    Object[] appSt2 = {
                            M.itoc(i),
                            nwApplication,
                            applicationNo,
                            Smsg.getTextByID(ptmp.get("jobStatus"))
                                    + abschl, ptmp.get("receiveDate"),
                            ptmp.get("inYYMM"), c,
                            applicationNo.substring(0,
                                    applicationNo.indexOf("_")),
                            applicationNo.substring(0,
                                    applicationNo.indexOf("_")), };
                    resultVector.addElement(appSt2);
                } else if (rdApInYYMM2 != null) {
                    Object[] appSt2 = {
                            M.itoc(i),
                            nwApplication + scoreMed,
                            applicationNo,
                            Smsg.getTextByID(ptmp.get("jobStatus"))
                                    + abschl,
                            ptmp.get("receiveDate"),
                            ptmp.get("inYYMM"),
                            c,
                            BankAssure.abb(BankAssure.bankCodeFromPlan(rdApInYYMM2
                                    .get("planCode"))),
                            rdApInYYMM2.get("planCode"), };
                    resultVector.addElement(appSt2);
                }
            } else {
                Object[] appSt = {
                        M.itoc(i),
                        nwApplication + scoreMed,
                        applicationNo,
                        Smsg.getTextByID(ptmp.get("jobStatus")) + abschl,
                        ptmp.get("receiveDate"), ptmp.get("inYYMM"), c, };
                resultVector.addElement(appSt);
            }
            found = ptmp.next();
        }
        System.out.println("Sjob 10");
        // The final element is a six-string summary: undone count, waiting count, total count,
        // then undone, waiting and total points.
        totalCase = sumWait + sumUndone;
        totalPoint = M.addnum(waitPoint, undonePoint);

        String[] sum = { M.itoc(sumUndone), M.itoc(sumWait), M.itoc(totalCase),
                undonePoint, waitPoint, totalPoint };
        resultVector.addElement(sum);

        return resultVector;

    }

    /**
     * Temp file of sent processes with widths 9, 2 and 8 and one key over applicationNo plus
     * processNo.
     */
    TempFile buildTempForInform() {
        String names[] = { "applicationNo", "processNo", "sendDate" };
        int sizes[] = { 9, 2, 8 };
        TempFile tmp = new TempFile(names, sizes);
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[] { "applicationNo", "processNo" });
        return tmp;
    }

    /**
     * Temp file of staged jobs, widths 8, 7, 9, 2, 6 and 1, keyed on receiveDate alone.
     */
    TempFile buildTempForPreunderwrite() {
        System.out
                .println("SearchJobInControl buildTempForPreunderwrite 7");
        String names[] = { "receiveDate", "employeeID", "applicationNo",
                "jobStatus", "inYYMM", "reserve" };
        int sizes[] = { 8, 7, 9, 2, 6, 1 };
        TempFile tmp = new TempFile(names, sizes);
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[] { "receiveDate" });
        System.out.println("SearchJob 8");
        return tmp;
    }

    /**
     * True only for the three proposal process IDs: supervisor, physician or director.
     */
    boolean isProposal(String processNo) {
        if (M.cmps(processNo, ProcessID.PROPOSE_SUPERVISOR) == 0
                || M.cmps(processNo, ProcessID.PROPOSE_PHYSICIAN) == 0
                || M.cmps(processNo, ProcessID.PROPOSE_DIRECTOR) == 0)
            return true;
        return false;
    }

    /**
     * Element 0 of SearchJob's vector is the ready code and every later element is an
     * {applicationNo, processNo, sendDate} row copied into stmp; an empty vector or any exception
     * gives -1.
     */
    int allProcessAlready(String applicationNo, String queueDate, String inYYMM) {
        try {
            Vector all = SearchJob.allProcessAlready(applicationNo,
                    queueDate, inYYMM);
            System.out.println("all = " + all.size());
            if (all.size() == 0)
                return -1;
            // Starts at 1 because element 0 holds the Integer code, not a row.
            for (int i = 1; i < all.size(); i++) {
                String[] data = (String[]) (String[]) all.elementAt(i);
                stmp.newRecord();
                stmp.set("applicationNo", data[0]);
                stmp.set("processNo", data[1]);
                stmp.set("sendDate", data[2]);
                stmp.add();
            }
            return ((Integer) all.elementAt(0)).intValue();
        } catch (Exception e) {
            System.out.println("Error in AllProcess = " + e.getMessage());
            return -1;
        }
    }

    /**
     * Maps ready codes 1 to 10 to status IDs, e.g. 3 gives StatusID.WAITING; zero, negatives and
     * codes above 10 give "".
     */
    String toPreJobStatus(int ready) {
        if (ready > 0)
            switch (ready) {
            case 1:
                return StatusID.PENDING_RECORD;
            case 2:
                return StatusID.ALREADY_APPROVED;
            case 3:
                return StatusID.WAITING;
            case 4:
                return StatusID.PROPOSAL;
            case 5:
                return StatusID.CONCLUSION;
            case 6:
                return StatusID.NEW_RECORD;
            case 7:
                return StatusID.WAIT_APPLICATION;
            case 8:
                return StatusID.WAIT_FOR_APP;
            case 9:
                return StatusID.WAIT_FOR_PREMIUM;
            case 10:
                return StatusID.WAIT_FOR_LOAN;
            }
        return "";
    }

    /**
     * Returns the reserve of the first job row found for the application in that month, or "" when
     * none exists.
     */
    String getReserveFromUnwJob(String applicationNo, String inYYMM)
            throws Exception {
        String result = "";
        XTempList flist = new SelectJobYYMMCunderwrite()
                .selectByApplicationNo(inYYMM, applicationNo);
        for (boolean found = flist.first(); found; found = flist.next()) {
            result = flist.get("reserve");
            break;
        }
        return result;
    }

    /**
     * Recomputes statuses for every job with no agent or branch filter.
     */
    public void refreshAllData() throws Exception {
        refreshAllData(null, null);
    }

    public void refreshAllData(String agentCode) throws Exception {
        refreshAllData(agentCode, null);
    }

    /**
     * Walks the preunderwrite file, derives a status for each job found in its month files, then
     * writes those statuses back in a second loop.
     */
    public void refreshAllData(String agentCode, String branchCode)
            throws Exception {
        System.out.println("refreshAllData Sjob 1");
        int ready = 0;
        int i = 0;
        Vector ps = new Vector();
        System.out.println("Sjob 1.1");
        // This local fpre is the stored file, separate from the field of the same name used by
        // refreshDataNew.
        Mrecord fpre = CFile.opens("preunderwrt@unwpreunderwrite");

        Mrecord frd = null;

        if (CFile.isFileExist("adc", "faxApprove"))
            frd = CFile.opens("adc", "faxApprove");

        System.out.println("Sjob 1.22");
        // stmp is rebuilt so allProcessAlready has a fresh target for the rows it adds.
        stmp = buildTempForInform();
        boolean found = fpre.first();
        while (found) {
            System.out.println("app = " + fpre.get("applicationNo") + " "
                    + fpre.get("inYYMM"));
            // Month application and job files are opened per record, from inYYMM without its first
            // two characters.
            Mrecord frd2 = CFile.opens("appln"
                    + fpre.get("inYYMM").substring(2) + "@unwmainapplication");
            Mrecord fjob = CFile.opens("job"
                    + fpre.get("inYYMM").substring(2) + "@unwapplication");
            System.out.println("app = " + fpre.get("applicationNo") + " "
                    + fpre.get("inYYMM"));

            // A job is processed only when fileStatus for the month's cunderwrite application file
            // exceeds 1 and the application exists in it.
            if (Masic.fileStatus("appln" + fpre.get("inYYMM").substring(2)
                    + "@cunderwrite") > 1
                    && frd2.equal(fpre.get("applicationNo"))) {

                // When an agent code is given, it is filtered like an ordinary agent: ADC branch,
                // matching agent prefix and, when branchCode is given, matching branch.
                if ((agentCode != null)) {
                    if (!Branch.isADC(frd2.get("branch"))) {
                        found = fpre.next();
                        continue;
                    }
                    if ((frd2.get("agent").substring(0, 3)).compareTo(agentCode) != 0
                            || (branchCode != null && frd2.get("branch").compareTo(branchCode) != 0)) {
                        found = fpre.next();
                        continue;
                    }
                }

                // Same queue-date rule as refreshDataNew, scanning the job file from the first key
                // after the application number while the application number still matches.
                if (fpre.get("queueDate").trim().length() == 0
                        || M.itis(fpre.get("queueDate"), '0')) {
                    for (boolean fd = fjob.great(fpre.get("applicationNo")); fd
                            && M.cmps(fjob.get("applicationNo"), fpre
                                    .get("applicationNo")) == 0; fd = fjob
                            .next()) {
                        if (M.cmps(fpre.get("applicationNo").substring(0, 3),
                                "PHO") != 0) {

                            if (fjob.get("processNo").compareTo("02") == 0) {
                                fpre.set("queueDate", fjob.get("psReceiveDate"));
                                break;
                            }
                        } else {
                            // PHO applications take the date from process 17

                            if (fjob.get("processNo").compareTo("17") == 0) {
                                fpre.set("queueDate", fjob.get("psReceiveDate"));
                                break;
                            }

                        }
                    }
                }
                System.out.println("tofindReady = " + fpre.name() + " : "
                        + fpre.get("applicationNo") + " : "
                        + fpre.get("inYYMM"));
                ready = allProcessAlready(fpre.get("applicationNo"), fpre
                        .get("queueDate"), fpre.get("inYYMM").substring(2));

                System.out.println("tofindReady = " + fpre.name() + " : "
                        + fpre.get("applicationNo") + " : "
                        + fpre.get("inYYMM") + ":" + ready);

                System.out.println("RefreshAllData = "
                        + fpre.get("applicationNo") + " " + ready);
                // Statuses are collected here and written only after the scan has finished.
                ps.add(new String[] { fpre.get("applicationNo"),
                        toPreJobStatus(ready) });
            }
            found = fpre.next();
        }
        // Switches the file to index 1 before looking each collected application up again.
        fpre.start(1);
        for (i = 0; i < ps.size(); i++) {
            String[] x = (String[]) (String[]) ps.elementAt(i);
            // Applications no longer found are skipped; found ones get only their jobStatus field
            // rewritten.
            if (fpre.equal(x[0])) {
                fpre.set("jobStatus", x[1]);
                fpre.update();
            }
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    void closeAllFile() {
    }

}
