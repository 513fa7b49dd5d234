/*
 * Takes a YYYYMM month, validates it, builds the list of month keys and opens the month's MIS
 * files.
 */
package rte.bl.underwrite.mis;

import manit.M;

import utility.support.DateInfo;
import utility.underwrite.DateFnc;

public class MISExecutor {
	private String [] yymm ;
	private String yyyymm ;
	private MISFile misFile ;

	public static void main (String [] args) {
		try {
			String yyyymm = null ;
			// With no argument, it runs only when the system day is "01", and then uses the month
			// of the day before; on other days it exits with status 0.
			if (args.length == 0) {
				String sys = DateInfo.sysDate() ;
				if (M.cmps(sys.substring(6), "01") != 0) {
					System.out.println("This is the first day of month") ;
					System.exit(0) ;
				}
				yyyymm = M.nextdate(sys, -1).substring(0,6) ;
			} else {
				yyyymm = args[0] ;
			}
			new MISExecutor (yyyymm) ;
		} catch (MISException me) {
			System.out.println(me.getMessage()) ;
			System.exit(1) ;
		} catch (Exception e) {
			e.printStackTrace() ;
			System.exit(1) ;
		}
	}

	private MISExecutor (String yyyymm) throws Exception {
		this.yyyymm = yyyymm ;
		// check parameter
		checkParameter () ;

		// set YYMM
		setYYMM() ;	

		// open MIS*YYYYMM* files
		this.misFile = new MISFile (yyyymm) ;
	}

	private void setYYMM () {
		// from yyyymm down to 15 month
		this.yymm = new String [16] ;
		// E.g. "202403" gives "2403"; each later entry comes from DateFnc.decMonth applied to the
		// one before it.
		yymm[0] = yyyymm.substring(2) ;
		for (int i = 1 ; i < yymm.length ; i++) {
			yymm[i] = DateFnc.decMonth(yymm[i - 1]) ;
		}
	}

	private void checkParameter () throws Exception {
		if (!M.numeric(yyyymm) || yyyymm.length() != 6) {
			throw new MISException ("Invalid parameter : YYYYMM required") ;
		}
	}
}
