/*
 * Reports personal-ID changes for one month's group reinsurance endorsements. For each endorsement
 * with a transaction record, getData checks that an insured record exists for the policy year,
 * using the year before for RN, PP and RC cards. It then walks the person's history in the
 * policy's P file and writes a temp row for each detail code 02 entry dated from the insured
 * effective date up to the system date, with old_detail as the previous ID. The Result returns the
 * temp file's name with its field and width arrays.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;

/**
 * All state lives in fields that getData fills; the records are reopened on each call.
 */
public class RteChangID implements Task {
        
        Result result;
        TempMasicFile tmp;
        Mrecord endorse, trans, pPerson, gx, mainpol, insured;
        String method;
    
       /**
        * Only method "getData" sets a Result; any other method name returns null.
        */
       public Result execute(Object obj) {
               System.out.println("=== RteChangID ===");
               result = null;
               try {
                        Object param[] = (Object[]) obj;
                        method = (String)param[0];
                        if (method.equals("getData")) {
                           result = getData((String)param[1]);
                        }
               } catch (Exception e) {

                        // Exceptions become a code -1 Result carrying the message.
                        result = new Result("error " + e.getMessage(), -1);
               }
               return result;
       }

       public Result getData(String yyyymm) throws Exception {
               System.out.println("=== getData ===");
               // status is the flag of the endorsement loop and of every inner lookup; each loop's
               // update step reassigns it, so reusing it inside does not end the outer loop early.
               boolean status = false;

               String cardcode = "";
               String polno = "";
               String polyear = "";
               // personid starts as the endorsement's person but can be replaced by an earlier ID
               // while the history is walked.
               String personid = "";
               String person_type = "";
               // date is only derived and printed; no output row uses it.
               String date = "000000";

               // Temp file columns, with the width of each at the same index in len, e.g.
               // old_personid is 10 like personid and mpolno is 5.
               String field[] = {"polno", "endorsno", "personid", "personType", "old_personid", "statusDate", "preName"
               , "firstName", "lastName", "birthDate", "age", "sex", "effDate", "benefitPlan", "mpolno", "polyear"};
               int len[] = {5, 7, 10, 3, 10, 8, 15, 20, 40, 8, 2, 1, 8, 3, 5, 2};

               tmp = new TempMasicFile("rptbranch", field, len);
               // Rows are keyed by polno, endorsno, personid, personType and statusDate.
               tmp.keyField(false, false, new String[]{"polno", "endorsno", "personid", "personType", "statusDate"});
               tmp.buildTemp();

               mainpol = CFile.opens("groupreinsmainpol@groupreinsurance");
               endorse = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
               trans = CFile.opens("transaction"+yyyymm+"@groupreinsurance");
               insured = CFile.opens("insured@glife");

               for (status = endorse.first(); status; status = endorse.next()) {

                        // Endorsements whose transactionID has no transaction record are skipped.
                        if (trans.equal(endorse.get("transactionID"))){

                                 cardcode = endorse.get("cardCode");
                                 polno = trans.get("polno");
                                 polyear = endorse.get("polyear");
                                 personid = trans.get("personid");
                                 person_type = trans.get("personType");
                                 
                                 // Each policy has its own G file; start(3) is set before the
                                 // lookups by personid padded to 10.
                                 gx = CFile.opens("G"+trans.get("polno")+"@glife");
                                 gx.start(3);

                                 // renewal-type cards look up the previous policy year
                                 if(cardcode.equals("RN") || cardcode.equals("PP") || cardcode.equals("RC")) {                                  
                                   // The previous year is polyear minus one kept two characters
                                   // wide, e.g. 05 becomes 04; the found record must also belong
                                   // to the same polno.
                                   status = insured.equal(polno+M.setlen(M.subnum(polyear ,"1"),2)) && insured.get("polno").equals(polno);
                                 }
                                 else {
                                   status = insured.equal(polno+polyear);
                                 }

                                 // Without an insured record for that year, nothing is written for
                                 // this endorsement; the effdate read below comes from this
                                 // record.
                                 if(status) {

                                    // First pass, run once per G record of the person: it searches
                                    // the history only when the P file lookup of the bare personid
                                    // under start(1) fails.
                                    for( status = gx.equalGreat(G.fblank(trans.get("personid"),10)); 
                                         status && gx.get("personid").equals(trans.get("personid")); 
                                         status = gx.next() ){     
                                      
                                         pPerson = CFile.opens("P"+trans.get("polno")+"@glife");
                                         System.out.println("=== checkPersonid ===2");
                                         pPerson.start(1);

                                         if(!pPerson.equal(personid)) {
                                             System.out.println("=== checkPersonid ===3");
                                             // The history is then read under start(0) by personid
                                             // (10) plus person type (3), stopping at the first
                                             // record of another person.
                                             pPerson.start(0);

                                             for( status = pPerson.equalGreat(G.fblank(personid,10)+G.fblank(person_type,3));
                                                  status && personid.equals(pPerson.get("personid")) && person_type.equals(pPerson.get("person_type"));
                                                  status = pPerson.next()){

                                                 System.out.println("personid ===> "+pPerson.get("personid"));
                                                 System.out.println("person_type ===> "+pPerson.get("person_type"));
                                                 System.out.println("detail_code ==> "+pPerson.get("detail_code"));

                                                 date = pPerson.get("date").substring(0,6);
                                                 date = DateInfo.toAD(date);
                                                 System.out.println("date ===> "+date);

                                                 // A row is written only for detail code 02 entries
                                                 // dated on or after the insured effective date and
                                                 // not after the system date.
                                                 if(M.cmps(pPerson.get("date"), insured.get("effdate")) >= 0 
                                                    && M.cmps(pPerson.get("date"), DateInfo.sysDate()) <= 0
                                                    && pPerson.get("detail_code").equals("02")) {
                                                    
                                                     System.out.println("=== checkPersonid ===00");
                                                     tmp.set(' ');
                                                     tmp.set("polno", polno);
                                                     tmp.set("endorsno", endorse.get("endorseNo"));
                                                     tmp.set("personid", personid);
                                                     tmp.set("personType", trans.get("personType"));
                                                     // old_detail, trimmed, is the ID the person had
                                                     // before the change.
                                                     tmp.set("old_personid", pPerson.get("old_detail").trim());
                                                     tmp.set("statusDate", pPerson.get("date"));
                                                     tmp.set("preName", trans.get("preName"));
                                                     tmp.set("firstName", trans.get("firstName"));
                                                     tmp.set("lastName", trans.get("lastName"));
                                                     tmp.set("birthDate", trans.get("birthDate"));
                                                     tmp.set("age", trans.get("age"));
                                                     tmp.set("sex", trans.get("sex"));
                                                     // effDate comes from the G record's feffdate
                                                     // converted by DateInfo.toAD, not from the
                                                     // endorsement.
                                                     tmp.set("effDate", DateInfo.toAD(gx.get("feffdate")));
                                                     tmp.set("benefitPlan", endorse.get("benefitPlan"));
                                                     // mpolno comes from the main-policy record keyed by
                                                     // polno plus polyear, or is 00000 when no such
                                                     // record exists.
                                                     if(mainpol.equal(endorse.get("polno")+endorse.get("polyear"))) tmp.set("mpolno", mainpol.get("mpolno"));
                                                     else tmp.set("mpolno", "00000");
                                                     tmp.set("polyear", polyear);
                                                     tmp.insert();

                                                     // personid moves to the older ID. The loop test then
                                                     // compares it with the current record and normally
                                                     // stops, and the next G iteration searches the
                                                     // history under the older ID, so a chain of changes
                                                     // is followed one step per G record.
                                                     personid = pPerson.get("old_detail").trim();

                                                 }//if
                                             }//for
                                         } //if
                                    } //for

                                    // Second pass over the same G records without the start(1)
                                    // check; it uses the current personid, which may already be an
                                    // older ID from the first pass, and rows written here carry
                                    // that ID.
                                    for( status = gx.equalGreat(G.fblank(trans.get("personid"),10)); 
                                         status && gx.get("personid").equals(trans.get("personid")); 
                                         status = gx.next() ){ 

                                         pPerson = CFile.opens("P"+trans.get("polno")+"@glife");
                                         System.out.println("=== checkPersonid ===2");
                                         pPerson.start(0);

                                         for( boolean statusP = pPerson.equalGreat(G.fblank(personid,10)+G.fblank(person_type,3));
                                              statusP && personid.equals(pPerson.get("personid")) && person_type.equals(pPerson.get("person_type"));
                                              statusP = pPerson.next()){  

                                             // Same date window as the first pass, but checked
                                             // before the detail code; both passes insert into the
                                             // same temp file.
                                             if(M.cmps(pPerson.get("date"), insured.get("effdate")) >= 0 && M.cmps(pPerson.get("date"), DateInfo.sysDate()) <= 0) {
                                                 System.out.println("personid ===> "+pPerson.get("personid"));
                                                 System.out.println("person_type ===> "+pPerson.get("person_type"));
                                                 System.out.println("detail_code ==> "+pPerson.get("detail_code"));

                                                 date = pPerson.get("date").substring(0,6);
                                                 date = DateInfo.toAD(date);
                                                 System.out.println("date ===> "+date);

                                                 if(pPerson.get("detail_code").equals("02")) {
                                                      System.out.println("=== checkPersonid ===00");
                                                      tmp.set(' ');
                                                      tmp.set("polno", polno);
                                                      tmp.set("endorsno", endorse.get("endorseNo"));
                                                      tmp.set("personid", personid);
                                                      tmp.set("personType", trans.get("personType"));
                                                      tmp.set("old_personid", pPerson.get("old_detail").trim());
                                                      tmp.set("statusDate", pPerson.get("date"));
                                                      tmp.set("preName", trans.get("preName"));
                                                      tmp.set("firstName", trans.get("firstName"));
                                                      tmp.set("lastName", trans.get("lastName"));
                                                      tmp.set("birthDate", trans.get("birthDate"));
                                                      tmp.set("age", trans.get("age"));
                                                      tmp.set("sex", trans.get("sex"));
                                                      tmp.set("effDate", DateInfo.toAD(gx.get("feffdate")));
                                                      tmp.set("benefitPlan", endorse.get("benefitPlan"));
                                                      if(mainpol.equal(endorse.get("polno")+endorse.get("polyear"))) tmp.set("mpolno", mainpol.get("mpolno"));
                                                      else tmp.set("mpolno", "00000");
                                                      tmp.set("polyear", polyear);
                                                      tmp.insert();
                                                 }
                                             }//if
                                         }//for
                                    }//for
                                 }//if            
                        }//if 
               }
               // Code 0 with the temp file's name and layout when any row was written, else code
               // 1.
               if(tmp.fileSize()!=0) return new Result(new Object[]{tmp.name(), field, len}, 0);
               return new Result("No Data!!!", 1);
       }
}
