/*
 * Task entry point that returns a branch's address record as bytes. execute validates the
 * parameter, calls getBranchAddress and wraps the outcome in a Result: status 0 with the bytes,
 * the UnwException's own status with its message (1 for a non-String parameter, 2 for an unknown
 * branch), or -1 for any other exception.
 */
package rte.bl.underwrite.urte;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetBranchAddress implements TaskUsr {

    /**
     * Set by execute on each call and used by getBranchAddress for the lookup.
     */
    UserInfo user;

    public Result execute(UserInfo user, Object o) {
        // Must be stored before getBranchAddress runs, since the lookup passes this user through.
        this.user = user;

        System.out.println("** GetBranchAddress **");
        Result result = null;

        Object obj = null;
        try {
            if (o instanceof String) {
                obj = getBranchAddress(o.toString());
            } else {
                throw new UnwException(UT.INVALID_PARAMETER + " <String branchCode>", 1);
            }
            result = new Result(obj, 0);
        } catch (UnwException ue) {
            System.out.println("U GetBranchAddress : ue = " + ue.getMessage());
            result = new Result(ue.getMessage(), ue.getStatus());
        } catch (Exception ex) {
            System.out.println("X GetBranchAddress : ex = " + ex.getMessage());
            result = new Result(ex.getMessage(), -1);
        }
        System.out.println("== GetBranchAddress --> " + result.status() + " ==");
        return result;
    }

    /**
     * Called on its own, this uses whatever user the last execute call left, or null if there was
     * none.
     */
    public byte[] getBranchAddress(String branchCode) throws Exception {
        System.out.println("- GetBranchAddress : for " + branchCode);

        System.out.println("- GetBranchAddress : open file");
        CunderwriteCenter uwCenter = new CunderwriteCenter();
        Record record = uwCenter.getRegion_branchaddressRecordByBranch(user,branchCode);
        if (record != null){
            // The bytes come from a copy of the found record.
            return record.copy().getBytes();
        }
        else {
            throw new UnwException(UT.BRANCH_NOT_FOUND, 2);
        }
    }
}
