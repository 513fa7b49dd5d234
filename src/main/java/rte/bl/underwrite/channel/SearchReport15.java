/*
 * Builds a monthly per-policy report of sales benefits paid to bank staff for one branch, from
 * submission records. execute accepts only a two-string array (month yyyyMM, branch code) and runs
 * searchReport15. It wraps the rows, or the exception message, in a Result with status 0 or -1.
 * searchReport15 walks dsubmit on index 3 from branch+month. It joins each qualifying row to its
 * policy, the distributor who sold it, the insured's name and the bank name, and computes VAT and
 * tax from the recorded benefit. It returns TempFile records as bytes ordered by bank code and
 * policy number.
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
import utility.prename.Prename;

public class SearchReport15 implements Task{
    //จำนวนและค่าสิ่งตอบแทน รายเดือน ข้อมูลสำหรับธนาคาร

    public Result execute(Object input){
        Result rtn=null;
        Vector vKeyParam = new Vector();

        try{
            if (!CheckParam.checkStringArray(input,2)) return new Result("Invalid Parameter",-1);
            String[] param=(String[])input;
            Vector vResult = searchReport15(param[0],param[1]);
            rtn = new Result(vResult,0);
        }catch (Exception e){
            rtn = new Result(e.getMessage(),-1);
        }
        return rtn;
    }

    //month format : yyyyMM
    Vector searchReport15(String month, String branchCode) throws Exception{
        System.out.println("month = "+month);
        System.out.println("branchCode = "+branchCode);

        Vector rtn = new Vector();
        
        Mrecord dsub = CFile.opens("dsubmit@cbranch");
        // The loop below reads index 3 as ordered by forBranch then payDate. It starts at
        // branchCode+month and stops at the first row of another branch or month.
        dsub.start(3);
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord name = CFile.opens("name@mstperson");

        Mrecord dis = CFile.opens("cunderwrite","distributor");
        Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
        String[] fName = {"bankCode","policyNo","insuredName","id","effectiveDate","submitNo","planCode","pdYr","premium","trv1","trv2","vat","tax","total","bankName"};
        int[] fLen = {3,8,80,7,8,12,4,4,9,9,9,7,7,9,30};
        String[] kName = {"bankCode","policyNo"};

        TempFile tmpRtn = new TempFile(fName, fLen);
        tmpRtn.setNoOfKey(1);
        tmpRtn.setKey(0,kName);

        boolean more;
        String cBank;
        more = dsub.great(branchCode+month);
        while( more && M.cmps(dsub.get("forBranch"),branchCode)==0 && M.match(6,month,0,dsub.get("payDate"),0)){
            // Only rows with original status N and benefit type T are reported.
            if (dsub.get("originalStatus").charAt(0) == 'N' && dsub.get("benefitType").charAt(0) == 'T'){
                // A row is skipped with a console message when its reference has no policy, the
                // policy's salesID has no distributor, or that distributor's parentStrID does not
                // start with B034. The order matters because each lookup positions the record read
                // by the next test.
                if (!ord.equal(dsub.get("reference").trim()) || !dis.equal(ord.get("salesID")) || !M.match(4,dis.get("parentStrID"),0,"B034",0)){
                    System.out.println("Error : dsub.reference" + "=" + dsub.get("reference"));
                }else{
                    // Characters 6 to 8 of parentStrID hold the bank code used as the report key.
                    cBank = dis.get("parentStrID").substring(6,9);
                    tmpRtn.newRecord();
                    tmpRtn.initRecord(' ');
                    tmpRtn.set("bankCode",cBank);
                    if (bankbaac.equal(cBank)) {
                        tmpRtn.set("bankName", bankbaac.get("bankName"));
                    }

                    tmpRtn.set("policyNo",ord.get("policyNo"));
                    if (name.equal(ord.get("nameID"))){
                        // The title abbreviation from Prename is joined directly to the first
                        // name, then a space and the last name; if the person is not found the
                        // field stays blank.
                        tmpRtn.set("insuredName",Prename.getAbb(name.get("preName")) + name.get("firstName") + " " + name.get("lastName"));
                    }
                    tmpRtn.set("id",dis.get("employeeID"));
                    tmpRtn.set("effectiveDate",ord.get("effectiveDate"));
                    tmpRtn.set("submitNo",dsub.get("submitNo"));
                    tmpRtn.set("planCode",ord.get("planCode"));
                    TLPlan pn = PlanSpec.getPlan(ord.get("planCode"));
                    // pdYr joins the first two characters of payPeriod with the plan's pay year.
                    tmpRtn.set("pdYr",dsub.get("payPeriod").substring(0,2) + pn.pPayYear());
                    tmpRtn.set("premium",dsub.get("premium"));

                    // trv1 is the benefit as stored. trv2 divides its undotted value by 107, vat
                    // is trv1 minus trv2, tax is 3% of trv2, and total is trv1 minus that tax.
                    String trv1 = dsub.get("saleBenefit");
                    tmpRtn.set("trv1",M.setlen(M.undot(trv1),9));
                    String trv2 = M.divide(M.undot(trv1),"107",2);
                    tmpRtn.set("trv2",M.setlen(M.undot(trv2),9));
                    tmpRtn.set("vat",M.setlen(M.undot(M.subnum(trv1,trv2,2)),7));
                    tmpRtn.set("tax",M.setlen(M.undot(M.multiply(trv2,"0.03",2)),7));
                    tmpRtn.set("total",M.setlen(M.undot(M.subnum(trv1,M.multiply(trv2,"0.03",2),2)),9));
                    tmpRtn.add();
                }
            }
            more = dsub.next();
        }
        dsub.close();
        ord.close();
        name.close();
        dis.close();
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
