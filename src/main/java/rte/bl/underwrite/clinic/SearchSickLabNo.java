/*
 * Returns the lab number stored for the reference number made of the input's first 7 characters,
 * or an empty string when the lab file has no such record.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchSickLabNo extends Mrte{
    
    Mrecord labFile;

    public boolean paramOK(Object o){
        return o instanceof String;
    }

    public Object result(Object o) throws Exception{

        String s = "";
        String refNo = ((String)o).substring(0,7);
        labFile = Masic.opens("clinic_sicklabfile@cunderwrite");
        labFile.start(1);
  
        if(labFile.equal(refNo)){
           s = labFile.get("labNo");
        }
        
        return s;
    }
}
