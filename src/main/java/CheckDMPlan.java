/*
 * Writes one semicolon-separated line per plan code in DMUtility.DMPlan to DetailDMPlan.csv,
 * giving the trimmed code, the plan name, and the issue and end dates formatted by DateInfo. Plan
 * details come from PlanSpec.getPlan, looked up with the trimmed code.
 */
import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;

import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class CheckDMPlan {

	CheckDMPlan() throws Exception {
		String dm[]= DMUtility.DMPlan; 
		FileOutputStream out = new FileOutputStream("DetailDMPlan.csv");

		for(int i=0;i<dm.length;i++) {
			TLPlan planInfo = PlanSpec.getPlan(dm[i].trim());
			out.write(M.utos(dm[i].trim()+";"+planInfo.name()+";"+DateInfo.formatDate(1,planInfo.issueDate())+";"+DateInfo.formatDate(1,planInfo.endDate())+"\n"));

		}
		
		
	}

	
	
	public static void main(String arg[]) {
		try {
			CheckDMPlan dgpa = new CheckDMPlan();
		}
		catch(Exception error) {
			System.out.println("Error");
		}
	}
}
