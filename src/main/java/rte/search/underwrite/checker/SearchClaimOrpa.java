/*
 * Searches the monthly orpa claim files, from the current claim month backwards, for every record
 * of the given policy numbers. Matches are stored in a temp file with the month they came from and
 * a Y/N claim flag. The stored records are then returned as byte arrays in a Vector.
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
import utility.underwrite.tempfile.RgClaimOrpa;

/**
 *  按保单号查询最近若干月 orpa 理赔文件中的理赔记录
 */

public class SearchClaimOrpa extends Mrte {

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
        // Each call builds a new instance, so the temp file state of one search never leaks into
        // another.
        return new SearchClaimOrpa ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

        createTempFile ();

        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;
        for (int i=1; i<=numOfMonth; i++) {

            String claimfile = "orpa" + yymm;

            // Stops at the first month with no file; with a count of zero or less no file is
            // opened.
            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt (j).toString ();

                // Seeks to the first key not below pNo, then copies records until policyNo no
                // longer matches.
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
        // Space-fills the record so unset fields are blank.
        ftmp.initRecord(' ');
        
        ftmp.set ("yymm", yymm);
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "04"
         ) ? "Y" : "N");

         // Starts at 2 to leave the first two layout fields out of the copy.
         for (int i=2; i<this.fieldName.length; i++) {
        	 ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
         }
        ftmp.add ();
    }
    private void createTempFile () throws Exception {
        ftmp = RgClaimOrpa.tempfile ();

        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
