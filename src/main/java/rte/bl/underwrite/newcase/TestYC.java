/*
 * Walks the "yellowinfo" file from a start key for up to count entries. For each entry's yptr it
 * collects the matching rows of three related files: "yellowindex", "familyhealth" and
 * "previousname". Each collected row becomes a String[6] of first name, last name, birth date and
 * ID number from the related file, plus the yellowinfo health code and white card date. The rows
 * are returned as a Vector.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class TestYC extends Mrte {
    
    /* (non-Javadoc)
     * @see rte.Mrte#paramOK(java.lang.Object)
     */
    @Override
    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,0);
    }

    /* (non-Javadoc)
     * @see rte.Mrte#result(java.lang.Object)
     */
    @Override
    public Object result(Object param) throws Exception {
        Object[] po = (Object[]) param ;
        String sKey = po[0].toString(); 
        int count = ((Integer)po[1]).intValue();
        Mrecord yi = CFile.opens("cunderwrite","yellowinfo");
        Mrecord[] mrecs = {CFile.opens("cunderwrite","yellowindex"),CFile.opens("cunderwrite","familyhealth"),CFile.opens("cunderwrite","previousname")};
        int i = 0;
        for (i=0;i<mrecs.length;i++) {
        	// Key 2 is selected on each related file, so the `equal` lookups below search by yptr.
        	mrecs[i].start(2);
        }
        Vector result = new Vector();
        
        // each pass moves to the first record with a key greater than the last yptr
        while (yi.great(sKey) && count >0) {
            // sKey is replaced by the current yptr, so the next `great` call moves past this
            // entry. count caps the number of entries visited.
            sKey = yi.get("yptr");
            System.out.println(sKey+"\r");
            count--;
            for (i=0;i<mrecs.length;i++) {
            	boolean eq = mrecs[i].equal(sKey);
            	// Reads every consecutive row whose yptr equals the current one, stopping when the
            	// file ends or the yptr changes.
            	while (eq && mrecs[i].get("yptr").compareTo(sKey)==0) {
            		String[] s = {mrecs[i].get("firstName"),mrecs[i].get("lastName"),mrecs[i].get("birthDate"),mrecs[i].get("idNo"),yi.get("healthCode"),yi.get("whiteCardDate")};
            		result.add(s);
            		eq = mrecs[i].next();
            	}
            }
        }
        return result;
    }     
    
    public static void main(String[] args) {
        try {
            // Arguments are start key and count. The returned Vector is not used here.
            Object[] param = {args[0],new Integer(args[1])}; 
            (new TestYC()).result(param);
        } catch (Exception ex) {
            System.out.println("Exception : "+ex.getMessage());
        }
    }

}
