/*
 * Lists the detail lines of a sick-case lab record. The first 7 characters of the input are used
 * as the reference number to find the lab number. Every detail record with that lab number is then
 * returned as "list,labDate".
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchSickDetailLab extends Mrte{
    
    Mrecord detailLab;
    Mrecord labFile;

    public boolean paramOK(Object o){
        return o instanceof String;
    }

    public Object result(Object o) throws Exception{
        System.out.println("============  SearchSickDetailLab  =============");
        String s = "";
                 
        // An input shorter than 7 characters makes `substring` throw
        // `StringIndexOutOfBoundsException`.
        String refNo = ((String)o).substring(0,7);  
        detailLab = Masic.opens("clinic_sickdetaillab@cunderwrite");
        labFile = Masic.opens("clinic_sicklabfile@cunderwrite");
        labFile.start(1);
        String labNo = "";
        Vector vt = new Vector();
        
        System.out.println("refNo = " + refNo);
        
        if(labFile.equal(refNo)){
           labNo = labFile.get("labNo");
           System.out.println("labNo = " + labNo);
           // Starts at the first detail at or after the lab number and stops at the first record
           // with another `labNo`.
           for(boolean stop=detailLab.equalGreat(labNo);stop;){
               if(detailLab.get("labNo").equals(labNo))
                  vt.addElement(detailLab.get("list")+","+detailLab.get("labDate"));
               else
                  break;
               stop = detailLab.next();
           }
        }
        return vt;
    }
}
