/*
 * Allocates the next receipt number for a branch and policy type from a range file in cunderwrite,
 * holding the record lock from the first lookup until the number is stored. Three ranges are tried
 * in order, each keyed by the branch plus a marker: the reuse range "#", then the active range
 * "*", then the reserve range "R". The value read before the advance is returned, and UnwException
 * status 2 is thrown when none yields one.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetNextReceipt extends Mrte
{
    public boolean paramOK(Object obj) 
    { 
        return CheckParam.checkStringArray(obj, 2);
    } 

    public Object result(Object obj) throws Exception
    {
        String[] s = (String[])obj;
        String receiptNo = getNextReceipt(s[0], s[1]);
        return receiptNo;
    }

    public String getNextReceipt(String br, String policyType) throws Exception 
    {
        System.out.println("- GetNextReceipt : for " + br
                           + " policyType= " + policyType);
        
        // U is folded onto O; the check below then accepts O, P and T.
        if(policyType.compareTo("U") == 0) policyType = "O";

        if(policyType.compareTo("O") != 0 && 
           policyType.compareTo("P") != 0 &&
           policyType.compareTo("T") != 0)
            throw new UnwException(UT.INVALID_POLICYTYPE + "< O/P >", 1);

        Mrecord fnrp;
        String rp, current;

        // O reads liferpng, P reads rprange and T reads takafulrp.
        rp = (policyType.compareTo("O") == 0)? "liferpng" 
                                             : (policyType.compareTo("P") == 0)
                                               ? "rprange" : "takafulrp";
        
        System.out.println("- GetNextReceipt : file name = " + rp);

        fnrp = Masic.opens(rp + "@cunderwrite");
        fnrp.lock();
        // An exhausted reuse range is closed off and falls through to the active and reserve
        // ranges, as an exhausted active range does.
        if(fnrp.equal(br + "#"))       //'#' marks the reuse receipt range
        {
            current = fnrp.get("current");
            // A number is issued only while current is not past max. When the advanced value
            // passes max, useFlag is blanked.
            if(M.cmps(current, fnrp.get("max")) <= 0)  
            {
               System.out.println("- GetNextReceipt : get from reuse range");
               String next = M.inc(current);
    
               fnrp.set("current",next);
               if(M.cmps(next,fnrp.get("max")) > 0)
                   fnrp.set("useFlag"," ");
                  
               CFile.update(fnrp);
               fnrp.release();    
               fnrp.close();
               
               System.out.println("manisa " + br+policyType+current); 
               return current;
            }
            else
            {
               System.out.println("- GetNextReceipt : current range is empty");	
               fnrp.set("useFlag"," ");
               CFile.update(fnrp);
            } 
            
        }
        // Same handling as the reuse range, with the same fall-through to the reserve range when
        // used up.
        if(fnrp.equal(br + "*"))
        {
            current = fnrp.get("current");
            if(M.cmps(current, fnrp.get("max")) <= 0)  
            {
               System.out.println("- GetNextReceipt : get from current range");
               String next = M.inc(current);
    
               fnrp.set("current",next);
               if(M.cmps(next,fnrp.get("max")) > 0)
                   fnrp.set("useFlag"," ");
                  
               CFile.update(fnrp);
               fnrp.release();    
               fnrp.close();
               
               System.out.println("manisa " + br+policyType+current); 
               return current;
            }
            else
            {
               System.out.println("- GetNextReceipt : current range is empty");	
               fnrp.set("useFlag"," ");
               CFile.update(fnrp);
            } 	
        }
        
        if(fnrp.equal(br + "R")){
            System.out.println("- GetNextReceipt : get from reserve range");
            // The reserve range issues current without comparing it to max first. useFlag is set
            // to "*" while numbers remain and blanked once the advance passes max.
            current = fnrp.get("current");
            String next = M.inc(current);
            fnrp.set("current",next);
            if(M.cmps(next,fnrp.get("max")) > 0)
            	fnrp.set("useFlag"," ");
            else
                fnrp.set("useFlag","*");    	
            CFile.update(fnrp);
            fnrp.release();
            fnrp.close();
            System.out.println("manisa " + br+policyType+current); 
            return current;
        } 
        // The lock is released and the file closed before throwing, so a failed request leaves the
        // record unlocked.
        fnrp.release();
        fnrp.close();
        System.out.println("- GetNextReceipt : receipt range are not available");
        throw new UnwException(UT.EMPTY_RECEIPT_RANGE, 2);
    }
}
