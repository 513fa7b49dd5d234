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

/**
 *
 * Export Special Plan
 *
 */
public class SearchReport13x implements Task {
    public Result execute(Object obj) {
        Result ret = null;
        Vector vt = new Vector();
        try {
            if(!CheckParam.checkStringArray(obj,4))
                return new Result("Invalid Parameter", -1);
            String[] param = (String[])obj;
            vt = searchReport13x(param[0], param[1], param[2], param[3]);
            ret = new Result(vt, 0);
        } catch(Exception e) {
            ret = new Result(e.getMessage(), -1);
        }
        return ret;
    }


    /**
     * This is the same as the commission export, but it is limited to a single planCode and uses a
     * rate given by the caller.
     */
    Vector searchReport13x(String month, String regionCode, String planCode, String rate) throws Exception {

        System.out.println("month = "+month);
        System.out.println("regionCode = "+regionCode);
        System.out.println("planCode = "+planCode);
        System.out.println("rate = "+rate);


        Vector vt = new Vector();

        Mrecord nbd = CFile.opens("cunderwrite","daily"+month);
        Mrecord nbbank = CFile.opens("cunderwrite","bankbaac");

        String[] fname = {    "bankCode" , "policyNo", "insuredName", "sum",
                            "effectiveDate", "submitNo", "planCode", "pdYr", "premium", "com", "bankName" };
        int[] size =     {3, 8, 80, 9, 8, 12, 4, 4, 9, 9, 30};
        String[] key = {"bankCode" , "policyNo"};

        TempFile tf = new TempFile(fname, size);
        tf.setNoOfKey(1);
        tf.setKey(0, key);

        boolean ok = nbd.great(regionCode);
        while(ok) {
            if(M.cmps(nbd.get("regionCode"),regionCode)!=0) break;
            // The plan match uses an exact comparison, so only records of the requested plan are
            // listed.
            if(M.match(3,nbd.get("agent"),0,"034",0) && M.cmps(nbd.get("planCode"),planCode)==0) {
                String bcode = nbd.get("agent").substring(5);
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
                // endot puts two decimal places into rate, so "040" should become 0.40, a 40%
                // commission.
                String com = M.multiply(nbd.get("totalPremium"),M.endot(rate,2) , 2);
                tf.set("com", M.setlen(M.undot(com) , 9));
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
}
