/*
 * Passes args[0], and the system date run through M.nextdate with -1, to ReinsPAPolicy; it exits
 * 0, or 2 on error.
 */
package rte.bl.underwrite.master;

import manit.M;

import utility.support.DateInfo;

class InsertRekpfile {
	public static void main(String[] args) {
		try {
			ReinsPAPolicy reins = new ReinsPAPolicy();
			reins.reinsPAPolicy(args[0],M.nextdate(DateInfo.sysDate(),-1));
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error in InsertRekpfile --> "+e.getMessage());
			System.exit(2);
		}
	}
}
