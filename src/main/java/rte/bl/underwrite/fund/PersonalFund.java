/*
 * Totals the customerfund amounts one citizen holds in one plan, including the negative adjustment
 * entries written by AdjustFund.updateFund.
 */
package rte.bl.underwrite.fund;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class PersonalFund extends Mrte {
    public PersonalFund() { }
    public boolean paramOK(Object param) {
    	return CheckParam.checkStringArray(param, 2);
    }

    public Object result(Object param) throws Exception {
        String[] objParam = (String[]) param;
        String rpNo = objParam[0]; // citizenID
        String pln = objParam[1];
        Mrecord recPF = CFile.opens("unwfund", "customerfund");
        // Starts from ten '0' characters, so a citizen with no matching entries gets that zero
        // string back.
        String fund = M.clears('0', 10);

        // Scans from the citizen ID while citizenID still matches. Plan codes are compared after
        // trimming, so padding differences do not exclude entries.
        boolean isOK = recPF.great(rpNo);
        while (isOK && recPF.get("citizenID").compareTo(rpNo) == 0) {
            if (recPF.get("planCode").trim().compareTo(pln.trim()) == 0) {
                 fund = M.addnum(fund, recPF.get("amount"));
            }

            isOK = recPF.next();
        }
        return fund;
    }
}
