/*
 * Reassigns the underwriter of restructure jobs of type "S" according to their branch. For each
 * job, the application is looked up in ordmast and its branch in portbook. The portbook
 * whichUnderwrt number is then mapped by getUNW to an underwriter code, and newUnderwriter is
 * rewritten and printed only when it differs.
 */
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdatePost {

    public static void main(String[] args) {
        Mrecord workcreate = Masic.opens("restructure@cunderwrite");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord portbook = Masic.opens("portbook@cunderwrite");
        Vector unwList = new Vector();

        // stops at the first record whose jobType is not "S"
        for (boolean ok = workcreate.equalGreat("0000"); ok && workcreate.get("jobType").compareTo("S") == 0; ok = workcreate.next()) {
            String appNo = workcreate.get("applicationNo");
            // Jobs whose application or branch is not found are left unchanged.
            if (ordmast.equal(appNo.trim()) && portbook.equal(ordmast.get("branch"))) {
                String unw = getUNW(M.ctoi(portbook.get("whichUnderwrt")));
                if (unw.compareTo(workcreate.get("newUnderwriter")) != 0) {
                    System.out.println(appNo + " " + unw + "/" + workcreate.get("newUnderwriter"));
                    workcreate.set("newUnderwriter", unw);
                    workcreate.update();
                }
            }
        }
    }

    /**
     * Indexes 1 to 6 select a code and 0 gives an empty string; for example, index 3 gives
     * "9002840". Any other index throws ArrayIndexOutOfBoundsException, which ends the run.
     */
    private static String getUNW(int branch) {
        String[] unwName = {"", "9003010", "9000669", "9002840", "9000954", "9001012", "9004054"};
        return unwName[branch];
    }
}
