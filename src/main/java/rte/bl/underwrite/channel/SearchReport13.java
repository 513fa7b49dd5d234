package rte.bl.underwrite.channel;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;

/**
 *
 * Export Single Plan
 *
 */
public class SearchReport13 implements Task {
    public Result execute(Object obj) {
        Result ret = null;
        Vector vt = new Vector();
        try {
            if(!CheckParam.checkStringArray(obj,2))
                return new Result("Invalid Parameter", -1);
            String[] param = (String[])obj;
            vt = searchReport13(param[0], param[1]);
            ret = new Result(vt, 0);
        } catch(Exception e) {
            ret = new Result(e.getMessage(), -1);
        }
        return ret;
    }

    /**
     * Like the commission export, but it adds the VAT split, withholding tax, total and
     * application status for each "034" agent record in the region.
     */
    Vector searchReport13(String month, String regionCode) throws Exception {

        System.out.println("month = "+month);
        System.out.println("regionCode = "+regionCode);

        Vector vt = new Vector();

        Mrecord nbd = CFile.opens("cunderwrite","daily"+month);
        Mrecord nbbank = CFile.opens("cunderwrite","bankbaac");

        String[] fname = {    "bankCode" , "policyNo", "insuredName", "sum",
                            "effectiveDate", "submitNo", "planCode", "pdYr", "premium", "com1", "com2", "vat", "tax", "total", "bankName", "status" };
        int[] size =     {3, 8, 80, 9, 8, 12, 4, 4, 9, 9, 9, 7, 7, 9, 30, 1};
        String[] key = {"bankCode" , "policyNo"};

        TempFile tf = new TempFile(fname, size);
        tf.setNoOfKey(1);
        tf.setKey(0, key);

        boolean ok = nbd.great(regionCode);
        while(ok) {
            if(M.cmps(nbd.get("regionCode"),regionCode)!=0) break;
            if(M.match(3,nbd.get("agent"),0,"034",0)) {
                String bcode = nbd.get("agent").substring(5);
                // This performs one status lookup per matched record.
                String status = getDataStatus(nbd.get("policyNo"));
                tf.newRecord();
                tf.initRecord(' ');
                tf.set("bankCode", bcode);
                    if(nbbank.equal(bcode))
                        tf.set("bankName", nbbank.get("bankName"));
                tf.set("policyNo", nbd.get("policyNo"));
                tf.set("insuredName", nbd.get("insuredName"));
                tf.set("sum", nbd.get("lifeSum"));
                tf.set("effectiveDate", nbd.get("effectiveDate"));
                tf.set("submitNo", nbd.get("submitNo"));
                tf.set("planCode", nbd.get("planCode"));
                TLPlan plan = PlanSpec.getPlan(nbd.get("planCode"));
                tf.set("pdYr", "01"+plan.pPayYear());
                tf.set("premium", nbd.get("totalPremium"));

                String com="";
                if(M.cmps(nbd.get("planCode"),"BWD")==0)
                    com = M.multiply(nbd.get("totalPremium"),"0.40" , 2);
                else if(M.cmps(nbd.get("planCode"),"BWQ")==0)
                    com = M.multiply(nbd.get("totalPremium"),"0.28" , 2);
                else if(M.cmps(nbd.get("planCode"),"BNP")==0)
                    com = M.multiply(nbd.get("totalPremium"),"0.06" , 2);
                else
                   com = M.multiply(nbd.get("totalPremium"),"0.35" , 2);

                tf.set("com1", M.setlen(M.undot(com) , 9));
                // com2 is the commission before VAT: com1 divided by 107 on the digits with the
                // decimal point removed. For example, a com of 107.00 gives digits 10700; 10700 /
                // 107 = 100.00.
                String ncom = M.divide(M.undot(com) , "107", 2);
                tf.set("com2", M.setlen(M.undot(ncom), 9));
                // vat=com1-com2 , tax=com2*0.03 , total=com1-tax
                String vat = M.subnum(com, ncom, 2);
                tf.set("vat", M.setlen(M.undot(vat), 7));
                String tax = M.multiply(ncom, "0.03", 2);
                tf.set("tax", M.setlen(M.undot(tax), 7));
                String total = M.subnum(com, tax, 2);
                tf.set("total", M.setlen(M.undot(total), 9));
                tf.set("status", status);
                tf.add();
            }
            ok = nbd.next();
        }
        nbd.close();
        nbbank.close();

        ok = tf.first();
        while(ok) {
            vt.addElement(tf.tempRecord().getBytes());
            ok = tf.next();
        }

        return vt;
    }

    /**
     * These fields are reopened on every getDataStatus call and are closed before it returns.
     */
    Mrecord nb, nbnew;

    /**
     * Returns the status from nbnewappfield for the policy, found through the application's
     * tempPolicyNo, or "" when either lookup misses.
     */
    public String getDataStatus(String policyNo) {
        System.out.println("===== getDataStatus ====="+policyNo);
        String status="";
        String err="";

        nb = Masic.opens("nbapplication@cbranch");
        nb.start(3); // looked up by policyNo
        nbnew = Masic.opens("nbnewappfield@cbranch");

        // get Temp Policy No
        if(nb.equal(policyNo)) {
            String tplno = nb.get("tempPolicyNo");

            // get Status from newApplication
            if(nbnew.equal(tplno)) {
                status =  nbnew.get("status");
            }
        }

        nb.close();
        nbnew.close();
        return status;
    }

}
