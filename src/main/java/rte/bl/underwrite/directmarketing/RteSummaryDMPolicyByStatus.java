/*
 * Builds a report temp file named "rptcunw" from the rows in the temp file of a
 * SummaryDMPolicyByStatusNew object. Each source row is copied with its type code turned into a
 * display label, and one final row holds the column totals. makeReport creates the summary object,
 * has setTemp fill the output temp, and then records a status for the report code and date.
 * setTemp reads sm.temp, so it can only run after sm is assigned.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

public class RteSummaryDMPolicyByStatus implements UnwRpt {

    /**
     * Output temp file, built and filled by setTemp; when there is data, makeReport passes it to
     * RteRpt.recToTemp.
     */
    TempMasicFile temp;
    SummaryDMPolicyByStatusNew sm;

    /**
     * arg[0] is the report code and arg[1] the report date, and both go to every RteRpt call; an
     * array with fewer than two elements throws ArrayIndexOutOfBoundsException before any work is
     * done.
     */
    public void makeReport(String[] arg) throws Exception {

        String reportCode = arg[0];
        String reportDate = arg[1];

        sm = new SummaryDMPolicyByStatusNew();
        
        System.out.println("rte temp size ="+sm.temp.fileSize());

        // setTemp runs before the empty check, so even with no source rows the output temp is
        // built and receives a total row of zeros.
        setTemp();
        
        // The test reads the source file rather than temp, because temp always holds at least the
        // total row once setTemp has run; status 2 is recorded and recToTemp is skipped.
        if (sm.temp.fileSize() == 0) { //no data
            RteRpt.insertReportStatus(reportCode, reportDate, 2);
            return;
        } else {
            RteRpt.recToTemp(temp, reportDate);
            RteRpt.insertReportStatus(reportCode, reportDate, 1);
        }

    }

    private void setTemp() throws Exception {

        // Names and widths pair by index, 18 entries in each array: year is 4 wide, type 10, and
        // the 16 count columns noPolicy through etc are 7 each.
        String[] field = { "year", "type",  "noPolicy", "stI", "stZ", "stL", "stA", "stD",
                "stE", "stO", "stS", "stT", "stU","stX", "stF" , "stW", "stK", "etc" };

        int[] size = { 4,10, 7,7,7,7,7,7,7,7,7,7,7,7,7,7,7, 7 };

        String[] key = { "year", "type" };

        temp = new TempMasicFile("rptcunw", field, size);

        temp.keyField(false, false, key);
        temp.buildTemp();
        
        // One running total per count column, in field order from index 0 for noPolicy to 15 for
        // etc, each starting at "0" so M.addnum has a base value.
        String[] findSum = new String[16];

        for (int i = 0; i < 16; i++)
            findSum[i] = "0";

        for (boolean fs = sm.temp.first(); fs; fs = sm.temp.next()) {


            String tyear = "";
            temp.set("year", sm.temp.get("year"));
            
            // Type "O" and type "P" each get a fixed label, with "P" shown as "P.A."; every other
            // code, including an empty one, falls to the third label.
            if (sm.temp.get("type").equals("O"))
                tyear=M.stou("\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4");
            else if (sm.temp.get("type").equals("P"))
                tyear=M.stou("P.A.");
            else
                tyear=M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9");
            
            temp.set("type", tyear);
            temp.set("noPolicy", sm.temp.get("noPolicy"));
            temp.set("stI", sm.temp.get("stI"));
            temp.set("stZ", sm.temp.get("stZ"));
            temp.set("stL", sm.temp.get("stL"));
            temp.set("stA", sm.temp.get("stA"));
            temp.set("stD", sm.temp.get("stD"));
            temp.set("stE", sm.temp.get("stE"));
            temp.set("stO", sm.temp.get("stO"));
            temp.set("stS", sm.temp.get("stS"));
            temp.set("stT", sm.temp.get("stT"));
            temp.set("stU", sm.temp.get("stU"));
            temp.set("stX", sm.temp.get("stX"));
            temp.set("stF", sm.temp.get("stF"));
            temp.set("stW", sm.temp.get("stW"));
            temp.set("stK", sm.temp.get("stK"));
            temp.set("etc", sm.temp.get("etc"));
            temp.insert();

            // Each column is added into its own findSum slot; the slot order must stay in step
            // with the total row written after the loop.
            findSum[0] = M.addnum(findSum[0], sm.temp.get("noPolicy"));
            findSum[1] = M.addnum(findSum[1], sm.temp.get("stI"));
            findSum[2] = M.addnum(findSum[2], sm.temp.get("stZ"));
            findSum[3]  = M.addnum(findSum[3], sm.temp.get("stL"));
            findSum[4]  = M.addnum(findSum[4], sm.temp.get("stA"));
            findSum[5]  = M.addnum(findSum[5], sm.temp.get("stD"));
            findSum[6]  = M.addnum(findSum[6], sm.temp.get("stE"));
            findSum[7]  = M.addnum(findSum[7], sm.temp.get("stO"));
            findSum[8]  = M.addnum(findSum[8], sm.temp.get("stS"));
            findSum[9]  = M.addnum(findSum[9], sm.temp.get("stT"));
            findSum[10] = M.addnum(findSum[10], sm.temp.get("stU"));
            findSum[11] = M.addnum(findSum[11], sm.temp.get("stX"));
            findSum[12] = M.addnum(findSum[12], sm.temp.get("stF"));
            findSum[13] = M.addnum(findSum[13], sm.temp.get("stW"));
            findSum[14] = M.addnum(findSum[14], sm.temp.get("stK"));
            findSum[15] = M.addnum(findSum[15], sm.temp.get("etc"));
                     

        }

        // Written once after the loop, so it holds the totals of every copied row; its year "Tol"
        // and empty type give it a key distinct from the data rows.
        temp.set("year", "Tol");
        temp.set("type", "");
        temp.set("noPolicy", findSum[0]);
        temp.set("stI", findSum[1]);
        temp.set("stZ", findSum[2]);
        temp.set("stL", findSum[3]);
        temp.set("stA", findSum[4]);
        temp.set("stD", findSum[5]);
        temp.set("stE", findSum[6]);
        temp.set("stO", findSum[7]);
        temp.set("stS", findSum[8]);
        temp.set("stT", findSum[9]);
        temp.set("stU", findSum[10]);
        temp.set("stX", findSum[11]);
        temp.set("stF", findSum[12]);
        temp.set("stW", findSum[13]);
        temp.set("stK", findSum[14]);
        temp.set("etc", findSum[15]);
        
        temp.insert();

    }

}
