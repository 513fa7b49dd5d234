/*
 * Deletes restructure records whose job type starts with J or P and prints each one. It walks
 * index 2 from the first key greater than "J" until it reaches a record with a different leading
 * letter.
 */
package rte.bl.underwrite.restructure;

import manit.Mrecord;

import utility.cfile.CFile;

public class DelTypePJ {
	public static void main(String[] args) {
		try {
			new DelTypePJ();
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	public DelTypePJ() throws Exception {
		Mrecord restructure = CFile.opens("restructure@cunderwrite");
		restructure.start(2);
		boolean found = restructure.great("J");
		while(found && (restructure.get("jobType").charAt(0)=='J' || restructure.get("jobType").charAt(0)=='P')) {
			System.out.println(restructure.get("applicationNo")+"  "+restructure.get("jobType"));
			restructure.delete();
			found = restructure.next();
		}
	}
}
