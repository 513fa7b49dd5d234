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
 * Export commission
 *
 */
public class SearchReport09 implements Task {
    public Result execute(Object obj) {
        Result ret = null;
        Vector vt = new Vector();
        try {
            if(!CheckParam.checkStringArray(obj,2))
                return new Result("Invalid Parameter", -1);
            String[] param = (String[])obj;
            vt = searchReport09(param[0], param[1]);
            ret = new Result(vt, 0);
        } catch(Exception e) {
            ret = new Result(e.getMessage(), -1);
        }
        return ret;
    }

    /**
     * Lists daily records for one region whose agent starts with "034" and returns each as a
     * fixed-width byte record, ordered by bank code, pay date and policy number.
     */
    Vector searchReport09(String month, String regionCode) throws Exception {

        System.out.println("month = "+month);
        System.out.println("regionCode = "+regionCode);

        Vector vt = new Vector();

        Mrecord nbd = CFile.opens("cunderwrite","daily"+month);
        Mrecord nbbank = CFile.opens("cunderwrite","bankbaac");

        String[] fname = {    "bankCode" , "payDate","policyNo"
                            , "insuredName", "id", "effectiveDate", "rpNo", "planCode", "pdYr"
                            , "premium", "rate", "com", "extraPremium","bankName"
                                                      };
        int[] size =     {3, 8, 8
                            , 80, 7, 8, 12, 4, 4
                            , 9, 3, 9, 9, 30
                                                      };
        String[] key = {"bankCode" , "payDate","policyNo"};

        TempFile tf = new TempFile(fname, size);
        tf.setNoOfKey(1);
        tf.setKey(0, key);

        // The daily file is read from the first key above regionCode, and the loop stops at the
        // first record of another region, so it relies on the file being ordered by region.
        boolean ok = nbd.great(regionCode);
        while(ok) {
            if(M.cmps(nbd.get("regionCode"),regionCode)!=0) break;
            if(M.match(3,nbd.get("agent"),0,"034",0)) {
                // The bank code is the agent value from offset 5 onward; it is written into a
                // field of width 3.
                String bcode = nbd.get("agent").substring(5);
                tf.newRecord();
                tf.initRecord(' ');
                tf.set("bankCode", bcode);
                    // With no matching bank, bankName keeps the blanks from initRecord.
                    if(nbbank.equal(bcode))
                        tf.set("bankName", nbbank.get("bankName"));
                tf.set("payDate", nbd.get("payDate"));
                tf.set("policyNo", nbd.get("policyNo"));
                tf.set("insuredName", nbd.get("insuredName"));
                tf.set("id", nbd.get("agent").substring(1));
                tf.set("effectiveDate", nbd.get("effectiveDate"));
                tf.set("rpNo", nbd.get("tempRpNo"));
                tf.set("planCode", nbd.get("planCode"));
                TLPlan plan = PlanSpec.getPlan(nbd.get("planCode"));
                // pdYr is "01" followed by the plan's pay year, filling the 4-character field.
                tf.set("pdYr", "01"+plan.pPayYear());
                tf.set("premium", nbd.get("totalPremium"));

                // Commission rate by plan: BWD 40%, BWQ 28%, BNP 6%, all others 35%. The rate
                // field holds the percentage as three digits, for example "040".
                String com="";
                if(M.cmps(nbd.get("planCode"),"BWD")==0) {
                    tf.set("rate","040");
                    com = M.multiply(nbd.get("totalPremium"),"0.40" , 2);
                } else if(M.cmps(nbd.get("planCode"),"BWQ")==0){
                    tf.set("rate","028");
                    com = M.multiply(nbd.get("totalPremium"),"0.28" , 2);
                } else if(M.cmps(nbd.get("planCode"),"BNP")==0) {
                    tf.set("rate","006");
                    com = M.multiply(nbd.get("totalPremium"),"0.06" , 2);
                } else {
                    tf.set("rate","035");
                   com = M.multiply(nbd.get("totalPremium"),"0.35" , 2);
                }

                // The decimal point is dropped and the value padded to 9 characters, so a
                // commission of 123.45 is stored as its digits 12345 with two implied decimals.
                tf.set("com", M.setlen(M.undot(com) , 9));
                tf.set("extraPremium", "000000000");
                tf.add();
            }
            ok = nbd.next();
        }
        nbd.close();
        nbbank.close();

        // The temp file is read back in key order, not in scan order.
        ok = tf.first();
        while(ok) {
            vt.addElement(tf.tempRecord().getBytes());
            ok = tf.next();
        }

        return vt;
    }
}
