/*
 * Lists direct-marketing policies whose first status is J, A, V or N, together with the holder's
 * name, as a Vector of String arrays in the column order given by mfield. If the policy type does
 * not start with 'I', the rows come from ordmast numbers 90000000 to 99999999. Otherwise they come
 * from indmast numbers 92000000 to 92999999, with the due date and premium derived from the next
 * pay period. main runs it with command-line arguments.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteReportPolicyStatus extends MrteUsr {
    /**
     * The input must pass CheckParam's check of a String array with two entries.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    @Override
    public Object result(Object input) throws Exception {
        String[] param = (String[]) input;
        String policyType = param[0];
        String mTrans = param[1];
        Vector vReturn = new Vector();
        String[] mfield = {"policyNo", "planCode", "policyStatus", "effectiveDate", "dueDate", "name", "payPeriod", "premium"};
        // Falls back to UserInfo.getInstance() when no user is set, because getNameRecordByNameID
        // needs one.
        if (user == null) {
            user = UserInfo.getInstance();
        }
        PolicyData pol = new PolicyData();
        if (policyType.charAt(0) != 'I') {
            XTempList xord = pol.selectOrdmastBetweenPolicyNo("90000000", "99999999");
            boolean st;
            // The scan also stops at the first policy number not starting with '9'.
            for (st = xord.first(); st && xord.get("policyNo").charAt(0) == '9'; st = xord.next()) {
                // indexOf matches any single status character J, A, V or N, and also an empty
                // string or a run of these letters such as "AV".
                if ("JAVN".indexOf(xord.get("policyStatus1")) >= 0) {
                    Record name = pol.getNameRecordByNameID(user, xord.get("nameID"));
                    // Policies with no name record are left out of the result.
                    if (name != null) {
                        System.out.println("---poicyNo:" + xord.get("policyNo") + " " + xord.get("policyStatus1"));
                        Insure.nextPayPeriod(xord.get("payPeriod"), xord.get("mode"));

                        // Ordinary-range rows report lifePremium and the stored dueDate.
                        String premium = xord.get("lifePremium");

                        String[] sData = {xord.get("policyNo"), xord.get("planCode"), xord.get("policyStatus1"),
                            xord.get("effectiveDate"), xord.get("dueDate"),
                            name.get("firstName") + " " + name.get("lastName"),
                            xord.get("payPeriod"), premium};
                        vReturn.addElement(sData);
                    }
                }
            }
        } else {
            XTempList xind = pol.selectIndmastBetweenPolicyNo("92000000", "92999999");
            boolean st;
            for (st = xind.first(); st && xind.get("policyNo").charAt(0) == '9'; st = xind.next()) {

                if ("JAVN".indexOf(xind.get("policyStatus1")) >= 0) {
                    Record name = pol.getNameRecordByNameID(user, xind.get("nameID"));
                    if (name != null) {
                        String nextPayPeriod = DateInfo.nextMonth(xind.get("payPeriod"));
                        String[] sData = {xind.get("policyNo"), xind.get("planCode"), xind.get("policyStatus1"),
                            xind.get("effectiveDate"), nextPayPeriod + "01",
                            name.get("firstName") + " " + name.get("lastName"),
                            xind.get("payPeriod"), DMUtility.getMasterPremium(xind.get("policyNo"), nextPayPeriod)};
                        vReturn.addElement(sData);
                    }
                }
            }
        }
        // Prints policy number, plan code and status of each row to the console before returning.
        for (int i = 0; i < vReturn.size(); i++) {
            String[] ss = (String[]) vReturn.elementAt(i);
            System.out.println("policyNo:" + ss[0] + " " + ss[1] + " " + ss[2]);

        }
        return vReturn;
    }

    /**
     * Runs result directly on the command-line arguments without paramOK, and prints only the
     * exception message on failure.
     */
    public static void main(String args[]) {
        try {
            RteReportPolicyStatus rp = new RteReportPolicyStatus();
            rp.result(args);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

}
