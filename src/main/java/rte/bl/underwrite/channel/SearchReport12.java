package rte.bl.underwrite.channel;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;

/**
 *
 * Export payment premium
 *
 */
public class SearchReport12 implements Task {
    public Result execute(Object obj) {
        Result ret = null;
        Vector vt = new Vector();
        try {
            if(!CheckParam.checkStringArray(obj,2))
                return new Result("Invalid Parameter", -1);
            String[] param = (String[])obj;
            vt = searchReport12(param[0], param[1]);
            ret = new Result(vt, 0);
        } catch(Exception e) {
            ret = new Result(e.getMessage(), -1);
        }
        return ret;
    }

    /**
     * Lists policies of one branch sold through a distributor whose parentStrID starts with "B034"
     * and that are due in the given month. The records are ordered by bank code, due date and
     * policy number.
     */
    Vector searchReport12(String month, String branchCode) throws Exception {

        System.out.println("month = "+month);
        System.out.println("branchCode = "+branchCode);

        Vector vt = new Vector();

        Mrecord pol = CFile.opens("ordmast@mstpolicy");
        // Index 2 orders by branch; the loop stops at the first policy of another branch.
        pol.start(2);   // branch
        Mrecord ntn = CFile.opens("name@mstperson");
        Mrecord adr = CFile.opens("address@mstperson");
        Mrecord nbagt = CFile.opens("cunderwrite","distributor");
        Mrecord nbbank = CFile.opens("cunderwrite","bankbaac");

        String[] fname = {    "bankCode" , "dueDate", "policyNo", "insuredName",
                              "age", "pdYr", "sum", "premium", "year", "accountNo", "effectiveDate", "planName", "address", "bankName" };
        int[] size =     {3, 8, 8, 80, 2, 4, 9, 9, 2, 16, 8, 30, 200, 30};
        String[] key = {"bankCode" , "dueDate", "policyNo"};

        TempFile tf = new TempFile(fname, size);
        tf.setNoOfKey(1);
        tf.setKey(0, key);

        boolean ok = pol.great(branchCode);
        while(ok) {
            if(M.cmps(pol.get("branch"),branchCode)!=0) break;
            // Policies that fail the distributor check or the due-month check are only logged and
            // skipped; the scan continues.
            if(nbagt.equal(pol.get("salesID")) && M.match(4, nbagt.get("parentStrID"),0,"B034",0)) {
                if(M.match(6, pol.get("dueDate"),0,month,0)) {
                    // The bank code is characters 6 to 8 of parentStrID.
                    String bcode = nbagt.get("parentStrID").substring(6, 9);

                    tf.newRecord();
                    tf.initRecord(' ');
                    tf.set("bankCode", bcode);
                    if(nbbank.equal(bcode))
                        tf.set("bankName", nbbank.get("bankName"));
                    tf.set("dueDate", pol.get("dueDate"));
                    tf.set("policyNo", pol.get("policyNo"));
                    if(ntn.equal(pol.get("nameID"))) {
                        tf.set("insuredName", Prename.getAbb(ntn.get("preName"))+ntn.get("firstName")+" "+ntn.get("lastName"));
                    }
                    tf.set("age", pol.get("insuredAge"));
                    TLPlan plan = PlanSpec.getPlan(pol.get("planCode"));
                    // pdYr joins the plan's endowment year and pay year.
                    tf.set("pdYr", plan.pEndowmentYear()+plan.pPayYear());
                    tf.set("sum", pol.get("sum"));
                    tf.set("premium", pol.get("lifePremium"));
                    // year is the first two characters of payPeriod after M.inc.
                    tf.set("year", M.inc(pol.get("payPeriod").substring(0,2)));
                    tf.set("accountNo", "");
                    tf.set("effectiveDate", pol.get("effectiveDate"));
                    tf.set("planName", plan.name());
                    // With no contact address, the 200-character address field stays blank.
                    if(adr.equal(pol.get("contactAddressID"))) {
                        String[] str = AddressFnc.format2LineAddress(true, adr.get("address"), adr.get("tumbon"));
                        tf.set("address", str[0]+" "+str[1]+" "+adr.get("zipCode"));
                    }
                    tf.add();
                } else System.out.println("Error (duedate): pol="+pol.get("policyNo"));
            } else System.out.println("Error : pol="+pol.get("policyNo"));

            ok = pol.next();
        }

        pol.close();
        ntn.close();
        adr.close();
        nbagt.close();
        nbbank.close();

        ok = tf.first();
        while(ok) {
            vt.addElement(tf.tempRecord().getBytes());
            ok = tf.next();
        }

        return vt;
    }
}
