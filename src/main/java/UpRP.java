/*
 * Rewrites uldsubmit records on index 1 whose tempPolicyNo starts with "OW", padding rpNo to 12
 * with M.setlen. Each pass searches again from the tempPolicyNo last handled and writes with
 * insert().
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpRP {

	public static void main(String[] args) {
		Mrecord submit = Masic.opens("uldsubmit@universal");
		submit.start(1);

		String prefix = "OW";
		String policy = "OW";
		while(submit.great(policy) && submit.get("tempPolicyNo").startsWith(prefix)){
			policy = submit.get("tempPolicyNo");
			submit.set("rpNo",M.setlen(submit.get("rpNo"),12));
			System.out.println("DEL OK "+policy);
		    submit.insert();
		}
	}

}
