/*
 * For a year-month argument, reads that month's daily table and keeps only records on industrial
 * plans. It looks up each of those policies in the industrial master and writes policyNo:branch to
 * /tmp/eff<yyyymm>.txt when the master's effective day is after "01". Records with no master entry
 * are skipped.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckEffectiveDate {

    public static void main(String[] arg) {
        new ReadCheckEffectiveDate(arg[0]);
    }

    ReadCheckEffectiveDate(String yyyymm) {
        readDaily(yyyymm);
    }

    public void readDaily(String yyyymm) {
        try {
            FileOutputStream ff = new FileOutputStream("/tmp/eff" + yyyymm + ".txt");
            // Both the daily table name and the output file name are built from the same argument.
            Mrecord daily = Masic.opens("daily" + yyyymm + "@cunderwrite");
            Mrecord ind = Masic.opens("indmast@mstpolicy");
            System.out.println("yyyymm : " + yyyymm);
            boolean b = daily.first();
            int a = 0;
            String sum1 = "0";
            String sum2 = "0";
            String sum3 = "0";
            String pv = "";
            while (b) {
                System.out.println("----------" + a);
                String policy = daily.get("policyNo");
                // PlanType decides which plan codes count as industrial, and all other records
                // only advance the cursor.
                if (PlanType.isIndustrialPlan(daily.get("planCode"))){
                    System.out.println("+++++++++" + policy);
                    if (ind.equal(daily.get("policyNo"))) {
                        System.out.println("EffectiveDate + + + " + ind.get("policyNo") + " " + ind.get("effectiveDate") + " ");
                        String ori = ind.get("effectiveDate").substring(0, 6);
                            // effective day later than the first of the month
                            if (M.cmps(ind.get("effectiveDate").substring(6), "01") > 0){
                            ff.write(M.utos(ind.get("policyNo")+":"+ind.get("branch")+"\n"));
                            }
                    }
                }
                a++;
                b = daily.next();
            }

        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }
    }
}
