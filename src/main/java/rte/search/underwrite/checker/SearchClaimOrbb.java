/*
 * Reads the monthly orbb claim files from the current claim month backwards and gathers every
 * record whose policyNo is in the given list. Each match becomes a temp file record carrying its
 * month and a Y/N claim flag. The temp records are then returned as byte arrays in a Vector.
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
import utility.underwrite.tempfile.RgClaimOrbb;

/**
 *  按保单号查询最近若干月 orbb 理赔文件中的理赔记录
 */

public class SearchClaimOrbb extends Mrte {

    TempFile ftmp;
    String [] fieldName;

    public boolean paramOK (Object param) {
        return CheckParam.checkObjectArray (param, 2);
    }

    public Object result (Object param) throws Exception {
        Object [] oParam = (Object[])param;
        // A null count throws NullPointerException when it is unboxed to int.
        return searchClaim ( (Integer) oParam[0], (Vector) oParam[1]);
    }

    public static Vector search (int numOfMonth, Vector policyNo) throws Exception {
        return new SearchClaimOrbb ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

        createTempFile ();

        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;

        for (int i=1; i<=numOfMonth;i++) {

            String claimfile = "orbb" + yymm;

            // Months are read newest first, and the loop breaks at the first absent file, so files
            // older than a gap are never opened.
            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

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

        // Walks the temp file from its first record and adds each record's bytes, in the temp
        // file's own order.
        boolean bEOF = ftmp.first ();

        while (bEOF) {
            vClaim.addElement (ftmp.tempRecord ().getBytes ());
            bEOF = ftmp.next ();
        }

        return vClaim;
    }

    private void insertTempFile (String yymm, Record claim) {
    	ftmp.newRecord();
    	// Fills the record with spaces so any field left unset stays blank.
    	ftmp.initRecord (' ');
        ftmp.set ("yymm", yymm);
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "04"
        ) ? "Y" : "N");

        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
        }
        ftmp.add ();
    }
    
    /**
     * Must run before any insertTempFile call, since that method uses both ftmp and fieldName.
     */
    private void createTempFile () throws Exception {
        ftmp = RgClaimOrbb.tempfile ();
        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
