/*
 * Collects every record of the given policy numbers from the monthly orsr claim files, newest
 * month first, for at most the requested number of months. Each match is written to a temp file
 * with its month and a Y/N flag from CheckClaimAC. All temp records are then returned as byte
 * arrays in a Vector.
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
import utility.underwrite.tempfile.RgClaimOrsr;

/**
 *  按保单号查询最近若干月 orsr 理赔文件中的理赔记录
 */
public class SearchClaimOrsr extends Mrte {

    TempFile ftmp;
    String [] fieldName;

    public boolean paramOK (Object param) {
        return CheckParam.checkObjectArray (param, 2);
    }

    public Object result (Object param) throws Exception {
        Object [] oParam = (Object[])param;
        // Element 0 must be an Integer month count and element 1 a Vector whose elements are
        // turned into policy numbers with toString.
        return searchClaim ( (Integer) oParam[0], (Vector) oParam[1]);
    }

    public static Vector search (int numOfMonth, Vector policyNo) throws Exception {
        return new SearchClaimOrsr ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim (int numOfMonth, Vector policyNo) throws Exception {
        createTempFile ();

        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        Mrecord fclaim;
        boolean bOK;

        for (int i=1; i<=numOfMonth;i++) {

            String claimfile = "orsr" + yymm;

            // The loop breaks at the first absent month file, so no older month is read after it.
            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt (j).toString ();

                // Starts at the first key at or after pNo and copies only while policyNo still
                // equals it.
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
    	ftmp.initRecord (' ');
        ftmp.set ("yymm", yymm);
        // Y when CheckClaimAC.isClaimAC is true for this month, record and code 05, N otherwise.
        ftmp.set ("claimFlag", CheckClaimAC.isClaimAC (
        		yymm, claim, "05") ? "Y" : "N"
        );

        // Skips the first two layout fields; the rest are copied by name from the claim.
        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set (this.fieldName[i], claim.get (this.fieldName[i]));
        }
        ftmp.add ();
    }

    private void createTempFile () throws Exception {
        ftmp = RgClaimOrsr.tempfile ();

        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
