/*
 * Inserts, deletes or edits one retention limit record, keyed by reinsurer code followed by start
 * date, and returns "t" or "f". The parameter must be a Vector of five strings: action,
 * reinsurerCode, startDate, endDate and retention. Any action other than "Insert" or "Delete" is
 * handled as an edit, and an edit changes only endDate. A retention value passed with an edit is
 * ignored.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteManageRetention extends Mrte {

    @Override
    public boolean paramOK(Object param) {
        if (param instanceof Vector) {
            return true;
        }
        return false;
    }

    @Override
    public Object result(Object param) throws Exception {
        System.out.println("========================= class RteManageRetention =========================");
        Mrecord f = CFile.opens("groupretention@groupreinsurance");
        boolean result = false;

        Vector data = (Vector) param;
        String action = (String) data.get(0);
        String reinsurerCode = (String) data.get(1);
        String startDate = (String) data.get(2);
        String endDate = (String) data.get(3);
        String retention = (String) data.get(4);

        if (action.equals("Insert")) {
            f.set('0');
            f.set("reinsurerCode", reinsurerCode);
            f.set("startDate", startDate);
            f.set("endDate", endDate);
            f.set("retentionLimit", retention);
            result = f.insert();
            System.out.println("************* insert groupretention key=" + reinsurerCode + startDate);
        } else if (action.equals("Delete")) {
            // The lookup key joins reinsurerCode and startDate with no separator, so both must
            // arrive with the stored widths for equal to find the record.
            if (f.equal(reinsurerCode + startDate)) {
                result = f.delete();
                System.out.println("************* delete groupretention key=" + reinsurerCode + startDate);
            }
        } else {
            // An edit leaves retentionLimit and startDate unchanged; a different startDate needs a
            // delete followed by an insert.
            if (f.equal(reinsurerCode + startDate)) {
                f.set("endDate", endDate);
                result = f.update();
                System.out.println("************* edit groupretention key=" + reinsurerCode + startDate);
            }
        }

        // A missing key on delete or edit, or a failed database call, returns "f".
        if (result) {
            return "t";
        } else {
            return "f";
        }
    }
}
