/*
 * Prints the loan interest value of plan "MG" through PlanSpec; the constructor runs this check,
 * so `main` only needs to create the object. `letterpool` scans the letter pool by its second key.
 */
import insure.PlanSpec;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.Letter;

public class TestPlan
{
    public static void main(String[] args)
    {
        new TestPlan();
    }

    TestPlan()
    {
        checkPlan();
    }

    public void checkPlan()
    {
        try {
            System.out.println("========== checkPlan ===========");

            PlanSpec pSpec = PlanSpec.getPlan("MG");
            String str2 = pSpec.loanInterest();
            System.out.println("plan name : " + str2);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    public void letterpool()
    {
        Mrecord letter = Masic.opens("letterpool@cunderwrite");
        letter.start(2);
        // The scan starts at "N" followed by the `M.clears('0', 6)` padding, the lowest key for
        // print status N.
        String st = "N" + M.clears('0',6);

        for (boolean h = letter.equalGreat(st); h; h = letter.next()) {
            // Stops at the first record whose printStatus is not 'N'.
            if (letter.get("printStatus").charAt(0) != 'N') break;

            letter.get("letterType");
            letter.get("yyyy");
            String id   = letter.get("letterNo");

            // The arguments are constant, so this test gives the same answer for every letter.
            if (Letter.isPrintAtCenter('S', "03")) {
                System.out.println("TESTER >>>>  letterNo" + id +":"+letter.get("printStatus")+":"+st);
            }
        }
    }

}
