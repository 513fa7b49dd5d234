/*
 * Copies the records of old_workreins@cunderwrite into workreins@cunderwrite when run from main,
 * with each field copied under the same name. The constructor does all the work. It calls
 * CFile.build on the target name, opens the target through CFile and the source through Masic,
 * then walks the source with first and next. For each source record it inserts one target record
 * and prints the outcome with that record's applicationNo and sequenceNo.
 */
package rte.bl.underwrite.reinsurance;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReformatWorkReins{
    static final long serialVersionUID = 25550720001L;
    
    ReformatWorkReins(){
        
        Masic master  = null;
        Mrecord imas =null;
        Mrecord omas =null;
        int qty = 1;
        
        try{
            // build runs on the target name before opens is called on it; the source name is the
            // same name with an old_ prefix.
            CFile.build("workreins@cunderwrite");
            imas = CFile.opens("workreins@cunderwrite");
            omas = Masic.opens("old_workreins@cunderwrite");
            // first() and next() return false once no record is left, so an empty source makes the
            // loop insert nothing.
            for(boolean q = omas.first();q;q= omas.next()){
                imas.set("applicationNo",omas.get("applicationNo"));
                imas.set("sequenceNo",omas.get("sequenceNo"));
                imas.set("referenceNo",omas.get("referenceNo"));
                imas.set("companyCode",omas.get("companyCode"));
                imas.set("planCode",omas.get("planCode"));
                imas.set("effectiveDate",omas.get("effectiveDate"));
                imas.set("typeOfContact",omas.get("typeOfContact"));
                imas.set("cessionNo",omas.get("cessionNo"));
                imas.set("status",omas.get("status"));
                imas.set("lifeSum",omas.get("lifeSum"));
                imas.set("termSum",omas.get("termSum"));
                imas.set("accidentSum",omas.get("accidentSum"));
                imas.set("birthDate",omas.get("birthDate"));
                imas.set("sex",omas.get("sex"));
                imas.set("insuredAge",omas.get("insuredAge"));
                imas.set("occupation",omas.get("occupation"));
                imas.set("class",omas.get("class"));
                imas.set("payYear",omas.get("payYear"));
                imas.set("idNo",omas.get("idNo"));
                imas.set("polYear",omas.get("polYear"));
                imas.set("policyDate",omas.get("policyDate"));

                // A failed insert is only printed, and the loop goes on to the next source record;
                // the key values in the log are read back from the values just set on imas.
                if(!imas.insert()){
                    System.out.println("---------insert Fail--:"+imas.get("applicationNo")+" "+imas.get("sequenceNo"));
                }else{
                    System.out.println("---------insert   OK--:"+imas.get("applicationNo")+" "+imas.get("sequenceNo"));
                }               
            }                 
        }catch(Exception e){
            // Any exception ends the copy at that point and only its message is printed, so the
            // constructor and main still return normally.
            System.out.println("Market:--"+e.getMessage());
        }//end try-catch block.
    }//end constructor
    
    public static void main(String[] args){                 
        new ReformatWorkReins();   
    }//end method    
}
