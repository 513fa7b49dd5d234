/*
 * Lists bank-channel new-business applications paid in a month, one row per application, from the
 * branch application file. execute accepts only a two-string array (month yyyyMM, then a branch
 * code) and returns searchReport17's rows or the exception message in a Result with status 0 or
 * -1. searchReport17 scans nbapplication on index 4 from branch 799 and the month. It keeps
 * applications whose distributor's parentStrID has 034 from its second character. Bank, policy,
 * insured and plan details go into a TempFile keyed by payDate, bank code and policy number,
 * returned as bytes in that order.
 */
package rte.bl.underwrite.channel;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchReport17 implements Task{
    //จำนวนและค่าสิ่งตอบแทน รายวัน ข้อมูลสำหรับพนักงานชำระเบี้ย กำกับดูแลและควบคุมตัวแทน

    public Result execute(Object input){
        Result rtn=null;
        Vector vKeyParam = new Vector();
        try{
            if (!CheckParam.checkStringArray(input,2)) return new Result("Invalid Parameter",-1);
            String[] param=(String[])input;
            Vector vResult = searchReport17(param[0],param[1]);
            rtn = new Result(vResult,0);
        }catch (Exception e){
            rtn = new Result(e.getMessage(),-1);
        }
        return rtn;
    }

    //month format : yyyyMM
    Vector searchReport17(String month, String branchCode) throws Exception{
        System.out.println("month = "+month);
        System.out.println("regionCode = "+branchCode);

        Vector rtn = new Vector();

        Mrecord bank = CFile.opens("cunderwrite","bankbaac");
        Mrecord dis = CFile.opens("cunderwrite","distributor");
        Mrecord app = CFile.opens("cbranch","nbapplication");
        // Index 4 is read as ordered by caseOwnerBranch then payDate. The scan starts at
        // brnCode+month and stops at the first row outside that branch or month.
        app.start(4);

        Mrecord namewhiz = CFile.opens("cbranch", "nbinsured");
        String[] fName = {"payDate","bankCode","policyNo","insuredName","id","effectiveDate","rpNo","planCode","pdYr","premium","bankName"};
        int[] fLen = {8,3,8,80,10,8,12,4,4,9,30};
        String[] kName = {"payDate","bankCode","policyNo"};

        TempFile tmpRtn = new TempFile(fName, fLen);
        tmpRtn.setNoOfKey(1);
        tmpRtn.setKey(0,kName);

        boolean more;
        String bankCode,brnCode;
        // The scan is keyed on branch 799 rather than on the branchCode argument.
        brnCode="799";
        more = app.great(brnCode+month);
        while( more && M.match(3,app.get("caseOwnerBranch"),0,brnCode,0) && M.match(6,app.get("payDate"),0,month,0)){
            // Only sales whose distributor exists and whose parentStrID holds 034 at positions 1
            // to 3 are reported; positions 6 to 8 give the bank code.
            if (dis.equal(app.get("salesID")) && M.match(3,dis.get("parentStrID"),1,"034",0)){
                bankCode = dis.get("parentStrID").substring(6,9);

                tmpRtn.newRecord();
                tmpRtn.initRecord(' ');
                tmpRtn.set("payDate",app.get("payDate"));
                tmpRtn.set("bankCode",bankCode);
                if (bank.equal(bankCode))
                    tmpRtn.set("bankName",bank.get("bankName"));

                // When policyNo is all zeros, the temporary policy number is shown instead.
                if (M.itis(app.get("policyNo"),'0'))
                    tmpRtn.set("policyNo", app.get("tempPolicyNo"));
                else
                    tmpRtn.set("policyNo", app.get("policyNo"));

                // The insured is looked up by temporary policy number; the name stays blank if
                // none is found.
                if (namewhiz.equal(app.get("tempPolicyNo"))) {
                    tmpRtn.set("insuredName",namewhiz.get("firstName").trim()+" "+namewhiz.get("lastName").trim());
                }

                tmpRtn.set("id",dis.get("employeeID"));
                tmpRtn.set("effectiveDate",app.get("effectiveDate"));
                tmpRtn.set("rpNo",app.get("tempRpNo"));

                tmpRtn.set("planCode",app.get("planCode"));
                TLPlan pn = PlanSpec.getPlan(app.get("planCode"));
                // pdYr here is always 01 followed by the plan's pay year.
                tmpRtn.set("pdYr","01" + pn.pPayYear());
                tmpRtn.set("premium",app.get("totalPremium"));
                tmpRtn.add();
            }
            more = app.next();
        }
        bank.close();
        dis.close();
        app.close();
        namewhiz.close();
        // Rows are echoed to the console and returned in payDate, bank code, policy number key
        // order.
        boolean more1 = tmpRtn.first();
        while (more1) {
            System.out.println("payDate="+tmpRtn.get("payDate") + " bankCode="+tmpRtn.get("bankCode")+" policyNo="+tmpRtn.get("policyNo"));
            rtn.addElement(tmpRtn.tempRecord().getBytes());
            more1 = tmpRtn.next();
        }
        return rtn;
    }
}
