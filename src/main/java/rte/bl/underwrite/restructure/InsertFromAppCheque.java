/*
 * Copies cheque-warning applications into the restructure file as job type C rows. Only records
 * whose trimmed employee ID has seven characters are inserted, with that employee as old
 * underwriter and fixed zero or blank values in the other fields.
 */
package rte.bl.underwrite.restructure;

import manit.Mrecord;

import utility.cfile.CFile;

public class InsertFromAppCheque {
	public static void main(String[] args) {
		try {
			new InsertFromAppCheque();
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	private InsertFromAppCheque() throws Exception {
		Mrecord appcheque = CFile.opens("cunderwrite","chequewarning");
		Mrecord restructr = CFile.opens("cunderwrite","restructure");
		
		boolean found = appcheque.first();
		while(found) {
			String yymm = appcheque.get("yymm");
			String applnno = appcheque.get("applicationNo");
			String status = appcheque.get("status");
			String empno = appcheque.get("employeeID").trim();
			
			// A trimmed ID of any other length, including a blank one, is skipped.
			if(empno.length()==7) { // if there are employee id
				// The buffer is blanked first, so fields not set below do not carry values over
				// from the previous row.
				restructr.set(' ');
				restructr.set("jobType","C");
				restructr.set("yymm","0000");
				restructr.set("applicationNo",applnno);
				restructr.set("oldUnderwriter",empno);
				restructr.set("newUnderwriter","00000000");
				restructr.set("jobStatus","");
				restructr.set("lastProcessDate","00000000");
				restructr.set("oldUnderwriteClass","");
				restructr.set("queueDate","00000000");
				
				restructr.insert();
			}
			
			found = appcheque.next();
		}
	}
}
