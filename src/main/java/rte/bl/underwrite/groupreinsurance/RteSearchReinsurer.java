/*
 * Copies every reinsurer code and name into a temp file keyed by reinsurer code. execute calls
 * getData and turns any exception into a Result with code -1. getData returns code 1 with "No
 * Data!!!" when the file held no records. Otherwise it returns code 0 with the temp file name,
 * field names and widths.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

/**
* @see manit.rte.Task
*/
public class RteSearchReinsurer implements Task {

    TempMasicFile tmp;
    Result result;

    public RteSearchReinsurer() {
    }

        /* (non-Javadoc)
         * @see manit.rte.Task#execute(java.lang.Object)
         */
    public Result execute(Object obj) {
        System.out.println("========================= class RteSearchReinsurer =========================");

        result = null;
        try {
            result = getData();
        } catch(Exception e) {
            result = new Result("error " + e.getMessage(),-1);
        }

        return result;
    }

    public Result getData() throws Exception {

        String[] fieldReinsurer = {"reinsurerCode", "name"};
        // The widths pair by position with fieldReinsurer: two characters for the code and 80 for
        // the name.
        int[] lenReinsurer = {2, 80};

        tmp = new TempMasicFile("rptcunw", fieldReinsurer, lenReinsurer);
        tmp.keyField(true, false, new String[] { "reinsurerCode" });
        tmp.buildTemp();

        Mrecord reinsurer = CFile.opens("reinsurer@groupreinsurance");
        for (boolean n = reinsurer.first(); n ; n = reinsurer.next()) {
            tmp.set("reinsurerCode", reinsurer.get("reinsurerCode"));
            tmp.set("name",reinsurer.get("name"));
            tmp.insert();
        }
            if (tmp.fileSize() == 0) {
                return new Result("No Data!!!", 1);
            }

            // The caller receives the temp file name instead of the rows and must read them back
            // using these field names and widths.
            return new Result(new Object[]{tmp.name(), fieldReinsurer, lenReinsurer }, 0);
    }
}
