/*
 * Counts documents for one branch into a 24-by-15 int grid, which result returns and main prints.
 * Through Mrte the count is run with a String parameter, which paramOK checks. Five cells are
 * filled. [4][0], [4][7] and [4][1] come from renew-reserve flags on the receipt records of each
 * sub-branch. [9][8] and [9][9] come from card-replacement records of the main branch whose status
 * is "N".
 */
import insure.PlanType;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.GetSubBranch;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.PolicyFnc;
import utility.underwrite.policy.DocumentType;

public class PcLaserJob extends Mrte {

    public static void main(String[] argv) throws Exception {
        // argv[0] is the branch code, and each cell holding more than zero is printed as "row
        // column count", for example "4 0 12".
        int a[][] = (int[][]) (new PcLaserJob().result(argv[0]));
        String b;
        for (int i = 0; i < a.length; i++)
            for (int j = 0; j < a[i].length; j++)
                if (a[i][j] > 0) {
                    b = i + " " + j + " " + a[i][j];
                    System.out.println(b);
                }
    }

    public boolean paramOK(Object param) {
        return param instanceof String;
    }

    public Object result(Object param) throws Exception {
        String branch = param.toString();

        DateInfo.sysDate();

        new DocumentType();
        int result[][] = new int[24][15];
        for (int i = 0; i < result.length; i++) {
            int j = 0;
            while (j < result[i].length) {
                result[i][j++] = 0;
            }
        }
        String prn[] = { "o", "i", "p" };

        // For branch "001", both print-order files are walked, and each record's plan is
        // classified as 1 (industrial), 3 (Islam) or 0.
        if (branch.compareTo("001") == 0) {
            Mrecord printord = CFile.opens("cunderwrite", "printord");
            boolean found = printord.first();
            while (found) {
                int j = PlanType.isIndustrialPlan(printord.get("planCode")) ? 1
                        : (PlanType.isIslamPlan(printord.get("planCode")) ? 3
                                : 0);

                found = printord.next();
            }
            Mrecord printordx = CFile.opens("cunderwrite", "printordx");

            found = printordx.first();
            while (found) {
                int j = PlanType.isIndustrialPlan(printordx.get("planCode")) ? 1
                        : (PlanType.isIslamPlan(printordx.get("planCode")) ? 3
                                : 0);

                found = printordx.next();
            }

        }
        // "CNT" keeps itself as main branch and skips the whole counting block, so it returns an
        // all-zero grid. "P99" gets an empty sub-branch list, so only the card-replacement counts
        // apply to it.
        String mainBranch = (branch.compareTo("CNT") == 0) ? "CNT"
                : new GetMainBranch().getMainBranch(branch);
        Vector v = (branch.compareTo("P99") == 0 || branch.compareTo("CNT") == 0) ? new Vector()
                : new GetSubBranch().getSubBranch(branch);
        if (branch.compareTo("CNT") != 0) {
            Mrecord rkf = CFile.opens("cunderwrite", "rekpfile");
            rkf.start(2);
            String mb;
            for (int h = 0; h < v.size(); h++) {
                mb = v.get(h).toString();
                // The scan starts at rkf.great(mb) and stops once the branch field no longer
                // equals mb, so only that sub-branch's records are counted.
                boolean found = rkf.great(mb);
                while (found && rkf.get("branch").compareTo(mb) == 0) {
                    // The flag string needs at least three characters. For example, "101" on a
                    // grateful plan adds one to [4][0] and to [4][1], while the same string on
                    // another plan adds only to [4][0].
                    String str = PolicyFnc.getRenewReserve(rkf.get("reserve"));
                    if (str.charAt(0) == '1')
                        result[4][0]++;
                    if (str.charAt(1) == '1')
                        result[4][7]++;
                    if (str.charAt(2) == '1'
                            && PlanType.isGratefulPlan(rkf.get("planCode")))
                        result[4][1]++;
                    found = rkf.next();
                }
            }
            Mrecord pf = CFile.opens("cunderwrite", "hdcard_replace");
            pf.start(3);
            // Index 3 is positioned on mainBranch plus "N". The loop continues only while
            // portBranch still matches and status stays "N". Policy numbers starting with "8" go
            // to [9][9], and all others go to [9][8].
            boolean found = pf.equal(mainBranch+"N");
            while (found
                    && pf.get("portBranch").compareTo(mainBranch) == 0 && pf.get("status").compareTo("N")==0) {
                    if (pf.get("policyNo").startsWith("8"))
                        result[9][9]++;
                    else
                        result[9][8]++;
                found = pf.next();
            }
        }
        return result;
    }
}
