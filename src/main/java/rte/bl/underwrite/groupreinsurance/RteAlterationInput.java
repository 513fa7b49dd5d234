/*
 * Builds two temporary report files from one month's group reinsurance data. execute creates both
 * files, opens the month's endorsement, transaction, alteration and claim files, and calls
 * getData, which fills both files in one pass over the endorsement transactions. The first file
 * holds one row per insured person and sequence; the second holds one row per benefit with its sum
 * assured. For alteration cards each benefit is compared with the reinsurance person record and a
 * '*' marks a mismatch, while DE cards copy claim details instead. The Result returns both file
 * names with their field and width arrays.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;

/**
 * The open records and both temp files are fields shared by execute, openFile and getData, so
 * openFile must run before getData reads them.
 */
public class RteAlterationInput implements Task {
    
    Result result = null;
    Vector vTotal ;
    TempMasicFile tmp,tmp1;
    Mrecord endtrans,trans,alter,claim,greperson,uPerson;
    /**
     * Column names of the first temp file; len gives each column's width at the same index, e.g.
     * polno 5 and cause 100 characters.
     */
    String[] field = {"polno","cardcode","transid","personid","persontype","seq","statusdate",
                      "plan","evendate","cause"};
   int[] len = {5,2,4,10,3,3,8,3,8,100};
    
   /**
    * Columns of the second temp file; len1 holds the matching widths, and bentype is 3 wide so a
    * two-character benefit type plus a '*' fits.
    */
   String[] field1 = {"polno","personid","persontype","seq","bentype","sumassure","percentpaid"};
   int[] len1 = {5,10,3,3,3,12,3};
    int count = 0 ;
    public Result execute(Object obj) {
        
        System.out.println("========================= class RteAlterationInput =========================");

        try {
             Object[] param = (Object[]) obj;
             tmp = new TempMasicFile("rptbranch", field, len);         // for accumulation
             // The key order and widths here (polno 5, cardcode 2, personid 10, persontype 3, seq
             // 3) are what getData rebuilds as a string when it looks up a row to add a '*'.
             tmp.keyField(false,false,new String[]{"polno","cardcode","personid","persontype","seq"});
             tmp.buildTemp();   
             
             tmp1 = new TempMasicFile("rptbranch", field1, len1);         // for accumulation
             tmp1.keyField(true,false,new String[]{"polno","personid","persontype","seq","bentype"});
             tmp1.buildTemp();   
             
             // param[1] is the yyyymm period that picks the monthly files.
             openFile((String)param[1]);
             
             if(param[0].equals("getData")) {
         
             }
             
             // getData runs whatever value param[0] holds.
             result = getData((String)param[1]);
             
        } catch(Exception e){
            // Any failure, including a failed insert or update, becomes a code -1 Result carrying
            // the message.
            System.out.println("!!! ERROR = "+e.getMessage());
            result = new Result("error RteAlterationInput:"+e.getMessage(),-1);
        }
        return result;
    }
    
    /**
     * Writes person rows to tmp and benefit rows to tmp1 for each endorsement that has a matching
     * transaction record. It returns code 1 when tmp stays empty, else code 0. The yyyymm argument
     * is not read here, because the files were already opened by openFile.
     */
    public Result getData(String yyyymm)throws Exception{
        // seq remembers the last sequence written for the current endorsement, so consecutive
        // alteration or claim records with the same seq produce only one tmp row.
        String seq = "00", seqAcd = "00", claimDate = "000000000000";
        boolean dup;
        int n = 0;
       
        for( boolean status = endtrans.first(); status; status = endtrans.next()) {

                // Reset for each endorsement, so the first record whose sequence differs from "00"
                // starts a new tmp row.
                seq = "00";  seqAcd = "00";
             // Only cards outside these seven codes are reported: DE takes the claim branch below
             // and every other remaining code takes the alteration branch.
             if(!endtrans.get("cardCode").equals("NB") &&    //ระงับทั้งหมด ยังไม่เช็ค NF
                 !endtrans.get("cardCode").equals("NE") &&
                 !endtrans.get("cardCode").equals("RN") &&
                 !endtrans.get("cardCode").equals("PP") &&
                 !endtrans.get("cardCode").equals("RC") &&
                 !endtrans.get("cardCode").equals("EN") &&
                 !endtrans.get("cardCode").equals("ER")
             ){
               
                 // Endorsements whose transactionID has no transaction record are skipped.
                 if(trans.equal(endtrans.get("transactionID"))){
                     System.out.println("personid ===> "+trans.get("personid"));
                     System.out.println("transactionID ===> "+endtrans.get("transactionID"));
                     
                    // Fields shared by every tmp row of this endorsement are set once here; the
                    // loops below change only seq, and for claims also evendate and cause, before
                    // each insert.
                    tmp.set(' ');                                                                                        
                    tmp.set("polno",endtrans.get("polno"));        
                    tmp.set("cardcode",endtrans.get("cardCode"));  
                    tmp.set("transid",endtrans.get("transactionID"));    
                    tmp.set("personid",trans.get("personid"));        
                    tmp.set("persontype",trans.get("personType"));    
                    tmp.set("plan",endtrans.get("benefitPlan"));          
                    tmp.set("statusdate",endtrans.get("effDate")); 
                    tmp.set("evendate","00000000"); 
                    tmp.set("cause","");
        
                    // This if has no braces, so the for loop is its whole body and the later else
                    // pairs with it. The loop reads alter records from the first key at or above
                    // endorseNo plus transactionID, and stops when either value changes.
                    if(!endtrans.get("cardCode").equals("DE"))
                        for( status = alter.equalGreat(endtrans.get("endorseNo") + endtrans.get("transactionID")); 
                             status && alter.get("endorseNo").equals(endtrans.get("endorseNo"))&&
                                       alter.get("transactionID").equals(endtrans.get("transactionID")) ; 
                             status = alter.next()) {

                           System.out.println("seq ===> "+seq+" === "+alter.get("seq"));
                           // dup marks this alteration record as differing from the reinsurance
                           // record in either of the comparisons below; it is reset for each
                           // record.
                           dup = false;
                           // Example: alteration sequences 01, 01, 02 give two tmp rows (01 and
                           // 02), but tmp1 rows for each of the three records.
                           if(!seq.equals(alter.get("seq"))) {
                               seq = alter.get("seq");
                               tmp.set("seq",alter.get("seq"));
                               if(!tmp.insert()) 
                                  throw new Exception("Insert tmp Fail!!"); 
                           }
                           
                           tmp1.set(' ');                                                                                        
                           tmp1.set("polno",endtrans.get("polno"));      
                           tmp1.set("personid",trans.get("personid"));       
                           tmp1.set("persontype",trans.get("personType"));   
                           // The greperson key is polno, personid padded to 10, personType padded
                           // to 3 and the benefit type; when no record matches, bentype is not set
                           // and keeps what the buffer already holds.
                           tmp1.set("seq",alter.get("seq")); 
                           // a trailing '*' marks a sum assured that differs from the reinsurance record
                           if(greperson.equal(endtrans.get("polno")+
                                  G.fblank(trans.get("personid"),10)+
                                  G.fblank(trans.get("personType"),3)+alter.get("benefitType"))) {
                              if(!greperson.get("sumAssure").equals(alter.get("sumAssure"))) {
                                   tmp1.set("bentype",alter.get("benefitType")+"*");
                                   dup = true;
                              } else tmp1.set("bentype",alter.get("benefitType"));
                           }
                           // The first tmp1 row carries the altered sum assured taken from the
                           // alteration record.
                           tmp1.set("sumassure",alter.get("sumAssure"));
                           if(!tmp1.insert()) 
                               throw new Exception("Insert tmp1 Fail!!"); 
                           
                           // previous sum assured of the benefit type, before the alteration
                           uPerson = CFile.opens("U"+endtrans.get("polno")+"@glife");
                           // The U file is opened on every alteration record and looked up by
                           // personid (10), personType (3) and the alteration's refNo; with no
                           // match, no second tmp1 row is written.
                           if(uPerson.equal(G.fblank(trans.get("personid"),10)+
                                            G.fblank(trans.get("personType"),3)+alter.get("refNo"))) {
                               System.out.println("==============================================uPerson");
                               String sumAssure;
                               // Benefit types 01, 02 and 03 take the old life, accident and TPDI
                               // sums; any other type records "0".
                               if(alter.get("benefitType").equals("01")) sumAssure = uPerson.get("old_life_sum");
                               else if(alter.get("benefitType").equals("02")) sumAssure = uPerson.get("old_accd_sum");
                               else if(alter.get("benefitType").equals("03")) sumAssure = uPerson.get("old_tpdi_sum");
                               else sumAssure = "0";
                               // The same greperson comparison is repeated against the old sum, so
                               // dup ends true if either the new or the old sum differs.
                               if(greperson.equal(endtrans.get("polno")+
                                  G.fblank(trans.get("personid"),10)+
                                  G.fblank(trans.get("personType"),3)+alter.get("benefitType"))) {
                                  if(!greperson.get("sumAssure").equals(sumAssure)) {
                                       tmp1.set("bentype",alter.get("benefitType")+"*");
                                       dup = true;
                                  } else tmp1.set("bentype",alter.get("benefitType"));
                               }
                               // This second insert reuses the buffer from the first, so polno,
                               // personid, persontype and seq stay the same and only bentype and
                               // sumassure may change.
                               tmp1.set("sumassure",sumAssure);
                               if(!tmp1.insert()) 
                                   throw new Exception("Insert tmp1 Fail!!");
                           }
                           
                           // On a mismatch, the tmp row for this sequence is found by its full key
                           // and its seq gains a '*', e.g. "01" becomes "01*", which fits the
                           // 3-wide column.
                           if(dup && tmp.equal(endtrans.get("polno") + endtrans.get("cardCode")
                                   + G.fblank(trans.get("personid"),10) 
                                   + G.fblank(trans.get("personType"),3)
                                   + alter.get("seq"))) {
                               tmp.set("seq",alter.get("seq")+"*");
                               if(!tmp.update()) 
                                    throw new Exception("Update tmp Fail!!"); 
                           }
                    }
                    else if( trans.equal(endtrans.get("transactionID"))) {
                    
                        // Claims are read from the first key at or above the transactionID until
                        // the transactionID changes.
                        for( status = claim.equalGreat(endtrans.get("transactionID")); 
                             status && claim.get("transactionID").equals(endtrans.get("transactionID")) ;
                             status = claim.next()) {
                              // Each new claim sequence inserts a tmp row with that claim's
                              // accident date and cause; these values stay in the buffer for later
                              // rows of the same endorsement.
                              if(!seq.equals(claim.get("seq"))) {
                                  seq = claim.get("seq");
                                  tmp.set("seq",claim.get("seq"));
                                  tmp.set("evendate",claim.get("accidentDate"));
                                  tmp.set("cause",claim.get("cause"));
                                  if(!tmp.insert()) 
                                      throw new Exception("Insert Data1 Fail!!"); 
                              }

                              System.out.println("Claim ");
                              // Claim benefit rows also fill percentpaid, a column the alteration
                              // rows never set.
                              tmp1.set(' ');                                                                                        
                              tmp1.set("polno",endtrans.get("polno"));      
                              tmp1.set("personid",trans.get("personid"));       
                              tmp1.set("persontype",trans.get("personType"));   
                              tmp1.set("seq",claim.get("seq")); 
                              tmp1.set("bentype",claim.get("benefitType"));        
                              tmp1.set("sumassure",claim.get("sumAssure"));
                              tmp1.set("percentpaid",claim.get("percentPaid"));
                              if(!tmp1.insert()) 
                                  throw new Exception("Insert Data1 Fail!!"); 
                        }
                    }
                }
             }
        }
        
        System.out.println("Rte tmp1 === "+tmp.equal("TRTR015031594"));
        // Only tmp is checked. If it is empty the Result has code 1; otherwise code 0 carries both
        // names plus the field and width arrays a caller needs to read the files back.
        if(tmp.fileSize()<=0)  result = new Result("No Data!!!",1);
        else result = new Result(new Object[]{tmp.name(),field,len,tmp1.name(),field1,len1},0);
        
        return result;
    }
      
    /**
     * Opens the files named by yyyymm together with the policy-wide groupreinsperson file;
     * getData's lookups on alter by endorseNo plus transactionID run after the start(1) call
     * below.
     */
    public void openFile(String yyyymm)throws Exception{
        endtrans = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
        trans = CFile.opens("transaction"+yyyymm+"@groupreinsurance");
        claim = CFile.opens("claim"+yyyymm+"@groupreinsurance");
        alter = CFile.opens("alter"+yyyymm+"@groupreinsurance");
        greperson = CFile.opens("groupreinsperson@groupreinsurance");
        alter.start(1);
    }
    
    
}
