/*
 * Sets reserve to "3" on each rekpfile record of branch "987" whose policyDate equals pd. Key 1
 * positions the loop at the first record for pd, and the loop breaks at the first record with
 * another policyDate.
 */
import manit.Masic;
import manit.Mrecord;

public class UpdateRek {

    public static void main(String[] args) {
        
        Mrecord rf = Masic.opens("rekpfile@cunderwrite");
        rf.start(1); // KEY = policyDate
        String pd = "25520420";
        int count = 0;
        for (boolean ok = rf.equal(pd); ok; ok = rf.next()) {
            if (rf.get("policyDate").compareTo(pd) != 0) {
                break;
            }
            if (rf.get("branch").compareTo("987") == 0){
                rf.set("reserve","3");
                rf.update();
                count++;
            }
        }
    }
}
