/*
 * Sets employeeID to a fixed value on the job "19" postunderwrt records of a hard-coded list of
 * policies. Posts whose postStatus UnderwrtJob.isConclude reports as concluded are skipped. Each
 * update prints the policy, the stored employeeID and lastError, so a failed update shows in the
 * output.
 */
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.UnderwrtJob;

public class EditPost {

	private String[] policy = { "21677357", "21688786", "21917660", "21646139", "22065247", "22106911", "21946943", "21138637", "22085997", "22086829", "22095227", "21796620", "21424880", "21961257", "22082358", "22091775" };

	public static void main(String[] args) {
		try { new EditPost(); } catch (Exception e) { e.getMessage(); }
	}

	private EditPost() throws Exception {
		Mrecord postFile = Masic.opens("postunderwrt@cunderwrite");
		postFile.start(2);
		for (int i = 0; i < policy.length; i++) {
			String policyNo = policy[i];
			boolean result = postFile.great(policyNo);
			while(result && postFile.get("policyNo").compareTo(policyNo) == 0){
				if (postFile.get("jobNo").compareTo("19") == 0) {
					if (!UnderwrtJob.isConclude(postFile.get("postStatus"))) {
						postFile.set("employeeID", "9003010");
						postFile.update();
						System.out.println(policyNo + " " + postFile.get("employeeID") + " " + postFile.lastError());
					}
				}

				result = postFile.next();
			}
		}		
	}

} // class
