/*
 * Opens three "cunderwrite" files whose names end with the given YYYYMM.
 */
package rte.bl.underwrite.mis;

import manit.Mrecord;

import utility.cfile.CFile;

public class MISFile {
	private Mrecord stat ;
	private Mrecord unpaid ;
	private Mrecord review ;

	public MISFile (String yyyymm) throws Exception {
		stat = CFile.opens("cunderwrite", "mispre_stat" + yyyymm) ;
		unpaid = CFile.opens("cunderwrite", "mispre_newunpaid" + yyyymm) ;
		review = CFile.opens("cunderwrite", "mispre_review" + yyyymm) ;
	}
}
