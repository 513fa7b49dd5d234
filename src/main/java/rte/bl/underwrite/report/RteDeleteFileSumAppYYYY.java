/*
 * Deletes every record of the sumapp file for the year given as the first argument, and prints any
 * error instead of throwing it.
 */
package rte.bl.underwrite.report;

import manit.Mrecord;

import utility.cfile.CFile;

public class RteDeleteFileSumAppYYYY {
	RteDeleteFileSumAppYYYY(String yyyy) throws Exception {
		System.out.println("============  Delete @sumapp "+yyyy+" =============");
		
		// The argument is appended to the name, so "2554" opens sumapp2554@cunderwrite.
		Mrecord d = CFile.opens("sumapp"+yyyy+"@cunderwrite");
		for(boolean ok=d.first();ok;ok=d.next()) {
			d.delete();
		}
	}
	public static void main(String[] args) {
		try {
		    new RteDeleteFileSumAppYYYY(args[0]);
		} catch( Exception e ) {
			System.out.println("error = "+e.getMessage());		
		}
		
	}
}
