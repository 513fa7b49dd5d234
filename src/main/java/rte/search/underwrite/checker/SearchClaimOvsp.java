/*
 * Finds every record of a list of policy numbers in the monthly ovsp claim files, going back from
 * the current claim month. Each match is added to a temp file with its month and a Y/N claim flag.
 * The temp file is then read into a Vector of byte arrays.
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
import utility.underwrite.tempfile.RgClaimOvsp;

/**
 * 按保单号查询最近若干月 ovsp 理赔文件中的理赔记录
 */

public class SearchClaimOvsp extends Mrte {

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
		// Uses a new instance per call, so ftmp and fieldName belong to this search alone.
		return new SearchClaimOvsp ().searchClaim (numOfMonth, policyNo);
	}

	private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

		createTempFile ();

		String yymm = DateInfo.sysDate ("claim").substring (2, 6);
		Mrecord fclaim;
		boolean bOK;
		for (int i=1; i<=numOfMonth;i++) {

			String claimfile = "ovsp" + yymm;

			// Breaks at the first absent month file; older files after a gap are never opened.
			if (!CFile.isFileExist ("claim", claimfile)) {
				break;
			}
			fclaim = CFile.opens ("claim", claimfile);

			for (int j=0; j<policyNo.size (); j++) {
				String pNo = policyNo.elementAt (j).toString ();

				// Positions at the first key at or after pNo, then copies records until policyNo
				// differs.
				bOK = fclaim.equalGreat (pNo);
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
		// Fills the record with spaces so unset fields stay blank.
		ftmp.initRecord (' ');

		ftmp.set ("yymm", yymm);
		ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
						yymm, claim, "03"
				) ? "Y" : "N"
		);

		for (int i=2; i<this.fieldName.length; i++) {
			ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
		}
		ftmp.add ();
	}
    
    /**
     * Must run before insertTempFile, which depends on ftmp and fieldName.
     */
    private void createTempFile () throws Exception {
        ftmp = RgClaimOvsp.tempfile ();
        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
