/*
 * Lists every record of the premiumrate file, adding a policy name to each, into a temp file keyed
 * by polno and startPolYear. execute calls getData and turns any exception into a Result with code
 * -1. getData returns code 1 with "No Data!!!" when nothing was copied; otherwise it returns code
 * 0 with the temp file name, field names and widths so the caller can read the rows.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.GroupReins;

/**
* @see manit.rte.Task
*/
public class RteSearchPremiumRate implements Task {

    TempMasicFile tmp;
    Result result;

    public RteSearchPremiumRate() {
    }

        /* (non-Javadoc)
         * @see manit.rte.Task#execute(java.lang.Object)
         */
    public Result execute(Object obj) {
        System.out.println("========================= class RteSearchPremiumRate =========================");
        result = null;
        try {
            result = getData();
        } catch(Exception e) {
            result = new Result("error " + e.getMessage(),-1);
        }

        return result;
    }

    public Result getData() throws Exception {

            String[] fieldPremium = {"polno", "name", "startPolYear", "benefitPlan", "benefitType", "premiumRate"};
            int[] lenPremium = {5, 80, 2, 3, 2, 7};
            tmp = new TempMasicFile("rptcunw", fieldPremium, lenPremium);
            tmp.keyField(true, false, new String[] { "polno", "startPolYear" });
        tmp.buildTemp();
        Mrecord premium = CFile.opens("premiumrate@groupreinsurance");
        for (boolean n = premium.first(); n ; n = premium.next()) {
            tmp.set("polno", premium.get("polno"));
            // The policy name is looked up once for each premium rate record, so a policy with
            // several rates is looked up several times.
            tmp.set("name", GroupReins.getPolName(premium.get("polno")));
            tmp.set("startPolYear", premium.get("startPolYear"));
            tmp.set("benefitPlan", premium.get("benefitPlan"));
            tmp.set("benefitType", premium.get("benefitType"));
            tmp.set("premiumRate", premium.get("premiumRate"));
            tmp.insert();
        }

            // Empty output gives code 1 instead of an error, so a caller can tell it apart from a
            // failed read, which gets code -1.
            if (tmp.fileSize() == 0) {
                return new Result("No Data!!!", 1);
            }

            return new Result(new Object[]{tmp.name(), fieldPremium, lenPremium }, 0);
    }
}
