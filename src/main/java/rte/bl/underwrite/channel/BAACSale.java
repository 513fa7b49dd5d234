/*
 * Resolves branch and bank-employee details from the distributor file for the header builders.
 * Both branch methods look up the sales ID. When its strID does not start with B, they call
 * start(3) and look up parentStrID to reach the parent record. getBankEmpName calls start(2)
 * before its lookup.
 */
package rte.bl.underwrite.channel;

import manit.Mrecord;

import utility.cfile.CFile;

public class BAACSale {
	private final static String server = "bra799";
	
	public static String getBranchName(String salesId) throws Exception {
		String parentId;
		Mrecord distributor = CFile.opens("cunderwrite","distributor");
		if(distributor.equal(salesId)) {
			 parentId = distributor.get("parentStrID");
			 System.out.println("Parent = " + parentId);
			 // The name is first and last name trimmed and joined by a space, then trimmed again
			 // so that an empty part leaves no stray space.
			 if(distributor.get("strID").startsWith("B"))
				 return (distributor.get("firstName").trim() + " " + distributor.get("lastName").trim()).trim();
			 else {
				distributor.start(3);
				if(distributor.equal(parentId)) return (distributor.get("firstName").trim() + " " + distributor.get("lastName").trim()).trim();
			 }	
		}
		return null;
	}
  
	public static String getBranchCode(String salesId) throws Exception {
		String parentId;
		Mrecord distributor = CFile.opens("cunderwrite","distributor");
		System.out.println("Sale id == > " + salesId);
		if(distributor.equal(salesId)) {
			 parentId = distributor.get("parentStrID");
			 System.out.println("Parent = " + parentId);
			 // A strID starting with B is used directly; substring(6, 9) takes its characters at
			 // positions 6, 7 and 8.
			 if(distributor.get("strID").startsWith("B"))
				 return distributor.get("strID").substring(6, 9);
			 else {
				distributor.start(3);
				if(distributor.equal(parentId)) return distributor.get("strID").substring(6, 9);
			 }	
		}
		return null;
	}
	
	public static String[] getBankEmpName (String empId) throws Exception {
		System.out.println("Get Emp : " + empId);
		Mrecord distributor = CFile.opens("cunderwrite","distributor");
		distributor.start(2);
		if(distributor.equal(empId)) {
			return new String[] { distributor.get("preName"),distributor.get("firstName"),distributor.get("lastName") };
		}
		return null;
	}
}
