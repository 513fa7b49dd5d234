/*
 * Rewrites each agent code in the given status file, skipping those that M.itis finds filled with
 * '0'.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateFileFLPStatus {

	public static void main(String[] args) {
		try {
			new UpdateFileFLPStatus("flpstatus@cflp");
		} catch (Exception ex) {
			System.out.println("Error :" + ex.getMessage());
		}
	}
	
	UpdateFileFLPStatus(String name) throws Exception {
         Mrecord sn = CFile.opens(name);
         for (boolean hasRow = sn.first(); hasRow; hasRow = sn.next()) {
        	if (M.itis(sn.get("agentCode"), '0')) continue;
        	// Replaces the first two characters with 00 and keeps characters 2 to 8, for example
        	// AB1234567 becomes 001234567.
        	sn.set("agentCode","00"+sn.get("agentCode").substring(2,9));
        	sn.update();
         }
	}
}
