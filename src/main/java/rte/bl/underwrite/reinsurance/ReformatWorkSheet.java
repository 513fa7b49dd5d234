/*
 * Copies two old tables into their new tables, one after the other, when run from main. The first
 * pass copies old_reinsworksheet@cunderwrite into reinsworksheet@cunderwrite and logs each insert
 * by applicationNo and policyNo. The second pass copies old_reinsdetailwork@cunderwrite into
 * reinsdetailwork@cunderwrite and logs each insert by applicationNo and sequenceNo. Each pass
 * calls CFile.build on the target, opens the target through CFile and the source through Masic,
 * then inserts one target record per source record, with fields copied under unchanged names. Both
 * passes share the imas and omas variables and one try block.
 */
package rte.bl.underwrite.reinsurance;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReformatWorkSheet{
    static final long serialVersionUID = 25550720001L;
    
    ReformatWorkSheet(){
        Masic master  = null;
        Mrecord imas =null;
        Mrecord omas =null;
        int qty = 1;
        
        try{
            CFile.build("reinsworksheet@cunderwrite");
            imas = CFile.opens("reinsworksheet@cunderwrite");
            omas = Masic.opens("old_reinsworksheet@cunderwrite");
            // The loop stops when first() or next() returns false, so an empty source table
            // inserts nothing in this pass.
            for(boolean q = omas.first();q;q= omas.next()){
                imas.set("policyNo",omas.get("policyNo"));
                imas.set("applicationNo",omas.get("applicationNo"));
                imas.set("planCode",omas.get("planCode"));
                imas.set("effectiveDate",omas.get("effectiveDate"));
                imas.set("mStatus",omas.get("mStatus"));
                imas.set("lifeSum",omas.get("lifeSum"));
                imas.set("termSum",omas.get("termSum"));
                imas.set("accidentSum",omas.get("accidentSum"));
                imas.set("reStatus",omas.get("reStatus"));
                imas.set("birthDate",omas.get("birthDate"));
                imas.set("sex",omas.get("sex"));
                imas.set("insuredAge",omas.get("insuredAge"));
                imas.set("occupation",omas.get("occupation"));
                imas.set("class",omas.get("class"));
                imas.set("payYear",omas.get("payYear"));
                imas.set("idNo",omas.get("idNo"));
                imas.set("polYear",omas.get("polYear"));
                imas.set("policyDate",omas.get("policyDate"));
                imas.set("reserve",omas.get("reserve"));

                // A failed insert is printed and skipped, and the copy continues with the next
                // source record.
                if(!imas.insert()){
                    System.out.println("---------insert Fail--:"+imas.get("applicationNo")+" "+imas.get("policyNo"));
                }else{
                    System.out.println("---------insert   OK--:"+imas.get("applicationNo")+" "+imas.get("policyNo"));
                }               
            }     
            // The first pair is closed here, before imas and omas are reassigned to the detail
            // tables.
            imas.close();
            omas.close();
            
            // The second pass follows the same build, open and copy order as the first, this time
            // for the detail table.
            CFile.build("reinsdetailwork@cunderwrite");
            imas = CFile.opens("reinsdetailwork@cunderwrite");
            omas = Masic.opens("old_reinsdetailwork@cunderwrite");
            for(boolean q = omas.first();q;q= omas.next()){
                imas.set("applicationNo",omas.get("applicationNo"));
                imas.set("sequenceNo",omas.get("sequenceNo"));
                imas.set("referenceNo",omas.get("referenceNo"));
                imas.set("effCession",omas.get("effCession"));
                imas.set("planType",omas.get("planType"));
                imas.set("status",omas.get("status"));
                imas.set("sumNarLife",omas.get("sumNarLife"));
                imas.set("sumNarTerm",omas.get("sumNarTerm"));
                imas.set("sumNarAcc",omas.get("sumNarAcc"));
                imas.set("policyDate",omas.get("policyDate"));
                imas.set("reserve",omas.get("reserve"));

                // As in the first pass, a failed insert is logged and the loop moves on.
                if(!imas.insert()){
                    System.out.println("---------insert Fail--:"+imas.get("applicationNo")+" "+imas.get("sequenceNo"));
                }else{
                    System.out.println("---------insert   OK--:"+imas.get("applicationNo")+" "+imas.get("sequenceNo"));
                }                
            }//end for-loop and next
        }catch(Exception e){
            // One try covers both passes, so an exception during the first pass skips the whole
            // second pass; only the exception's message is printed.
            System.out.println("Market:--"+e.getMessage());
        }//end try-catch block.
    }//end constructor
    
    public static void main(String[] args){                 
        new ReformatWorkSheet();   
    }//end method    
}
