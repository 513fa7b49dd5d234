/*
 * Lists group reinsurance policies and rolls back the ones a user selects. getPol returns each
 * policy in groupreinsure whose reinsure month is set, is not before the given period and is not
 * marked as alteration-processed, paired with a display name. saveProcess takes that list back
 * with a selection flag per entry. For each chosen policy it either moves the reinsurance record
 * back to the latest earlier reinsured year or removes it together with its contracts, remarks and
 * premium rates. It then sets the insured record of the current year to reinsurance N.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteCheckPolReins implements Task{

    Result result ;
    
    /**
     * obj[0] names the action and obj[1] holds its argument; an unknown action returns null, and
     * any exception returns a code -1 Result.
     */
    public Result execute(Object param){
        System.out.println("=== RteCheckPolReins ===");
        result = null;
        try{
            Object[] obj =(Object[])param;
            if(obj[0].equals("getPol")){
                result = getPol((String)obj[1]);
            } else if(obj[0].equals("saveProcess")){
                result = saveProcess((Vector)obj[1]);
            }
        } catch(Exception e) {
            result = new Result("error "+e.getMessage(), -1);
        }
        return result;
    }

    public Result getPol(String periord) throws Exception {
        System.out.println("=== findData ===");
        Mrecord reins = CFile.opens("groupreinsure@groupreinsurance");
        Mrecord transProcess = CFile.opens("transactionprocess@groupreinsurance");
        Mrecord polFile = CFile.opens("policy@glife");
        Mrecord engFile = CFile.opens("engcompany@glife");

        Vector vData = new Vector();
        String polno,name="",master="";
        boolean status ;

        for( status = reins.first(); status; status = reins.next()){
           polno = reins.get("polno");

           // A policy is skipped when its reinsure month has a transactionprocess record with
           // alteration 1, when its reinsureDate is all zeros, or when the requested period is
           // later than its reinsure month.
           if( (transProcess.equal(reins.get("reinsureDate").substring(0,6))  
             && transProcess.get("alteration").equals("1"))  
             || M.itis(reins.get("reinsureDate"),'0')
             || M.cmps(periord,reins.get("reinsureDate").substring(0,6)) > 0) continue;
           else {

               // The English company name is preferred; the policy name is used when no company
               // record exists or its ename is blank.
               if(engFile.equal(polno))  name= engFile.get("ename");
               else if(polFile.equal(polno)) name= polFile.get("name");
               
               if(name.trim().equals("") && polFile.equal(polno)) {
                   name= polFile.get("name");
               }

               // Each entry is {polno, name}; saveProcess expects these entries back with a
               // Boolean added at index 2.
               vData.addElement(new Object[]{reins.get("polno"),name});
           }
        }

        System.out.println("vData ===> "+vData.size());
        result = new Result(vData,0);

        return result;
    }
    
    
   /**
    * Acts only on entries whose element 2 is TRUE and whose polno has a groupreinsure record.
    */
   public Result saveProcess(Vector vData)throws Exception{

        Mrecord reins = CFile.opens("groupreinsure@groupreinsurance");
        Mrecord contract = CFile.opens("groupreinscontract@groupreinsurance");
        Mrecord remark = CFile.opens("groupreinsureremark@groupreinsurance");
        CFile.opens("groupreinspersonremark@groupreinsurance");
        Mrecord premiumrate = CFile.opens("premiumrate@groupreinsurance");
        Mrecord insure = CFile.opens("insured@glife");

        boolean status;
        int i ;
        Object rec[];
        String polno;
        String temp = "";
        String polyear="";
        String endorseDO="";
        String yearOfReins="";
        boolean notFound = true;

        System.out.println("vData ===> "+vData.size());

        for( i = 0; i < vData.size(); i++ ){
           notFound = true;

           rec = (Object[])vData.get(i);

           System.out.println("vData i ===> "+i+" == "+((Boolean)rec[2]).booleanValue());

           if(((Boolean)rec[2]).booleanValue()) {
               polno = (String)rec[0];
               if( reins.equal(polno) ) {

                   polyear = reins.get("polyear");
                   // Policy year 01 has no earlier year, so notFound stays true and the policy is
                   // removed.
                   if(!polyear.equals("01")) {
                       // rate records of the policy ahead of the current policy year
                       for( status = premiumrate.great(polno); status && polno.equals(premiumrate.get("polno")) && !polyear.equals(premiumrate.get("startPolYear")); status = premiumrate.next()){
                          // notFound becomes false if any rate record of the policy appears before
                          // the current year's rates.
                          notFound = false;
                       }

                       if(!notFound) { 
                           // Walks insured years backward from the one before polyear, and the
                           // first year flagged Y becomes the reinsurance year. A non-Y year sets
                           // notFound back to true, so the policy is removed when no earlier year
                           // is Y; with no earlier insured record, notFound stays false from the
                           // rate scan.
                           for( status = insure.less(polno+polyear); status && insure.get("polno").equals(polno);status = insure.previous()){
                              System.out.println("insured ===> "+insure.get("polyear"));
                              if(insure.get("reinsurance").equals("Y")) {
                                 System.out.println("insured 1===> "+insure.get("polyear"));
                                 notFound = false;
                                 // yearOfReins drops by one but never below 01, e.g. 03 becomes 02
                                 // and 01 stays 01.
                                 yearOfReins = M.setlen(M.subnum(reins.get("yearOfReins"),"1"),2);
                                 if(yearOfReins.equals("00")) yearOfReins="01";
                                 reins.set("polyear",insure.get("polyear"));
                                 reins.set("effectiveDate",DateInfo.toAD(insure.get("effdate")));
                                 reins.set("yearOfReins",yearOfReins);
                                 reins.set("reinsureDate",DateInfo.toAD(insure.get("effdate")));
                                 reins.set("flag","Y");
                                 reins.update();
                                 break;
                              }
                              else notFound = true;
                           }
                       }
                   }
                   // Full removal deletes every contract, remark and premium-rate record keyed by
                   // this polno.
                   if(notFound) {
                       reins.delete();

                       for( status = contract.great(polno); status && polno.equals(contract.get("polno")); status = contract.next()){
                          contract.delete();
                       }

                       for( status = remark.great(polno); status && polno.equals(remark.get("polno")); status = remark.next()){
                          remark.delete();
                       }

                       for( status = premiumrate.great(polno); status && polno.equals(premiumrate.get("polno")); status = premiumrate.next()){
                          premiumrate.delete();
                       }
                   } else {

                      // On rollback only the current year's contract and rate records are deleted;
                      // polyear still holds the year read before the update.
                      if (contract.equal(polno+polyear)){ 
                          contract.delete();
                      }  

                      for( status = premiumrate.equalGreat(polno+polyear); status && premiumrate.get("polno").equals(polno) && premiumrate.get("startPolYear").equals(polyear); status = premiumrate.next()){
                          premiumrate.delete();
                      }
                   }

                   // In both outcomes the insured record for that current year is set to
                   // reinsurance N.
                   if(insure.equal(polno+polyear)) {
                       System.out.println("update insured");
                       insure.set("reinsurance","N");
                       insure.update();
                   }            

               }
           } 
        }

        result = new Result("Complete",0);
        return result;
   } 
}
