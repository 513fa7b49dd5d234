/*
 * Builds a bank-transfer report for policies whose numbers start with "90" in a monthly
 * direct-marketing application file. makeReport passes the start and end dates to startSearch,
 * which builds the temp file and runs createFile. Only after that can makeReport check the temp
 * size, copy it to the report file and record status 1, or status 2 when it is empty. createFile
 * filters each application against ordmast by plan code, effective date and status. For each
 * policy that passes, it takes pay details from the BenefitTran service and bank details from
 * bttransferperm, then inserts one temp row with the insured's name.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/** Search Effective = policy IS active and D type plan
 * 1. String application server
 * 2. String File Name
 * 3. String Start Date
 * 4. String End Date
 */
public class SearchEffBookBank implements UnwRpt {
/** ตัวแปร Mrecord omast file type ordmast for stream type input */
    Mrecord omast;
/** ตัวแปร Mrecord btt file type bttransferperm for stream input */
    Mrecord btt;
/** ตัวแปร Mrecord dmmast file type dmmaster */
    Mrecord dmmast;
    /**
     * The monthly application file is opened in startSearch and scanned on key 1 by createFile.
     */
    Mrecord dmapp;
    /**
     * The temp file exists only after startSearch has built it, so makeReport must call
     * startSearch before reading fileSize.
     */
    TempMasicFile temp;
    boolean remote = false;
    public SearchEffBookBank() throws Exception{
        omast = CFile.opens("ordmast@mstpolicy");
        btt = CFile.opens("bttransferperm@srvservice");
        dmmast = CFile.opens("dmmaster@cunderwrite");
        // Selects the key that createFile's equalGreat lookups by policy number run on; the same
        // open record is reused for every policy.
        btt.start(1);
    } 
    
    @Override
    public void makeReport(String[] args) throws Exception{ 
        // args needs at least four entries: application server, report file name, start date and
        // end date.
        String appserv = args[0];
        String filename = args[1];
        startSearch(args[2],args[3]);
        
        System.out.println(temp.fileSize()+"----------------------fileSize");
        // A non-empty temp file is copied to the report file with status 1; an empty run records
        // status 2 and copies nothing.
        if(temp.fileSize() != 0){
            RteRpt.recToTemp(temp,filename);
            System.out.println("write status report -----complete");
            RteRpt.insertReportStatus(appserv,filename,1);
            System.out.println("write status report -----complete");
        }else{
        
           RteRpt.insertReportStatus(appserv,filename,2);
        
        }
        temp.close();
    }
//---------------------------------------------------------------------------

      private void startSearch(String sdate,String edate) throws Exception {
        System.out.println("build temp file.........");
        // Names and widths pair up by position across fourteen fields, e.g. policyNo 8, premium 9,
        // accountName 100.
        temp = new TempMasicFile("dmapp",
        new String[]{"policyNo","payDate","premium","planCode",
        "fname","lname","payYear","status","bankCode",
        "accountNo","bankbranch","sum","accountName","informDate"}, 
        new int[]{8,8,9,4,50,50,2,2,4,15,50,9,100,8});
        temp.keyField(false,false,new String[]{"policyNo"});
        temp.buildTemp();
        System.out.println("-------dmapp "+sdate.substring(2,6));
        // Characters 2 to 5 of the start date choose the monthly application file, so the start
        // date needs at least six characters; the end date plays no part in choosing the file.
        dmapp = CFile.opens("dmapplication"+sdate.substring(2,6)+"@cunderwrite");
        dmapp.start(1);
        createFile(sdate,edate);

      }
    
    private void createFile(String sdate,String edate) throws Exception {
        Result result = null;
        String date = sdate;
        boolean ok ;
        // Starts at the first policy number not below "90", and the loop ends at the first one
        // that does not begin with "90".
        ok = dmapp.equalGreat("90");
        while(ok && M.cmps(dmapp.get("policyNo").substring(0, 2),"90") == 0){
            System.out.println("--------pool "+dmapp.get("policyNo"));
            if(omast.equal(dmapp.get("policyNo"))){
//--------------chaek sattus-------------------------------------
                   System.out.println("----- policyNo ---- effectiveDate "+omast.get("policyNo")+" "+omast.get("effectiveDate"));
                   // A policy is kept only if its plan code's first character is 'D' and its
                   // second is D, H, J or K (e.g. "DH" passes, "DA" fails). Its effective date
                   // must also lie between sdate and edate inclusive, and its status must start
                   // with A, B, E, I, J or R.
                   if(checkPlanCode(omast.get("planCode"))){
                     if(omast.get("planCode").charAt(0)=='D'){
//-----------check date-----------------------                     
                           if( M.cmps(omast.get("effectiveDate"),sdate) >= 0 && M.cmps(omast.get("effectiveDate"),edate) <= 0 ) {
                               System.out.println("----- policyNo --2-- effectiveDate "+omast.get("policyNo")+" "+omast.get("effectiveDate"));
//---------------------check status ----------------                             
                            if(checkStatusOmast(omast.get("policyStatus1"))){
                  System.out.println("------ policyNo "+omast.get("policyNo"));
                  // The service gets "2", the policy number, the system date, the pay period and
                  // "Y". A non-zero status or an empty Vector gives pay year "0", premium "0" and
                  // pay date "00000000"; otherwise the first row's entries 1, 2 and 3 fill
                  // payYear, payDate and premium.
                  result = PublicRte.getResult("blservice", "rte.bl.service.benefit.BenefitTran",
                   new String[]{"2",omast.get("policyNo"),DateInfo.sysDate(),omast.get("payPeriod"),"Y"});
                  System.out.println("--- result status for bl "+result.status());
                  if(result.status() != 0){
                      System.out.println(" ERROR ");
                      temp.set("payYear", "0");
                      temp.set("premium", "0");
                      temp.set("payDate", "00000000");
                  }else{
                      Object ob[] = (Object[])result.value();
                      Vector v = (Vector)ob[0];
                      System.out.println("-----Vector size "+v.size());
                      if(v.size() != 0){
                          String a[] = (String[])v.elementAt(0);
                          temp.set("payYear", a[1]);
                          temp.set("premium", a[3]);
                          temp.set("payDate", a[2]);
                      }else{
                          temp.set("payYear", "0");
                          temp.set("premium", "0");
                          temp.set("payDate", "00000000");
                      }
                  }
            // A policy with no bttransferperm record of its own gets no temp row; the branches
            // below move to the next application instead.
            boolean bool = btt.equalGreat(omast.get("policyNo"));
            if(bool){
                if(M.cmps(omast.get("policyNo"),btt.get("policyNo")) == 0){     
                String bankCode = "";
                String accountNo = "";
                String bankbranch = "";
                String accountName = "";
                String informDate = "00000000";
                // Walks this policy's transfer records in order. Type "0" sets the bank fields and
                // ends the walk, and type "1" sets them but continues, so a later record overrides
                // it. Any other type rewrites the values last taken, which are blank with inform
                // date "00000000" if none came yet.
                while(bool && M.cmps(omast.get("policyNo"),btt.get("policyNo")) == 0){
                    if(M.cmps(btt.get("operationType"),"0") == 0){//-------- insert new record
                        temp.set("bankCode", btt.get("bankCode"));
                        temp.set("accountNo", btt.get("bankAccount"));
                        temp.set("bankbranch", btt.get("bankBranch"));
                        temp.set("accountName", btt.get("accountName"));
                        temp.set("informDate", btt.get("informDate"));
                        bankCode = btt.get("bankCode");
                        accountNo =  btt.get("bankAccount");
                        bankbranch = btt.get("bankBranch");
                        accountName = btt.get("accountName");
                        informDate = btt.get("informDate");
                        break;
                    }else if(M.cmps(btt.get("operationType"),"1") == 0){
                        temp.set("bankCode", btt.get("bankCode"));
                        temp.set("accountNo", btt.get("bankAccount"));
                        temp.set("bankbranch", btt.get("bankBranch"));
                        temp.set("accountName", btt.get("accountName"));
                        temp.set("informDate", btt.get("informDate"));
                        informDate = btt.get("informDate");
                        bankCode = btt.get("bankCode");
                        accountNo =  btt.get("bankAccount");
                        bankbranch = btt.get("bankBranch");
                        accountName = btt.get("accountName");
                    }else{
                        temp.set("bankCode", bankCode);
                        temp.set("accountNo", accountNo);
                        temp.set("bankbranch", bankbranch);
                        temp.set("accountName", accountName);
                        temp.set("informDate", informDate);
                    }
                    bool = btt.next();
                }
            }else{
               System.out.println("------checkBook true 2");
               ok = dmapp.next();
               continue;
            }
                 }else{
             System.out.println("------checkBook true 2");
                 ok = dmapp.next();
               continue;
             
                 }
 //-----------------------------------------------------------------------------    
                           
                            temp.set("policyNo", omast.get("policyNo"));
                            temp.set("planCode", omast.get("planCode"));
                            temp.set("status", omast.get("policyStatus1"));
                            temp.set("sum", omast.get("sum"));
                            String a[] = getName(omast.get("nameID"));
                            temp.set("fname", a[0]);
                            temp.set("lname", a[1]);
                            temp.insert();
                           }
                       ok = dmapp.next();
                       continue;
                   }else{
                  ok = dmapp.next();
                  continue;
                   }
             }else{
                   ok = dmapp.next();
                   continue;
                   }
            }else{
                   ok = dmapp.next();
                   continue;
            }
            
        }else{
            // Every path that skips a policy advances dmapp before the loop test; without this the
            // same application would be read again forever.
            ok = dmapp.next();
        }

          }
  
    }
  /**
   * Reads the second character, so planCode needs at least two characters; the match is
   * case-sensitive.
   */
  private boolean checkPlanCode(String planCode) throws Exception {
   char p = planCode.charAt(1);
      switch(p){
          case 'D':return true;
          case 'H':return true;
          case 'J':return true;
          case 'K':return true;
      }
  return false;    
  }
  
    /**
     * Only the first character of policyStatus1 is tested; an empty status throws.
     */
    private boolean checkStatusOmast(String status) throws Exception {
        char s = status.charAt(0);
        
      switch(s){
          case 'A':return true;
          case 'B':return true;
          case 'E':return true;
          case 'I':return true;
          case 'J':return true;
          case 'R':return true;
       }
        return false;
    }

    /**
     * Opens the person file on each call and returns one-space strings for both names when nameID
     * has no record.
     */
    private String[] getName(String nameID) throws Exception { 
        String fname = " ";
        String lname = " ";
        String[] arr = {fname , lname};
        Mrecord rname = CFile.opens("name@mstperson");
        if(rname.equal(nameID)){
            fname = rname.get("firstName");
            lname = rname.get("lastName");
            arr[0] = fname;
            arr[1] = lname;
        }
        return arr;
    }

  
}
