/*
 * Gathers every record for a list of policy numbers from the monthly oesp claim files, starting at
 * the current claim month and stepping back one month per pass. Each match is written to a temp
 * file with its month and a Y/N claim flag. The temp records are then returned as byte arrays in a
 * Vector, through result or the static search.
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
import utility.underwrite.tempfile.RgClaimOesp;

/**
 *  按保单号查询最近若干月 oesp 理赔文件中的理赔记录
 */

public class SearchClaimOesp extends Mrte {

    TempFile ftmp;
    String [] fieldName;

    public boolean paramOK (Object param){
        return CheckParam.checkObjectArray (param, 2);
    }

    public Object result (Object param) throws Exception {
        // Element 0 is the month count as an Integer and element 1 the Vector of policy numbers.
        Object [] oParam = (Object[])param;
        return searchClaim ( (Integer) oParam[0], (Vector) oParam[1]);
    }

    public static Vector search (int numOfMonth, Vector policyNo) throws Exception {
        return new SearchClaimOesp ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {

        createTempFile ();

        // Characters 2 to 5 of the claim date form the first month suffix; for example 20240315
        // gives 2403.
        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;

        for (int i=1; i<=numOfMonth;i++) {

            String claimfile = "oesp" + yymm;

            // The search ends at the first missing month file, and a count of zero or less opens
            // no file.
            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt (j).toString ();

                bOK = fclaim.equalGreat (pNo);
                // Copies records from the seek point only while policyNo equals pNo, so a number
                // listed twice is copied twice.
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
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "03") ? "Y" : "N"
        );

        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
        }
        ftmp.add ();
    }
    
    private void createTempFile () throws Exception {
        ftmp = RgClaimOesp.tempfile ();
        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
