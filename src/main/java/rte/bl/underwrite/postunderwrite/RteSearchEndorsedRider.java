/*
 * Returns the rider changes recorded for one endorsement. Given {policyNo, endorseNo}, it reads
 * endorsedrider@cunderwrite forward from the concatenated key. It collects riderType, old and new
 * sum and old and new premium as five-element String arrays in a Vector.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchEndorsedRider extends Mrte{
    //------------------------------------------------------------------
    public boolean paramOK(Object prm){return CheckParam.checkStringArray(prm,2);}
    //------------------------------------------------------------------
    public Object result(Object prm) throws Exception{
        String[] s=(String[])prm;
        String policyNo=s[0];
        String endorseNo=s[1];
        
        Vector v=new Vector();
        
        Mrecord endorsedrider=CFile.opens("endorsedrider@cunderwrite");
        // The start key is the plain concatenation policyNo+endorseNo. The loop stops at the first
        // record where either field differs, so a missing endorsement returns an empty Vector.
        boolean bok=endorsedrider.great(policyNo+endorseNo);
        while(bok){
            if(! endorsedrider.get("policyNo").equals(policyNo) 
                    ||! endorsedrider.get("endorseNo").equals(endorseNo))
                break;
                
            String[] res={
                    endorsedrider.get("riderType"),
                    endorsedrider.get("oldSum"),
                    endorsedrider.get("newSum"),
                    endorsedrider.get("oldPrem"),
                    endorsedrider.get("newPrem")
            };
            v.addElement(res);
            
            bok=endorsedrider.next();
        }
        
        System.out.println("v.size() = " + v.size());
        return v;
    }
    //------------------------------------------------------------------
}
