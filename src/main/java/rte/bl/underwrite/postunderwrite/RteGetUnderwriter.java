package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteGetUnderwriter extends Mrte {
	
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	public Object result(Object param) throws Exception {
		String policyNo = (String)param;
		String underwriter = "";
		Mrecord file1 = CFile.opens("postunderwrt@cunderwrite");
		// Key 2 is used; great takes the first record of policyNo, and its employeeID is then
		// looked up in the employee file.
		file1.start(2);
		Mrecord file2 = CFile.opens("employee@cunderwrite");
		if(file1.great(policyNo) && file1.get("policyNo").compareTo(policyNo) == 0 && file2.equal(file1.get("employeeID"))) {
			underwriter = Prename.getFull(file2.get("preName")) + file2.get("firstName") + " " + file2.get("lastName");
		}
		return underwriter;
	}
}
