/*
 * Handles post-underwriting trainer requests for one policy, and the third parameter picks the
 * action: flag 1 hands the policy to a trainer, 2 cancels that hand-off, 3 marks it finished and 4
 * reads the assigned trainer. Flag 1 reads the policy's post-underwriting jobs and its job-process
 * history through the Select helpers. It then writes, through CunderwriteCenter, a posttrainer row
 * with status "0" and a history row with process "C7". Flag 2 removes those kinds of rows again,
 * and flags 3 and 4 work on the posttrainer row found by policy number.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.PosttrainerBean;
import layout.bean.cunderwrite.PosttrainerRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchPostDetail extends MrteUsr {

    public boolean paramOK(Object param) {
        // result reads par[0] to par[2] as policy number, trainer ID and flag, so the array must
        // hold at least those three.
        return CheckParam.checkStringArray(param, 3);
    }

    public Object result(Object obj) throws Exception {
        System.out.println("--- SearchPostDetail EDM ver...");
        String[] par = (String[]) obj;
        String policyNO = par[0];
        String trainerID = par[1];
        String flag = par[2].trim();
        // This is the default answer of three empty strings. It is returned for flag 1 when no job
        // qualifies, for flags 2 and 3, for flag 4 without a posttrainer row, and for any other
        // flag value.
        String[] result = null;
        result = new String[3];
        result[0] = "";
        result[1] = "";
        result[2] = "";
        CunderwriteCenter cunder = new CunderwriteCenter();
        SelectPostunderwrtCunderwrite selpol = new SelectPostunderwrtCunderwrite();
        SelectUnwjobprocessCunderwrite selunw = new SelectUnwjobprocessCunderwrite();
        
        if (flag.equals("1")) { //Post Dept. request
            XTempList xpolicy = selpol.selectByPolicyNo(policyNO.trim());
            for (boolean has1 = xpolicy.first(); has1; has1 = xpolicy.next()) {
                // Only jobs numbered exactly 10, 11, 15, 25 or 26 qualify. The first qualifying
                // job that also has a history process starting with "15" is the only one acted on,
                // since that branch returns.
                if (M.cmps(xpolicy.get("jobNo"), "10") == 0 || M.cmps(xpolicy.get("jobNo"), "11") == 0 || M.cmps(xpolicy.get("jobNo"), "15") == 0 || M.cmps(xpolicy.get("jobNo"), "25") == 0 || M.cmps(xpolicy.get("jobNo"), "26") == 0) {
                    // maxSeq ends as the seqNo of the last history row, in list order, with the
                    // same job number. maxProcNo becomes "15" once any such row's process starts
                    // with "15" and is never reset. With no matching rows both stay "00".
                    String maxSeq = "00";
                    String maxProcNo = "00";
                    // History is re-read for each qualifying job and filtered below by job number.
                    XTempList xunwjob = selunw.selectByReferenceNo(policyNO.trim());
                    for (boolean has2 = xunwjob.first(); has2; has2 = xunwjob.next()) {
                        //Find only record with same job no
                        if (M.cmps(xpolicy.get("jobNo"), xunwjob.get("jobNo")) == 0) {
                            maxSeq = xunwjob.get("seqNo");
                            String proc = xunwjob.get("processNo");
                            if (proc.startsWith("15"))
                                maxProcNo = "15";
                        }
                    } //end for unwjob
                    // A job with no matching history process starting "15" is skipped, and the
                    // loop moves on to the next policy row.
                    if (maxProcNo.equals("15")) {
                        // The posttrainer row links policy, owning employee and chosen trainer;
                        // status "0" is the value flag 3 later changes to "1".
                        Record posttrainer = PosttrainerRecord.getRecord(PosttrainerBean.newInstance());
                        posttrainer.set("employeeID", xpolicy.get("employeeID"));
                        posttrainer.set("trainerID", trainerID);
                        posttrainer.set("policyNo", policyNO);
                        posttrainer.set("receiveDate", xpolicy.get("receiveDate"));
                        posttrainer.set("preName", xpolicy.get("preName"));
                        posttrainer.set("firstName", xpolicy.get("firstName"));
                        posttrainer.set("lastName", xpolicy.get("lastName"));
                        posttrainer.set("status", "0"); //new send to trainer
                        posttrainer.set("remark", "");
                        cunder.insertPosttrainer(user, PosttrainerRecord.getPosttrainerBean(posttrainer));
                        //get data for return
                        String productFull = "";
                        // Names are joined with one space after the prefix and two spaces before
                        // the last name, the same layout SearchTrainerDetail builds.
                        String policyName = (xpolicy.get("preName")).trim() + " " + (xpolicy.get("firstName")).trim() + "  " + (xpolicy.get("lastName")).trim();
                        Record employee = cunder.getEmployeeRecordByEmployeeNo(user, xpolicy.get("employeeID"));
                        // The employee may be absent; the return array below then gives empty
                        // position and section.
                        if (employee != null) productFull = (employee.get("preName")).trim() + " " + (employee.get("firstName")).trim() + "  " + (employee.get("lastName")).trim();
                        //add jobno 
                        maxSeq = M.inc(maxSeq);
                        // The new history row continues the job's sequence: the last matching
                        // seqNo is advanced by M.inc and set to two characters by M.setlen.
                        // Process "C7" marks the trainer hand-off that flag 2 deletes, and the
                        // psReceive and return dates start as eight zeros.
                        Record unwjob = UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance());
                        unwjob.set("referenceNo", policyNO.trim());
                        unwjob.set("receiveDate", xpolicy.get("receiveDate"));
                        unwjob.set("jobNo", xpolicy.get("jobNo"));
                        unwjob.set("seqNo", M.setlen(maxSeq, 2));
                        unwjob.set("processNo", "C7");
                        unwjob.set("sendDate", DateInfo.sysDate());
                        unwjob.set("psReceiveDate", "00000000");
                        unwjob.set("returnDate", "00000000");
                        // The remark is a fixed text followed by the employee's full name, or by
                        // nothing when no employee was found.
                        unwjob.set("remark", M.stou("ผู้พิจารณาส่งตรวจเยี่ยม ") + productFull);
                        unwjob.set("reserve", "");
                        cunder.insertUnwjobprocess(user, UnwjobprocessRecord.getUnwjobprocessBean(unwjob));
                        // Returns nine strings: policy, customer name, employee name, receive
                        // date, job, employee ID, position, section and characters 2 to 5 of
                        // policyPeriod. policyPeriod needs at least six characters; for example
                        // "12345678" gives "3456".
                        return new String[]{policyNO, policyName, productFull,
                                xpolicy.get("receiveDate"), xpolicy.get("jobNo"), xpolicy.get("employeeID"),
                                employee != null ? employee.get("position") : "",
                                employee != null ? employee.get("section") : "",
                                (xpolicy.get("policyPeriod")).substring(2,6)};
                    }
                }
            } //for policy
        } else if (flag.equals("2")) { //Trainer require cancel
            // Cancel deletes the posttrainer row if present. It then deletes every history row of
            // this policy whose job starts with 10, 11, 15, 25 or 26 and whose process starts with
            // "C7".
            Record posttrainer = cunder.getPosttrainerRecordByPolicyNo(user, policyNO);
            if (posttrainer != null)
                cunder.deletePosttrainer(user, posttrainer.get("policyNo"));
            XTempList xunwjob = selunw.selectByReferenceNo(policyNO.trim());
            for (boolean has2 = xunwjob.first(); has2; has2 = xunwjob.next()) {
                // Here jobs match by prefix, while flag 1 compares the whole job number.
                if (xunwjob.get("jobNo").startsWith("10") || xunwjob.get("jobNo").startsWith("11") || xunwjob.get("jobNo").startsWith("15") || xunwjob.get("jobNo").startsWith("25") 
                    || xunwjob.get("jobNo").startsWith("26")) {
                    if (xunwjob.get("processNo").startsWith("C7")) {
                        cunder.deleteUnwjobprocess(user, xunwjob.get("referenceNo"), xunwjob.get("receiveDate"), xunwjob.get("jobNo"), xunwjob.get("seqNo"));                     
                    }
                }
            }
        } else if (flag.equals("3")) { //Trainer signed
            Record posttrainer = cunder.getPosttrainerRecordByPolicyNo(user, policyNO);
            if (posttrainer != null) {
                // bTemp is built before status changes, and it is passed to updatePosttrainer
                // alongside the bean holding status "1".
                PosttrainerBean bTemp = PosttrainerRecord.getPosttrainerBean(posttrainer);
                posttrainer.set("status", "1"); //confirm finish
                cunder.updatePosttrainer(user, bTemp, PosttrainerRecord.getPosttrainerBean(posttrainer));
            }
        } else if (flag.equals("4")) {
            Record posttrainer = cunder.getPosttrainerRecordByPolicyNo(user, policyNO);
            // Answers the trainer ID plus two "0" entries; without a row, the empty default is
            // returned.
            if (posttrainer != null)
                result = new String[]{posttrainer.get("trainerID").trim(), "0", "0"};
        }
        return result;
    }
}
