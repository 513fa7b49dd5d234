/*
 * Writes DetailRiderPlan.txt with one line per entry of RiderSpec.riderGroup: the group code, a
 * colon and the full name of the RiderPlan that RiderSpec.riderType returns for it, each line
 * passed through M.utos.
 */
import insure.RiderPlan;
import insure.RiderSpec;

import java.io.FileOutputStream;

import manit.M;

public class GetDetailRiderPlan {
	public static void main(String[] args) {
		try {
			new GetDetailRiderPlan();
		}
		catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
	
	GetDetailRiderPlan() throws Exception {
		FileOutputStream ostream = new FileOutputStream("DetailRiderPlan.txt");
		String riderGroup[] = RiderSpec.riderGroup;
		for (int i = 0; i < riderGroup.length; i++) {
			RiderPlan rpl = RiderSpec.riderType(riderGroup[i]);
			ostream.write(M.utos(riderGroup[i] + ":"+rpl.fullName() + "\n"));
		}	
	}
}
