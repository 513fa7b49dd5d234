/*
 * Lists unpaid dsubmit rows under one fixed key for which no other submission shares their rpNo.
 * One cursor walks dsubmit by index 3 from the key, a second cursor walks the same file by index 1
 * for each policy, and nbapplication filters rows by caseOwnerBranch.
 */
import manit.Masic;
import manit.Mrecord;

public class FindTransDsubmit {

	public static void main(String[] args) {
		Mrecord dsubmit = Masic.opens("dsubmit" + "@cbranch");
		Mrecord dsubmitAll = Masic.opens("dsubmit" + "@cbranch");
		Mrecord nbApp = Masic.opens("nbapplication" + "@cbranch");
		dsubmit.start(3);
		dsubmitAll.start(1);
		boolean found = dsubmit.great("205255203");
		String key = "205255203";
		while (found) {
			// The scan stops at the first row whose forBranch plus the first six payDate
			// characters differs from the key, so only rows matching it exactly are examined.
			if (key.compareTo(dsubmit.get("forBranch")+dsubmit.get("payDate").substring(0,6)) != 0) {
				break;
			}
			if (((dsubmit.get("payStatus").compareTo("N") == 0) && (dsubmit
					.get("submitNo").startsWith("201")))) {
				
				if (nbApp.equal(dsubmit.get("tempPolicyNo"))) {
					if ((nbApp.get("caseOwnerBranch").compareTo("201") == 0) ){
					
						String rpNo = dsubmit.get("rpNo");
						String tempPNo = nbApp.get("tempPolicyNo");
						boolean o = false;
						boolean b = dsubmitAll.equal(tempPNo);
							// A duplicate needs the same rpNo under a different submitNo; this
							// inner walk stops at the first row of another tempPolicyNo.
							while (b) {
								if (dsubmitAll.get("tempPolicyNo").compareTo(tempPNo) != 0) {
									break;
								}
								if ((dsubmitAll.get("rpNo").compareTo(rpNo) == 0) 
										&& dsubmitAll.get("submitNo").compareTo(dsubmit.get("submitNo")) != 0) {
								
									o = true;
									break;
								}
								b = dsubmitAll.next();
							}
					if (!o) {
						System.out.println(dsubmit.get("submitNo") +" "+ tempPNo +" "+ rpNo );
					}
				}
			}
			}
			found = dsubmit.next();
		}
	}
}
