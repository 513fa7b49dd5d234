/*
 * Walks a temp policy file and matches each entry to a policy record. Entries whose policy already
 * has a menu record are deleted. For the rest, with a policy date in the previous month, the
 * policy is printed with its application status when both its application and daily records exist,
 * and is counted.
 */
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class CheckDiffPremium {

	public static void main(String arg[]) {
		Mrecord tempOPol = Masic.opens("");
		Mrecord applMenu = Masic.opens("");
		Mrecord applOne = Masic.opens("");
		Mrecord policy = Masic.opens("");
		// Keeps the first six characters of the system date and steps back one month; policy dates
		// are compared on the same six characters.
		String nowDate = DateInfo.sysDate();
		nowDate = nowDate.substring(0,6);
		nowDate = DateInfo.previousMonth(nowDate);
		System.out.println("File status W : "+tempOPol.fileSize());
		int count = 0;
		boolean found = tempOPol.first();
		while ( found ) {
			if ( policy.equal(tempOPol.get("tempPolicyNo"))) {
				if ( !applMenu.equal(policy.get("policyNo")) ) { 
					System.out.println("TMP : "+policy.get("tempPolicyNo")+" "+policy.get("policyDate")+" "+nowDate);
					Mrecord appl = Masic.opens("appln"+policy.get("")+"@cunderwrite");
					Mrecord app = Masic.opens("daily"+policy.get("policyDate").substring(0,6)+"@cunderwrite");
					app.start(1);
	
					if ( policy.get("policyDate").substring(0,6).compareTo(nowDate) == 0 ) {
						if ( appl.equal(policy.get("applicationNo")) && app.equal(policy.get("policyNo"))) {
							System.out.println(policy.get("tempPolicyNo")+":"+policy.get("caseOwnerBranch")+":"+DateInfo.formatDate(1,policy.get("effectiveDate"))+":"+policy.get("policyNo")+":"+appl.get("status")+" "+app.get(""));
							count++;
						}
						appl.close();
					}
				} else {
					tempOPol.delete();
				}
			}
			found = tempOPol.next();
		}
		System.out.println("count - "+count);
		tempOPol.close();
		applMenu.close();
		applOne.close();
		policy.close();
	}

}
