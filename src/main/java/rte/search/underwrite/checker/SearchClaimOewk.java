/*
 * Collects the claim records of the given policy numbers from the monthly oewk claim files, newest
 * month first, for up to the requested number of months. Each match is stored in a temp file
 * together with its month and a Y/N flag from CheckClaimAC. Every temp record is then returned as
 * a byte array in a Vector.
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
import utility.underwrite.tempfile.RgClaimOewk;

/**
 *  按保单号查询最近若干月 oewk 理赔文件中的理赔记录
 */
public class SearchClaimOewk extends Mrte
{
    /**
     * Temp file holding the matches; createTempFile replaces it at the start of every search.
     */
    TempFile ftmp;
    String [] fieldName;
	
	public boolean paramOK(Object param)
    {
    	return CheckParam.checkObjectArray(param, 2);
    }

    public Object result(Object param) throws Exception
    {
    	Object [] oParam = (Object[])param;
        return searchClaim ((Integer) oParam[0], (Vector) oParam[1]);
    }

    public static Vector search(int numOfMonth, Vector policyNo) throws Exception
    {
    	// Uses a fresh instance, so ftmp and fieldName are never shared between calls.
    	return new SearchClaimOewk ().searchClaim (numOfMonth, policyNo);
    }

    private Vector searchClaim(int numOfMonth, Vector policyNo) throws Exception 
    {
        createTempFile ();

        Mrecord fclaim;
        String yymm = DateInfo.sysDate ("claim").substring (2, 6);
        boolean bOK;

        for (int i=1; i<=numOfMonth; i++) {

            String claimfile = "oewk" + yymm;

            if (!CFile.isFileExist ("claim", claimfile)) {
                break;
            }
            fclaim = CFile.opens ("claim", claimfile);

            for (int j=0; j<policyNo.size (); j++) {
                String pNo = policyNo.elementAt(j).toString();

                // The cursor starts at the first key at or after pNo, and the loop below stops as
                // soon as policyNo differs.
                bOK = fclaim.equalGreat (pNo);
                while (bOK && fclaim.get ("policyNo").compareTo (pNo) == 0) {
                	insertTempFile(yymm, fclaim.copy());
                    bOK = fclaim.next ();
                }
            }
            yymm = DateFnc.decMonth(yymm);
        }

        Vector vClaim = new Vector ();

        boolean bEOF = ftmp.first ();

        while (bEOF) {
            vClaim.addElement(ftmp.tempRecord().getBytes());
            bEOF = ftmp.next ();
        }
        
        return vClaim;
    }

    private void insertTempFile (String yymm, Record claim) {
        ftmp.initRecord(' ');
        ftmp.set ("yymm", yymm);
        // The flag is Y only when CheckClaimAC.isClaimAC returns true for this month, record and
        // code 01.
        ftmp.set("claimFlag", CheckClaimAC.isClaimAC(
				yymm, claim, "01") ? "Y" : "N"
		);

        // Begins at index 2, so the first two layout fields are not copied from the claim.
        for (int i=2; i<this.fieldName.length; i++) {
        	ftmp.set(this.fieldName[i], claim.get(this.fieldName[i]));
        }
        ftmp.add ();
    }
    
    private void createTempFile() throws Exception
    {
        ftmp = RgClaimOewk.tempfile ();
        this.fieldName = ftmp.tempRecord ().layout ().fieldName ();
    }
}
