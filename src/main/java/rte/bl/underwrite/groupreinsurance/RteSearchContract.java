/*
 * Lists group reinsurance contracts with their reinsurer names in a temporary file. Each contract
 * record is looked up by reinsurerCode in the reinsurer file, and only contracts whose reinsurer
 * is found produce a row, keyed by polno and startPolYear. The Result carries the temp name and
 * its layout with code 0, or a message with code 1 when no row was written.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.GroupReins;

public class RteSearchContract implements Task {

    TempMasicFile tmp;
    Result result;

    public RteSearchContract() {
    }

    /**
     * Any exception from getData becomes a Result with code -1 and the message, so callers get a
     * Result instead of an exception.
     */
    public Result execute(Object param) {
        System.out.println("========================= class RteSearchContract =========================");
        result = null;
        try {
            result = getData();
        } catch (Exception e) {
            result = new Result("error " + e.getMessage(), -1);
        }
        return result;
    }

    public Result getData() throws Exception 
    {
        String[] tmpField = { "polno", "name", "startPolYear", "reinsurerCode", "reinsurerName", "accountCode", "quotaShare", "fclLimit", "refund" };
        int[] tmpLen = { 5, 80, 2, 2, 80, 4, 2, 12, 15 };
        tmp = new TempMasicFile("rptcunw", tmpField, tmpLen);
        tmp.keyField(true, false, new String[] { "polno", "startPolYear" });
        tmp.buildTemp();

        Mrecord reinsurer   = CFile.opens("reinsurer@groupreinsurance");
        Mrecord contract    = CFile.opens("groupreinscontract@groupreinsurance");

        // open contract
        for(boolean ok = contract.first(); ok; ok = contract.next())
        {
            // search in reinsurer
            if(reinsurer.equal(contract.get("reinsurerCode"))){
                // Name comes from GroupReins.getPolName for the contract's polno, while
                // reinsurerName comes from the reinsurer record just matched.
                tmp.set("polno", contract.get("polno"));
                tmp.set("name", GroupReins.getPolName(contract.get("polno")));
                tmp.set("startPolYear",  contract.get("startPolYear"));
                tmp.set("reinsurerCode", contract.get("reinsurerCode"));
                tmp.set("reinsurerName", reinsurer.get("name"));
                tmp.set("accountCode", contract.get("accountCode"));
                tmp.set("quotaShare", contract.get("quotaShare"));
                tmp.set("fclLimit", contract.get("fclLimit"));
                // Example: refundRate 10 and refundMaxClaimRate 60 give the refund text 10(60G-C).
                String refund = contract.get("refundRate") + "(" + contract.get("refundMaxClaimRate") + "G-C)";
                tmp.set("refund", refund);
                tmp.insert();                
            }
        }
       // end open contract

        if(tmp.fileSize() != 0){
            // Only a non-empty temp is returned as name plus field layout, matching the shape
            // other reports in this package return.
            Object[] returnObj = { tmp.name(), tmpField, tmpLen };
            return new Result(returnObj, 0);
        }
        return new Result("No Data!!!", 1);
    }
}
