/*
 * Serves three print-queue requests, chosen by the Integer in the first slot of the parameter
 * array. Case 2 checks one policy and queues it with waterMark "1". Case 0 lists a branch's queued
 * entries that have that mark and still pass the plan, season and status checks. Case 1 gathers
 * the detail records for chosen applications and then removes them from the queue. The fields mas
 * and comm are created in result, so searchAppForPrintQueue and searchPolicyForPrint depend on
 * result having set them first.
 */
package rte.bl.underwrite.oic;

import common.datarequest.CommontableData;

import insure.PlanType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.OicprintqueueBean;
import layout.bean.cunderwrite.OicprintqueueRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOicprintqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.screen.SCR;
import utility.underwrite.OICFnc;

public class RteOICPrintQueue extends MrteUsr {

    /**
     * Used only by searchPolicyForPrint, to turn a branch code into a branch name; result replaces
     * it on every call.
     */
    CommontableData comm;
    /**
     * Policy master and firstissue lookups for cases 0 and 2; result replaces it on every call.
     */
    PolicyData mas;

    public RteOICPrintQueue() {
    }

    /**
     * Accepts the request only when CheckParam.checkObjectArray(param, 2) passes; result then
     * reads slot 0 as an Integer and slot 1 as the payload.
     */
    public boolean paramOK(Object param) {

        if (CheckParam.checkObjectArray(param, 2) == false) {
            return false;
        }

        return true;
    }

    /**
     * The payload type depends on typeCase: a String[] for 0 and 2, and a Vector of String[] for
     * 1. A wrong type fails with a ClassCastException, and an unknown typeCase returns the plain
     * new Object() created below.
     */
    public Object result(Object param) throws Exception {
        System.out.println("---------------- RteForOIC : "+M.systime());

        Object[] obj = (Object[]) param;
        int typeCase = ((Integer) obj[0]).intValue();

        System.out.println("------- typeCase = "+typeCase);

        Object resultObj = new Object();

        // Both are built before dispatch because the case 0 and case 2 methods read them.
        mas = new PolicyData();
        comm = new CommontableData();

        switch (typeCase) {
            case 0:
                resultObj = searchAppForPrintQueue((String[]) obj[1]);
                break;

            case 1:
                resultObj = searchAppDetailForPrint((Vector) obj[1]);
                break;
            case 2:
                resultObj = searchPolicyForPrint((String[]) obj[1]);
                break;

        }
        return resultObj;
    }

    /**
     * param holds {branch, seasonCode, planCode}; the result holds one row for each queued entry
     * of the branch that survives every filter below.
     */
    public XTempList searchAppForPrintQueue(String[] param) throws Exception  {

        String branch = param[0];
        String seasonCode = param[1];
        String tmpPlanCode = param[2];

        System.out.println("------- searchAppForPrintQueue : "+branch+" "+seasonCode+" "+tmpPlanCode);

        String[] dFields = new String[] {"yymm","applicationNo","rpNo","policyNo","idNo","effectiveDate","preName","firstName","lastName","policyType"};
        // These widths pair by position with dFields, e.g. yymm is 4 characters, applicationNo 9,
        // and policyType 1.
        int[] dLengths = new int[] {4, 9, 12, 8, 13, 8, 30, 30, 30,1};

        XTempList tmp = new XTempList(dFields,dLengths);
        // Rows are keyed by policyNo.
        tmp.addKey(new String[]{"policyNo"});

        System.out.println("-->> step 1 :: create temp");

        SelectOicprintqueueCunderwrite selectOicprintqueue = new SelectOicprintqueueCunderwrite();
        CunderwriteCenter underwrite = new CunderwriteCenter();

        //----- get all in oicprintqueue for branch -----//
        XTempList tempTmp = selectOicprintqueue.selectByBranch(branch);


        // Each skip branch below must call next before continue; otherwise the loop would stay on
        // the same row forever.
        boolean found = tempTmp.first();
        while (found) {

            // Keeps only entries whose waterMark compares equal to "1" under M.cmps, which is the
            // value searchPolicyForPrint writes when it queues a policy.
            if (M.cmps(tempTmp.get("waterMark"), "1") != 0) {
                found = tempTmp.next();
                continue;
            }

            // The application record supplies the names, idNo and effectiveDate, so an entry
            // without one cannot be listed.
            Record rApplnYYMMRecord = underwrite.getApplnYYMMRecordByApplicationNo(user, tempTmp.get("yymm"), tempTmp.get("applicationNo"));
            if (rApplnYYMMRecord == null) {
                found = tempTmp.next();
                continue;
            }

            // A policy missing from the master, or whose master planCode is not an OIC plan, is
            // skipped.
            Record ordmastRec = mas.getOrdmastRecordByPolicyNo(user, tempTmp.get("policyNo"));
            if ((ordmastRec == null) || (PlanType.isOICPlan(ordmastRec.get("planCode")) == false)) {
                found = tempTmp.next();
                continue;
            }

             // Season rule, also used in searchPolicyForPrint: if M.itis(..., '0') holds for the
             // plan's seasonCode or the requested one, the master planCode must equal tmpPlanCode
             // exactly. Otherwise the two seasonCodes must match under M.cmps, e.g. a plan season
             // "A" against a requested "B" is skipped.
             Record rPlan = OICFnc.planByPolicy(ordmastRec.get("policyNo"));

            //------ check --- seasonCode ---//
            if ((M.itis(rPlan.get("seasonCode"), '0')) || (M.itis(seasonCode, '0'))) {
                //------ check --- tmpPlanCode ---//
                if (ordmastRec.get("planCode").equals(tmpPlanCode) == false) {
                    found = tempTmp.next();
                    continue;
                }
            } else {
                //------ check -- seasonCode ---//
                if (M.cmps(rPlan.get("seasonCode"), seasonCode) != 0) {
                    found = tempTmp.next();
                    continue;
                }

            }
            //------ check --- policyStatus1 -------//
            if (ordmastRec.get("policyStatus1").charAt(0)!='I') {
                // Only rows whose policyStatus1 starts with 'I' go on; charAt(0) throws if that
                // status is empty.
                found = tempTmp.next();
                continue;
            }


            // Each row mixes sources: yymm, rpNo, policyNo and policyType come from the queue row,
            // and the personal fields from the application record.
            tmp.initRecord();

            tmp.set("yymm", tempTmp.get("yymm"));
            tmp.set("applicationNo", rApplnYYMMRecord.get("applicationNo"));
            tmp.set("rpNo", tempTmp.get("rpNo"));
            tmp.set("policyNo", tempTmp.get("policyNo"));
            tmp.set("idNo", rApplnYYMMRecord.get("idNo"));
            tmp.set("effectiveDate", rApplnYYMMRecord.get("effectiveDate"));
            tmp.set("preName", rApplnYYMMRecord.get("preName"));
            tmp.set("firstName", rApplnYYMMRecord.get("firstName"));
            tmp.set("lastName", rApplnYYMMRecord.get("lastName"));
            tmp.set("policyType", tempTmp.get("policyType"));

            tmp.insert();


            found = tempTmp.next();
        }

        System.out.println("----- tmp size = "+tmp.recordSize());

        return tmp;
    }

    /**
     * Each element of vPrint is a String[] whose first two items are yymm and applicationNo. The
     * five returned vectors hold raw record bytes. vAppln gets one entry per application found,
     * while the other vectors may get zero or many per application, so their indexes do not line
     * up with vAppln.
     */
    public Object[] searchAppDetailForPrint(Vector vPrint) throws Exception  {

        System.out.println("------- searchAppDetailForPrint : vPrint.size = "+vPrint.size());

        Vector vAppln = new Vector();
        Vector vAdr = new Vector();
        Vector vPhone = new Vector();
        Vector vBnf = new Vector();
        Vector vPerson = new Vector();


        SelectPersonYYMMCunderwrite selectPersonYYMM = new SelectPersonYYMMCunderwrite();
        SelectBnfYYMMCunderwrite selectBnfYYMM = new SelectBnfYYMMCunderwrite();
        SelectPhoneYYMMCunderwrite selectPhoneYYMM = new SelectPhoneYYMMCunderwrite();
        SelectAdrYYMMCunderwrite selectAdrYYMM = new SelectAdrYYMMCunderwrite();
        CunderwriteCenter underwrite = new CunderwriteCenter();


        for (int i = 0; i < vPrint.size(); i++) {

            String[] sData = (String[]) vPrint.get(i);

            System.out.println("sData length="+sData.length);

            String yymm = sData[0];
            String applicationNo = sData[1];

            // An application with no record is skipped entirely, and its queue entry is not
            // deleted.
            Record rApplnYYMMRecord = underwrite.getApplnYYMMRecordByApplicationNo(user, yymm, applicationNo);

            if (rApplnYYMMRecord != null) {

                System.out.println("--- select appNo = "+rApplnYYMMRecord.get("applicationNo"));

                vAppln.add(rApplnYYMMRecord.getBytes());

                XTempList tempTmpAddr = selectAdrYYMM.selectByApplicationNo(yymm, applicationNo);
                boolean found = tempTmpAddr.first();
                while (found) {

                    // Copies each default field of the temp row into a new layout record by name;
                    // this depends on the select's field names matching the record layout.
                    Record rData = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());

                    // The double cast turns the raw list into a list of String without a check;
                    // the same pattern repeats for phone, beneficiary and person rows.
                    for (String f : (ArrayList<String>) (ArrayList) tempTmpAddr.getDefaultFields()) {
                        rData.set(f, tempTmpAddr.get(f));
                    }

                    vAdr.add(rData.getBytes());


                    found = tempTmpAddr.next();
                }


                // Phone, beneficiary and person rows are gathered the same way as addresses, each
                // into its own vector.
                XTempList tempTmpPhone = selectPhoneYYMM.selectByApplicationNo(yymm, applicationNo);
                found = tempTmpPhone.first();
                while (found) {

                    Record rData = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());

                    for (String f : (ArrayList<String>) (ArrayList) tempTmpPhone.getDefaultFields()) {
                        rData.set(f, tempTmpPhone.get(f));
                    }

                    vPhone.add(rData.getBytes());


                    found = tempTmpPhone.next();
                }

                XTempList tempTmpBnf = selectBnfYYMM.selectByApplicationNo(yymm, applicationNo);
                found = tempTmpBnf.first();
                while (found) {

                    Record rData = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());

                    for (String f : (ArrayList<String>) (ArrayList) tempTmpBnf.getDefaultFields()) {
                        rData.set(f, tempTmpBnf.get(f));
                    }

                    vBnf.add(rData.getBytes());


                    found = tempTmpBnf.next();
                }

                XTempList tempTmpPerson = selectPersonYYMM.selectByApplicationNo(yymm, applicationNo);
                found = tempTmpPerson.first();
                while (found) {

                    Record rData = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());

                    for (String f : (ArrayList<String>) (ArrayList) tempTmpPerson.getDefaultFields()) {
                        rData.set(f, tempTmpPerson.get(f));
                    }

                    vPerson.add(rData.getBytes());


                    found = tempTmpPerson.next();
                }

                //----- delete from print queue -----//

                Record rPrintQueue = underwrite.getOicprintqueueRecordByApplicationNo(user, yymm, applicationNo);

                // The delete runs only after all four detail reads succeed, so an exception
                // earlier leaves the entry queued. Once deleted, the entry no longer appears in
                // case 0 listings.
                if (rPrintQueue != null) {

                    System.out.println("delete appNo="+rPrintQueue.get("applicationNo"));
                    underwrite.deleteOicprintqueue(user, yymm, applicationNo);

                }
            }
        }


        // The order here, application, address, phone, beneficiary, person, is the order the
        // caller must unpack.
        return new Object[] {vAppln, vAdr, vPhone, vBnf, vPerson};
    }

    /**
     * param holds {branch, seasonCode, planCode, policyNo}. Every path returns a message string
     * built with M.stou. The checks run in order and the first failure returns at once, so only a
     * policy that passes them all is queued.
     */
    public String searchPolicyForPrint(String[] param) throws Exception  {

        String branch = param[0];
        String seasonCode = param[1];
        String tmpPlanCode = param[2];
        String policyNo = param[3];

        System.out.println("------- searchPolicyForPrint : "+branch+" "+seasonCode+" "+tmpPlanCode+" "+policyNo);

        //-----  check master ---//
        Record ordmastRec = mas.getOrdmastRecordByPolicyNo(user, policyNo);
        if (ordmastRec == null) {
            return (M.stou("ไม่พบกรมธรรม์ "+policyNo+" ใน Master"));
        }


        //----- check firstissue -----//
        Record rFirstissue = mas.getFirstissueRecordByPolicyNo(user, policyNo);
        if (rFirstissue == null) {
            return (M.stou("ไม่พบกรมธรรม์ "+policyNo+" ใน firstissue"));
        }

        // The first six characters of the first-issue policyDate select the monthly daily table; a
        // shorter date throws.
        String policyMonth = rFirstissue.get("policyDate").substring(0, 6);

        //----- check daily -----//
        SelectDailyYYYYMMCunderwrite selectDailyYYYYMM = new SelectDailyYYYYMMCunderwrite();
        XTempList tDaily = selectDailyYYYYMM.selectByPolicyNo(policyMonth, policyNo);

        // Only the first daily row is used, and it supplies the planCode, branch and the queue key
        // fields.
        if ((tDaily != null) && (tDaily.recordSize() != 0)) {
            tDaily.first();


            // The OIC check here reads the daily planCode, while the season rule below compares
            // the master planCode.
            if (PlanType.isOICPlan(tDaily.get("planCode")) == false) {
                return (M.stou("ไม่ใช่แบบประกันไมโครอินชัวรันส์"));
            }

            Record rPlan = OICFnc.planByPolicy(policyNo);

            //------ check --- seasonCode ---//
            if ((M.itis(rPlan.get("seasonCode"), '0')) || (M.itis(seasonCode, '0'))) {
                //------ check --- tmpPlanCode ---//
                if (ordmastRec.get("planCode").equals(tmpPlanCode) == false) {
                    return (M.stou("กรมธรรม์ "+policyNo+" เป็น "+rPlan.get("planName")+" : กรุณาเข้าระบบให้ตรงกับประเภทแบบประกัน"));
                }
            } else {
                //------ check -- seasonCode ---//
                if (M.cmps(rPlan.get("seasonCode"), seasonCode) != 0) {
                    return (M.stou("กรมธรรม์ "+policyNo+" เป็น "+rPlan.get("planName")+" : กรุณาเลือกเทศกาลก่อนเข้าหน้าจอนี้ให้ตรงกับแบบประกัน"));
                }
            }

            //----- check on branch -----//

            if (tDaily.get("branch").equals(branch) == false) {

                // The message falls back to the raw branch code and uses the trimmed branchName,
                // with '@' removed, only when the branch file has a row.
                String branchName = tDaily.get("branch");

                XTempList tBra = comm.getBrafileByBranch(tDaily.get("branch"));
                if ((tBra != null) && (tBra.recordSize() != 0)) {
                    if (tBra.first()) {
                        branchName = SCR.removeCharacter(tBra.get("branchName").trim(), '@');
                    }
                }

                return (M.stou("กรมธรรม์ "+policyNo+" ไม่อยู่ในความรับผิดชอบของสาขานี้ (อยู่ที่สาขา"+branchName+")"));
            }

            //----- check policyStatus -----//

            if (ordmastRec.get("policyStatus1").charAt(0)=='K') {
                // A status starting with 'K' and any other status not starting with 'I' each
                // return their own message, so only 'I' reaches the insert.
                return (M.stou("กรมธรรม์ "+policyNo+"  สิ้นสุดความคุ้มครองแล้ว"));
            }

            if ((ordmastRec.get("policyStatus1").charAt(0)!='I') && (ordmastRec.get("policyStatus1").charAt(0)!='K')) {
                return (M.stou("กรมธรรม์ "+policyNo+"  มีสถานะเป็น  "+ordmastRec.get("policyStatus1")+"  กรุณาติดต่อเจ้าหน้าที่"));
            }


            //----- insert -----//

            CunderwriteCenter underwrite = new CunderwriteCenter();
            if (ordmastRec.get("policyStatus1").charAt(0)=='I') {

                //----- check on printQueue -----//

                Record rPrintQueue = underwrite.getOicprintqueueRecordByApplicationNo(user, tDaily.get("yymm"), tDaily.get("applicationNo"));

                // The queue is checked by yymm and applicationNo so the same application is not
                // queued twice.
                if (rPrintQueue != null) {
                    return (M.stou("กรมธรรม์ "+policyNo+"  อยู่ในรายการพิมพ์แล้ว โปรดตรวจสอบในตารางอีกครั้ง"));
                }


                Record rData = OicprintqueueRecord.getRecord(OicprintqueueBean.newInstance());

                rData.set("yymm", tDaily.get("yymm"));
                rData.set("applicationNo", tDaily.get("applicationNo"));
                rData.set("branch", tDaily.get("branch"));
                rData.set("policyType", tDaily.get("policyType"));
                rData.set("rpNo", tDaily.get("rpNo"));
                rData.set("policyNo", tDaily.get("policyNo"));
                // waterMark "1" is the value searchAppForPrintQueue looks for; plainPaper and
                // ownerCard start at "0".
                rData.set("waterMark", "1");
                rData.set("plainPaper", "0");
                rData.set("ownerCard", "0");

                underwrite.insertOicprintqueue(user, OicprintqueueRecord.getOicprintqueueBean(rData));
            }

            return (M.stou("เพิ่มกรมธรรม์ "+policyNo+" ในรายการพิมพ์เรียบร้อยแล้ว โปรดรอสักครู่"));


        } else {
            // Reached when the daily table for policyMonth has no row for this policy; the month
            // is included in the message.
            return (M.stou("ไม่พบกรมธรรม์ "+policyNo+" ใน daily"+policyMonth));
        }


    }


}
