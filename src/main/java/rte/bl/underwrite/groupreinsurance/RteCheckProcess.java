/*
 * Returns one status value from a month's row in transactionprocess, chosen by the prefix of the
 * requested type. result reads the yymm key and the type from a two-entry String array, opens the
 * file, and closes it in finally whether the lookup returns or throws.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckProcess extends Mrte {

    /**
     * Delegates to CheckParam.checkStringArray with a count of 2, matching the two entries that
     * result reads.
     */
    public boolean paramOK(Object data) {
        return CheckParam.checkStringArray(data,2);
    }

    public Object result(Object data) throws Exception {
        System.out.println("========================= class RteCheckProcess =========================");

        Mrecord transProcess;
        String returnStr = "0";

        String yymm = ((String[]) data)[0];
        String type = ((String[]) data)[1];    
        
        
        System.out.println("************* yyyymm="+yymm);

        transProcess = CFile.opens("transactionprocess@groupreinsurance");
        try {

        if(transProcess.equal(yymm)) {
          
           // Types are matched with startsWith in this order, so "renewalAll" selects renewal.
           // "viewer" joins five fields in a fixed order, and any other type yields "0".
           if(type.startsWith("newBusiness"))
              returnStr = transProcess.get("newBusiness");
           else if(type.startsWith("alteration"))
              returnStr = transProcess.get("alteration");
                else if(type.startsWith("renewal"))
                     returnStr = transProcess.get("renewal");   
                     else if(type.startsWith("accounting"))
                          returnStr = transProcess.get("accounting");   
                          else if(type.startsWith("submission"))
                               returnStr = transProcess.get("submission"); 
                               else if(type.startsWith("submitDate")) {
                                    returnStr = transProcess.get("submitDate");  
                                    // The stored yyyymmdd value is returned as dd/mm/yyyy; a value
                                    // shorter than six characters makes substring throw.
                                    returnStr = returnStr.substring(6)+"/"+returnStr.substring(4,6)+"/"+returnStr.substring(0,4);
                                    } else if(type.startsWith("viewer")) 
                                           returnStr = transProcess.get("newBusiness")
                                                     + transProcess.get("alteration")
                                                     + transProcess.get("renewal") 
                                                     + transProcess.get("accounting") 
                                                     + transProcess.get("submission");
                                      else    
                                           returnStr = "0";
        
           return returnStr;
        } else {
                // A missing row is an error rather than "0"; yymm needs at least six characters so
                // the message can show it as month/year.
                throw new Exception("No Create File "+yymm.substring(4)+"/"+
                                     yymm.substring(0,4));
        }
        } finally {
            transProcess.close();
        }
    }


}
