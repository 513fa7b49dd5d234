/*
 * Lists, per payment, the bank-staff sales submitted for a branch in a month. execute accepts only
 * a two-string array (month yyyyMM, branch code) and returns searchReport18's rows or the
 * exception message as a Result with status 0 or -1. searchReport18 scans dsubmit index 3 for the
 * branch and month and keeps rows with status N and benefit type T. It joins each row to its
 * policy, distributor and insured name. Pay date, bank, policy, plan and premium go into a
 * TempFile keyed by payDate, bank code and policy number, returned as bytes in that order.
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

public class SearchReport18 implements Task{
    //จำนวนและค่าสิ่งตอบแทน รายวัน ข้อมูลสำหรับธนาคาร

    public Result execute(Object input){
        Result rtn=null;
        Vector vKeyParam = new Vector();

        try{
            if (!CheckParam.checkStringArray(input,2)) return new Result("Invalid Parameter",-1);
            String[] param=(String[])input;
            Vector vResult = searchReport18(param[0],param[1]);
            rtn = new Result(vResult,0);
        }catch (Exception e){
            rtn = new Result(e.getMessage(),-1);
        }
        return rtn;
    }

    //month format : yyyyMM
    Vector searchReport18(String month, String branchCode) throws Exception{
        System.out.println("month = "+month);
        System.out.println("branchCode = "+branchCode);

        Vector rtn = new Vector();

        Mrecord bank = CFile.opens("cunderwrite","bankbaac");
        Mrecord dis  = CFile.opens("cunderwrite","distributor");

        Mrecord dsub = CFile.opens("dsubmit@cbranch");
        // Index 3 is read as branch then pay date. The loop starts at branchCode+month and ends at
        // the first row of another branch or month.
        dsub.start(3);
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord name = CFile.opens("name@mstperson");

        String[] fName = {"payDate","bankCode","policyNo","insuredName","id","effectiveDate","rpNo","planCode","pdYr","premium","bankName"};
        int[] fLen = {8,3,8,80,10,8,12,4,4,9,30};
        String[] kName = {"payDate","bankCode","policyNo"};

        TempFile tmpRtn = new TempFile(fName, fLen);
        tmpRtn.setNoOfKey(1);
        tmpRtn.setKey(0,kName);

        boolean more;
        String bankCode;
        more = dsub.great(branchCode+month);

        while( more && M.cmps(dsub.get("forBranch"),branchCode)==0 && M.match(6,month,0,dsub.get("payDate"),0)){
            // Only rows with status N and benefit type T are listed.
            if (dsub.get("originalStatus").charAt(0) == 'N' && dsub.get("benefitType").charAt(0) == 'T'){
                // Rows failing the policy, distributor or B034 parentStrID check are reported to
                // the console and left out. Each lookup positions the record the next test reads.
                if (!ord.equal(dsub.get("reference").trim()) || !dis.equal(ord.get("salesID")) || !M.match(4,dis.get("parentStrID"),0,"B034",0)){
                    System.out.println("Error : dsub.reference" + "=" + dsub.get("reference"));
                }else{
                    // Characters 6 to 8 of parentStrID are the bank code.
                    bankCode = dis.get("parentStrID").substring(6,9);

                    tmpRtn.newRecord();
                    tmpRtn.initRecord(' ');
                    tmpRtn.set("payDate",dsub.get("payDate"));
                    tmpRtn.set("bankCode",bankCode);
                    if (bank.equal(bankCode)){
                        tmpRtn.set("bankName",bank.get("bankName"));
                    }

                    tmpRtn.set("policyNo",ord.get("policyNo"));
                    // Unlike SearchReport15, the name here has no title abbreviation; it stays
                    // blank when nameID is not found.
                    if (name.equal(ord.get("nameID"))) {tmpRtn.set("insuredName",name.get("firstName") + " " + name.get("lastName"));
                    }
                    tmpRtn.set("id",dis.get("employeeID"));
                    tmpRtn.set("effectiveDate",ord.get("effectiveDate"));
                    tmpRtn.set("rpNo",dsub.get("rpNo"));

                    tmpRtn.set("planCode",ord.get("planCode"));
                    TLPlan pn = PlanSpec.getPlan(ord.get("planCode"));
                    // pdYr joins the first two characters of payPeriod with the plan's pay year.
                    tmpRtn.set("pdYr",dsub.get("payPeriod").substring(0,2) + pn.pPayYear());
                    tmpRtn.set("premium",dsub.get("premium"));

                    tmpRtn.add();
                }
            }
            more = dsub.next();
        }
        bank.close();
        dis.close();
        dsub.close();
        ord.close();
        name.close();
        // Each row is echoed to the console and returned in key order.
        boolean more1 = tmpRtn.first();
        while (more1) {
            System.out.println("payDate="+tmpRtn.get("payDate") + " bankCode="+tmpRtn.get("bankCode")+" policyNo="+tmpRtn.get("policyNo"));
            rtn.addElement(tmpRtn.tempRecord().getBytes());
            more1 = tmpRtn.next();
        }
        return rtn;
    }
}
