/*
 * Finds the claim records of a list of policy numbers in the monthly ords claim files, going back
 * from the current claim month. Each match is written to a temp file with its month and a Y/N
 * claim flag. The whole temp file is then returned as a Vector of byte arrays.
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
import utility.underwrite.tempfile.RgClaimOrds;

/**
 *  按保单号查询最近若干月 ords 理赔文件中的理赔记录
 */

public class SearchClaimOrds extends Mrte {

    TempFile ftmp;
    /**
     * Field names of the temp record layout, cached once per search for the copy loop.
     */
    String [] fieldName;

    public boolean paramOK (Object param) {
        // Passes only when CheckParam.checkObjectArray accepts param with a size of two.
        return CheckParam.checkObjectArray (param, 2);
    }

    public Object result (Object param) throws Exception {
        Object [] oParam = (Object[])param;
        return searchClaim ( (Integer) oParam[0], (Vector) oParam[1]);
    }

    public static Vector search (int numOfMonth, Vector policyNo) throws Exception {
        return new SearchClaimOrds ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

        createTempFile ();

        // The month suffix is characters 2 to 5 of the claim date, so 20240315 would give 2403.
        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;
        for (int i=1; i<=numOfMonth;i++) {

            String claimfile = "ords" + yymm;

            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            // An empty policy list copies nothing from any month.
            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt (j).toString ();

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
    	ftmp.initRecord (' ');
        ftmp.set ("yymm", yymm);
        // Sets Y when CheckClaimAC.isClaimAC holds for this month, claim and code 02, otherwise N.
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "02") ? "Y" : "N"
        );

        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
        }
        ftmp.add ();
    }
    
    private void createTempFile () throws Exception {
        ftmp = RgClaimOrds.tempfile ();
        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
