package rte.bl.underwrite.channel;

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
 * Refuse, Void
 *
 */
public class SearchReport11 implements Task {
    public Result execute(Object obj) {
        Result ret = null;
        Vector vt = new Vector();
        try {
            if(!CheckParam.checkStringArray(obj,2))
                return new Result("Invalid Parameter", -1);
            String[] param = (String[])obj;
            vt = searchReport11(param[0], param[1]);
            ret = new Result(vt, 0);
        } catch(Exception e) {
            ret = new Result(e.getMessage(), -1);
        }
        return ret;
    }

    /**
     * Lists applications from branch "799" paid in the given month that have no policy date and
     * were sold under a "034" distributor, with a remark giving the refusal or void state.
     */
    Vector searchReport11(String month, String regionCode) throws Exception {

        System.out.println("month = "+month);
        System.out.println("regionCode = "+regionCode);

        Vector vt = new Vector();

        Mrecord npref = CFile.opens("cunderwrite","refuse");
        npref.start(1);
        Mrecord nbbank = CFile.opens("cunderwrite","bankbaac");
        Mrecord nbagt = CFile.opens("cunderwrite","distributor");
        Mrecord nbapp = CFile.opens("cbranch","nbapplication");
        nbapp.start(4);
        Mrecord nbins = CFile.opens("cbranch","nbinsured");

        String[] fname = {    "bankCode" , "payDate", "insuredName",
                              "id", "rpNo", "planCode", "premium", "remark", "bankName"  };
        int[] size =     {3, 8, 80, 7, 12, 4, 9, 40, 30};
        String[] key = {"bankCode" , "payDate"};

        TempFile tf = new TempFile(fname, size);
        tf.setNoOfKey(1);
        tf.setKey(0, key);

        String bcode = "799";

        // The scan starts after branch plus month and stops at the first record whose branch or
        // pay month differs, so it relies on index 4 ordering by branch and then pay date.
        boolean ok = nbapp.great(bcode+month);
        while(ok) {
            if(!M.match(3, nbapp.get("caseOwnerBranch"),0,bcode,0)) break;
            if(!M.match(6, nbapp.get("payDate"),0,month,0)) break;

                // Only applications whose policyDate is all '0' are reported.
                if(M.itis(nbapp.get("policyDate"), '0')) {
                    if(nbagt.equal(nbapp.get("salesID"))) {
                        // parentStrID is compared from offset 1, and the bank code is taken from
                        // characters 6 to 8.
                        if(M.match(3, nbagt.get("parentStrID"), 1, "034",0)) {
                            String code = nbagt.get("parentStrID").substring(6, 9);

                            tf.newRecord();
                            tf.initRecord(' ');
                            tf.set("bankCode", code);
                            if(nbbank.equal(code))
                                tf.set("bankName", nbbank.get("bankName"));
                            tf.set("payDate", nbapp.get("payDate"));
                            // With no insured record, insuredName stays blank.
                            if(nbins.equal(nbapp.get("tempPolicyNo"))) {
                                tf.set("insuredName", nbins.get("firstName").trim()+" "+nbins.get("lastName").trim());
                            }
                            tf.set("id", nbagt.get("employeeID"));
                            tf.set("rpNo", nbapp.get("tempRpNo"));
                            tf.set("planCode", nbapp.get("planCode"));
                            tf.set("premium", nbapp.get("totalPremium"));

                            // An applicationNo of all zeros, or one with no refuse record, gets
                            // the first remark. Otherwise the remark follows the first character
                            // of status: A or B, C, Z, or any other value, which is shown in
                            // brackets.
                            if(M.itis(nbapp.get("applicationNo"), '0') || !npref.equal(nbapp.get("applicationNo"))) {
                                tf.set("remark", M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"));
                            } else {
                                // charAt(0) throws on an empty status, and the exception is
                                // returned as a -1 Result.
                                if(npref.get("status").charAt(0)=='A' || npref.get("status").charAt(0)=='B') {
                                    tf.set("remark", M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
                                } else
                                if(npref.get("status").charAt(0)=='C') {
                                    tf.set("remark", M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
                                 } else
                                if(npref.get("status").charAt(0)=='Z') {
                                    tf.set("remark", M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
                                } else tf.set("remark", M.stou("\u00cd\u00d7\u00e8\u00b9 \u00e6 (")+npref.get("status")+")");
                            }

                            tf.add();
                        }
                    } else System.out.println("*** ERROR : salesID= "+nbapp.get("salesID"));
                }
            ok = nbapp.next();
        }

        npref.close();
        nbbank.close();
        nbagt.close();
        nbapp.close();
        nbins.close();

        ok = tf.first();
        while(ok) {
            vt.addElement(tf.tempRecord().getBytes());
            ok = tf.next();
        }

        return vt;
    }
}
