/*
 * Gathers the records of a list of policy numbers from the monthly orsp claim files, starting at
 * the current claim month and moving back one month per pass. Each match is saved in a temp file
 * with its month and a Y/N claim flag. The temp file is then read back into a Vector of byte
 * arrays.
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
import utility.underwrite.tempfile.RgClaimOrsp;

/**
 *  按保单号查询最近若干月 orsp 理赔文件中的理赔记录
 */
public class SearchClaimOrsp extends Mrte {

    /**
     * Temp file collecting the matches of the current search.
     */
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
        return new SearchClaimOrsp ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {
        createTempFile ();

        // Characters 2 to 5 of the claim date give the first suffix; for example 20240315 gives
        // 2403.
        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;

        for (int i=1; i<=numOfMonth;i++) {

            String claimfile = "orsp" + yymm;
            System.out.println("claimfile = "+claimfile);

            // A missing file ends the whole search, so older months after a gap are skipped.
            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt (j).toString ();

                bOK = fclaim.equalGreat (pNo);
                // Copies every consecutive record whose policyNo equals pNo; a number listed twice
                // is copied twice.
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
        System.out.println("vClaim = "+vClaim.size());

        return vClaim;
    }

    private void insertTempFile (String yymm, Record claim) {
    	ftmp.newRecord();
    	// Space-fills the record so fields that are not set stay blank.
    	ftmp.initRecord (' ');
        ftmp.set ("yymm", yymm);
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "03") ? "Y" : "N"
        );

        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
        }
        ftmp.add ();
    }
    
    /**
     * Must run before insertTempFile, which reads both ftmp and fieldName.
     */
    private void createTempFile () throws Exception {
        ftmp = RgClaimOrsp.tempfile ();

        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
