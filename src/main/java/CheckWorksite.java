import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class CheckWorksite {
    CheckWorksite(String yymm) throws Exception {
        Mrecord brafile_r = CFile.opens("brafile@commontable");
        Mrecord nbapplication_r = CFile.opens("nbapplication@cbranch");
        nbapplication_r.start(4);
        boolean havebranch = brafile_r.first();
        while (havebranch) {
            // Branches whose opened flag is 'N' are skipped.
            if (brafile_r.get("opened").charAt(0) == 'N') {
                havebranch = brafile_r.next();
                continue;
            }
            // Key is branch followed by yymm; the loop stops at the first row of another branch or
            // month, or when great or next finds no row.
            boolean haveapp = nbapplication_r.great(brafile_r.get("branch") + yymm);
            while (haveapp && nbapplication_r.get("caseOwnerBranch").equals(brafile_r.get("branch")) && nbapplication_r.get("payDate").substring(0, 6).equals(yymm)) {
                Result result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.RteGetWorksite", nbapplication_r.get("tempPolicyNo") + ":" + nbapplication_r.get("salesID"));
                if (result.status() != 0) System.out.println("Error " + result.value().toString());
                // The result value is cast to Vector only when the status is not an error; any
                // non-empty list prints a marker line for the policy.
                Vector data = result.status() == 0 ? (Vector) result.value() : new Vector();
                if (data.size() > 0) {
                    System.out.println("");
                    System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>> " + nbapplication_r.get("tempPolicyNo"));
                }
                haveapp = nbapplication_r.next();
            }
            havebranch = brafile_r.next();
        }
    }

    public static void main(String[] args) {
        try {
            new CheckWorksite(args[0]);
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
        }
    }
}
