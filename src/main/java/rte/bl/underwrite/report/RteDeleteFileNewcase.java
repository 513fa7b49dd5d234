/*
 * Deletes every record of the newcase file for the year given as the first argument, and prints
 * any error instead of throwing it.
 */
package rte.bl.underwrite.report;

import manit.Mrecord;

import utility.cfile.CFile;

public class RteDeleteFileNewcase {
	RteDeleteFileNewcase(String yyyy) throws Exception {
		System.out.println("============  Delete Newcase "+yyyy+" =============");
		
		// The argument is appended to the file name, so "2554" opens newcasefy2554@cbranch.
		Mrecord d = CFile.opens("newcasefy"+yyyy+"@cbranch");
		for(boolean ok=d.first();ok;ok=d.next()) {
			d.delete();
		}
	}
	public static void main(String[] args) {
		try {
		    new RteDeleteFileNewcase(args[0]);
		} catch( Exception e ) {
			System.out.println("error = "+e.getMessage());		
		}
		
	}
}
