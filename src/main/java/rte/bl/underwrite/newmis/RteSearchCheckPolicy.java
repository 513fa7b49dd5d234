/*
 * Looks up one key in the cancelled new-policy file and, if it is found there, returns a vector
 * holding one four-slot row: application number, cancel date, informer ID and the informer's name.
 * The last two are filled only when the cancelled-policy file also holds the key, with the name
 * built from the employee lookup.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.service.EmployeeInfo;

public class RteSearchCheckPolicy extends Mrte{

    Mrecord cancelnew, canPo;
     
    public boolean paramOK(Object obj){
        return (obj instanceof String);
    }
    
    Vector searchResults = new Vector();
    
    public Object result(Object obj)throws Exception{
        System.out.println("========== RteSearchCheckPolicy ==========");
        String[] data = new String[4];
        String str = (String)obj;
        cancelnew = Masic.opens("cancelnewpolicy@cunderwrite");  
        canPo = Masic.opens("cancelpolicy@cumis");
        if(cancelnew.equal(str)){
            data[0] = cancelnew.get("applicationNo");
            data[1] = cancelnew.get("cancelDate");
            // Slots 2 and 3 stay null when the cancelled-policy file has no record for the key.
            if(canPo.equal(str)){
                data[2] = canPo.get("informID");
                String[] informId = EmployeeInfo.searchEmployeeInfo(canPo.get("informID"), false);
                    // Elements 6 and 7 of the employee lookup result are joined with one space.
                    data[3] = ""+informId[6]+" "+informId[7];
            }
            searchResults.add(data);
        }
        return searchResults;
    }
}
