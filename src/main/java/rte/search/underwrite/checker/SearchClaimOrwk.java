/*
 * Reads the monthly orwk claim files backwards from the current claim month and keeps every record
 * of the listed policy numbers. Each match goes into a temp file with its month and a Y/N claim
 * flag. The temp records are returned as a Vector of byte arrays.
 */
package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.tempfile.RgClaimOrwk;

/**
 *  按保单号查询最近若干月 orwk 理赔文件中的理赔记录
 */

public class SearchClaimOrwk extends Mrte {

	TempFile ftmp;
	String [] fieldName;

	public boolean paramOK (Object param) {
		return CheckParam.checkObjectArray (param, 2);
	}

	public Object result (Object param) throws Exception {
		Object [] oParam = (Object[])param;
		return searchClaim ( (Integer) oParam[0], (Vector) oParam[1]);
	}

	public static Vector search (int numOfMonth, Vector policyNo) throws Exception {
		return new SearchClaimOrwk ().searchClaim (numOfMonth, policyNo);
	}

	private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

		createTempFile ();

		// The first suffix is characters 2 to 5 of the claim date, e.g. 20240315 gives 2403.
		String yymm = DateInfo.sysDate ("claim").substring (2, 6);
		Mrecord fclaim;
		boolean bOK;

		for (int i=1; i<=numOfMonth;i++) {

			String claimfile = "orwk" + yymm;

			// Ends the search at the first missing month file; a count of zero or less reads
			// nothing.
			if (!CFile.isFileExist ("claim", claimfile)) {
				break;
			}
			fclaim = CFile.opens ("claim", claimfile);

			for (int j=0; j<policyNo.size (); j++) {
				String pNo = policyNo.elementAt (j).toString ();

				bOK = fclaim.equalGreat (pNo);
				// Copies consecutive records while policyNo matches, so a repeated policy number
				// is copied again.
				while (bOK && fclaim.get ("policyNo").compareTo (pNo) == 0) {
					insertTempFile (yymm, fclaim.copy ());
					bOK = fclaim.next ();
				}
			}
			yymm = DateFnc.decMonth (yymm);
		}

		Vector vClaim = new Vector ();

		boolean bEOF = ftmp.first ();

		while (bEOF) {
			vClaim.addElement (ftmp.tempRecord ().getBytes ());
			bEOF = ftmp.next ();
		}
		return vClaim;
	}

	private void insertTempFile (String yymm, Record claim) {
		ftmp.newRecord();
		ftmp.initRecord (' ');
		ftmp.set ("yymm", yymm);
		ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
				yymm, claim, "01") ? "Y" : "N"
		);

		// Index 2 onward only, so the first two layout fields are not taken from the claim.
		for (int i=2; i<this.fieldName.length; i++) {
			ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
		}
		ftmp.add ();
	}

	private void createTempFile () throws Exception {
		ftmp = RgClaimOrwk.tempfile ();
		this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
	}
}
