/*
 * Builds a monthly per-policy commission listing for bank-agent sales from one month's daily file,
 * limited to one region code. execute accepts only a two-string array (month as yyyyMM, then the
 * code) and calls searchReport14. It wraps the rows in a Result with status 0, or any exception
 * message with status -1. searchReport14 scans the daily records and looks up each bank's name and
 * OV rate in bankbaac. It writes commission, OV, VAT and tax columns into a TempFile keyed on bank
 * code and policy number, then returns each record as bytes in key order.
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

public class SearchReport14 implements Task{
    //จำนวนและค่าสิ่งตอบแทน รายเดือน ข้อมูลสำหรับพนักงานชำระเบี้ย กำกับดูแลและควบคุมตัวแทน 
    public Result execute(Object input){
        Result rtn=null;
        Vector vKeyParam = new Vector();

        try{
            // Anything other than a two-element String array is rejected before the cast, so
            // param[0] and param[1] always exist below.
            if (!CheckParam.checkStringArray(input,2)) return new Result("Invalid Parameter",-1);
            String[] param=(String[])input;
            Vector vResult = searchReport14(param[0],param[1]);
            rtn = new Result(vResult,0);
        }catch (Exception e){
            rtn = new Result(e.getMessage(),-1);
        }
        return rtn;
    }

    //month format : yyyyMM
    Vector searchReport14(String month, String branchCode) throws Exception{
        System.out.println("month = "+month);
        System.out.println("regionCode = "+branchCode);

        Vector rtn = new Vector();
        // The file name is built from month, so each month reads its own daily file.
        Mrecord np = CFile.opens("cunderwrite", "daily" + month);        
        Mrecord bankbaac = CFile.opens("cunderwrite", "bankbaac");
        String[] fName = {"bankCode","policyNo","insuredName","sum","effectiveDate","submitNo","planCode","pdYr","premium","com2","ovtot","ov","vat","tax","total","bankName"};
        int[] fLen = {3,8,80,9,8,12,4,4,9,9,9,9,7,7,9,30};
        String[] kName = {"bankCode","policyNo"};

        TempFile tmpRtn = new TempFile(fName, fLen);
        tmpRtn.setNoOfKey(1);
        tmpRtn.setKey(0,kName);

        boolean more;
        String cBank;
        // great positions after branchCode, and the loop ends at the first record with another
        // regionCode, so only the region's contiguous block is read.
        more = np.great(branchCode);
        while( more && M.cmps(np.get("regionCode"),branchCode)==0){
            // Only agents whose code starts with 034 are bank sales; the bank code is the agent
            // code from its sixth character on.
            if(M.match(3,np.get("agent"),0,"034",0)){
                cBank = np.get("agent").substring(5);

                tmpRtn.newRecord();
                // Blank-filling first means any field not set, such as bankName for a bank missing
                // from bankbaac, comes back as spaces.
                tmpRtn.initRecord(' ');
                tmpRtn.set("bankCode",cBank);
                // default OV rate when the bank has no entry in bankbaac
                String cBankOV = "0.40";
                if (bankbaac.equal(cBank)) {
                    tmpRtn.set("bankName",bankbaac.get("bankName"));
                    cBankOV = M.endot(bankbaac.get("ovRate"),2);
                }
                tmpRtn.set("policyNo",np.get("policyNo"));
                tmpRtn.set("insuredName",np.get("insuredName"));
                tmpRtn.set("sum",np.get("lifeSum"));
                tmpRtn.set("effectiveDate",np.get("effectiveDate"));
                tmpRtn.set("submitNo",np.get("submitNo"));
                tmpRtn.set("planCode",np.get("planCode"));
                TLPlan pn = PlanSpec.getPlan(np.get("planCode"));
                tmpRtn.set("pdYr","01" + pn.pPayYear());
                tmpRtn.set("premium",np.get("totalPremium"));

                String com2;
                // Commission rate depends on plan: BWD 40%, BWQ 28%, BNP 6%, any other 35%. For
                // example a premium of 1000 on BWQ gives 280.00.
                if (M.cmps(np.get("planCode"),"BWD")==0)
                    com2 = M.multiply(np.get("totalPremium"),"0.40",2);
                else if (M.cmps(np.get("planCode"),"BWQ")==0)
                    com2 = M.multiply(np.get("totalPremium"),"0.28",2);
                else if (M.cmps(np.get("planCode"),"BNP")==0)
                    com2 = M.multiply(np.get("totalPremium"),"0.06",2);
                else
                    com2 = M.multiply(np.get("totalPremium"),"0.35",2);
                tmpRtn.set("com2",M.setlen(M.undot(com2),9));
                // ovtot is commission times the bank's OV rate. ov divides the undotted ovtot by
                // 107, vat is ovtot minus ov, tax is 3% of ov, and total is ovtot minus that tax.
                // Each amount is stored undotted and sized to its column.
                String ovtot = M.multiply(com2,cBankOV,2);
                tmpRtn.set("ovtot",M.setlen(M.undot(ovtot),9));
                String ov = M.divide(M.undot(ovtot),"107",2);
                tmpRtn.set("ov",M.setlen(M.undot(ov),9));
                tmpRtn.set("vat",M.setlen(M.undot(M.subnum(ovtot,ov,2)),7));
                tmpRtn.set("tax",M.setlen(M.undot(M.multiply(ov,"0.03",2)),7));
                tmpRtn.set("total",M.setlen(M.undot(M.subnum(ovtot,M.multiply(ov,"0.03",2),2)),9));
                tmpRtn.add();
            }
            more = np.next();
        }
        np.close();
        bankbaac.close();
        // Rows come out in the TempFile's bankCode-policyNo key order.
        boolean more1 = tmpRtn.first();
        while (more1) {
            rtn.addElement(tmpRtn.tempRecord().getBytes());
            more1 = tmpRtn.next();
        }
        return rtn;
    }
}
