/*
 * Classifies an insured person from four strings (ID, first name, last name, birth date) by
 * checking three screening sources in turn. The first hit returns a one-letter flag, and a clean
 * person gets their age string instead. Callers therefore tell a flag from an age by the returned
 * value.
 */
package rte.bl.underwrite.directmarketing.web;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.CheckBankrupt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class RteCheckInsured extends Mrte {
        
    /**
     * Accepts only what CheckParam.checkStringArray allows for four elements, matching the four
     * indexes result reads.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,4);
    }

    /**
     * Order matters: a yellow-card hit returns "Y" even if the person also matches the launder or
     * bankrupt checks.
     */
    public Object result(Object param) throws Exception {
        System.out.println("");
        
        String[] sparam = (String[])param;
        String thId = sparam[0];
        String thFn = sparam[1];
        String thLn = sparam[2];
        String brDate = sparam[3];
        // Computed before any check, so it runs even when a flag is returned.
        String age = Insure.getAge(brDate,DateInfo.sysDate());
        
        if (isYellowCard(thId,thFn,thLn,brDate)) {
            return "Y";
        } else if (isAMLO(thFn,thLn)) {
            return "A";
        } else if (checkBankrupt(thFn,thLn,thId)) {
            return "B";
        }
        
        return age;
    }
    
    private boolean checkBankrupt(String fn,String ln,String id) throws Exception {
        return ((Boolean)(new CheckBankrupt()).result(new String[]{fn,ln,id})).booleanValue();
    }
    
    private boolean isAMLO(String fn,String ln) throws Exception {
        Mrecord c = CFile.opens("checklaunder@cunderwrite");
        // Index 3 is keyed by type plus first name, so first name "Ann" seeks "NAnn" and the loop
        // stops once type and trimmed first name no longer match.
        c.start(3);
        for (boolean ok = c.equal("N"+fn); ok && (c.get("type")+c.get("firstName").trim()).equals("N"+fn.trim()); ok = c.next())
            if (ln.equals(c.get("lastName").trim())) 
                return true;
        
        return false;
    }
    
    /**
     * The result is decided only by ClientYC.haveYC on first name, last name and birth date.
     */
    private boolean isYellowCard(String id,String fn,String ln,String brdate) throws Exception {
        if (ClientYC.haveYC(true,fn,ln,brdate))
            return true;
        return false;
    }
    
    
    /**
     * Runs one sample check and prints the result, or the exception message on failure.
     */
    public static void main(String args[]) {
        try {
            RteCheckInsured r = new RteCheckInsured();
            Object res = r.result(new String[]{"1100000000001",
                                               M.stou("\u00aa\u00d1\u00c2\u00be\u00c3"),
                                               M.stou("\u00cb\u00cd\u00c1\u00e0\u00b7\u00d5\u00c2\u00b9"),
                                               "25310424"});
            System.out.println("res" + (String)res);
        } catch (Exception e) {
            System.out.println("Err : " + e.getMessage());
        }
    }
}
