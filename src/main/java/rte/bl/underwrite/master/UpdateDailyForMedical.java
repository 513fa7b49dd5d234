/*
 * Walks the daily file for one day and, for each application whose policy type is not R, moves its
 * nbmedical record from the temporary policy number to the issued policyNo, then prints how many
 * were moved. The date must be an eight-character string: the first six characters pick the
 * monthly daily file and the last two pick the day through index 2.
 */
package rte.bl.underwrite.master;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.log.LogFile;
import utility.support.DateInfo;

/**    	UpdateDailyForMedical ใช้ update policyNo ใน nbmedical
	ของทุกรายการที่อยู่ใน daily ของวันที่ระบุ
*/
public class UpdateDailyForMedical {
	public static void main(String[] args) {
		try {
			LogFile.setOutputTo("updateMedicalSum" + DateInfo.sysDate(), true);
			// With no argument DateInfo.sysDate() is used; otherwise args[0] must hold at least
			// eight characters or the substring calls fail.
			if (args.length == 0) new UpdateDailyForMedical().updateMedical(DateInfo.sysDate());
			else new UpdateDailyForMedical().updateMedical(args[0]);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
			// Any exception ends the process with exit code 2; success exits with 0.
			System.exit(2);
		}
	}

	//	-------------------------------------------------------------------------------------------
public void updateMedical(String sysDate) throws Exception {
	int count = 0;
	Mrecord daily = 
		CFile.opens("daily" + sysDate.substring(0, 6) + "@cunderwrite");
	daily.start(2);//index by day
	boolean retCode = daily.equal(sysDate.substring(6, 8));
	Mrecord appln = null, nbapp = null, nbmedical = null;
	nbapp = CFile.opens("nbapplication" + "@cbranch");
	nbmedical = CFile.opens("nbmedical" + "@cbranch");
	// Index 2 is ordered by day, so the loop stops at the first record of a later day.
	while (retCode && daily.get("policyDate").compareTo(sysDate.substring(6, 8)) == 0) {
		// ไม่ update policy type = R
		if (daily.get("policyType").charAt(0) != 'R') {
			appln =
				CFile.opens("appln" + daily.get("yymm") + "@cunderwrite");
			if (appln.equal(daily.get("applicationNo"))) {
				if ((nbapp.equal(appln.get("tempPolicyNo"))) 
					&& (nbmedical.equal(appln.get("tempPolicyNo")))) {
					// Both copies are taken before delete, so if inserting the renamed record
					// fails the old copy can be inserted back.
					Record newMedical = nbmedical.copy();
					Record oldMedical = nbmedical.copy();
					nbmedical.delete();
					newMedical.set("policyNo", appln.get("policyNo"));
					if (nbmedical.insert(newMedical)) count ++;
					else {
						nbmedical.insert(oldMedical);
						System.out.println("Cannot update nbmedical " + appln.get("tempPolicyNo") + " to " + appln.get("policyNo"));
					}
				}
			}
		}
		retCode = daily.next();
	}
	System.out.println("UpdateMedicalForMedicalSum - " + sysDate + " Total --> " + count);
	daily.close();
}
}
