/*
 * For a yyyymm month, walks summaryvoucher from that month while vouchers stay in the month with
 * payStatus 'N' and a blank fyPremium. It writes one newcasefy255206 row for each voucher that has
 * an exact dsubmit match and an nbapplication record. Each row combines voucher fields, submit
 * fields, the insured's name and a sales structure from GetSaleStruct. Rider premiums are grouped
 * by rider type from the month's nbchange files for submit dates after a fixed date, and from
 * nbrider otherwise. It returns true when any insert call was made.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;

public class RteInsertNewcasefy extends Mrte{  
  public boolean paramOK(Object param){
    return param instanceof String;  //date yyyymm  
  }  
  public Object result(Object param) throws Exception{
    System.out.println("============  InsertNewcasefy  =============");
    String date = (String)param;
    Mrecord	sv = CFile.opens("summaryvoucher@cbranch");
    // This is called before the first great on sv, and the positioning by date below is done under
    // it.
    sv.start(2);
    Mrecord submit = CFile.opens("dsubmit@cbranch");
    Mrecord app = CFile.opens("nbapplication@cbranch");
    Mrecord insured =CFile.opens("nbinsured@cbranch");
    Mrecord rider = CFile.opens("nbrider@cbranch");
    // The change and change-rider files are per month, and date is appended to their names.
    Mrecord change = CFile.opens("nbchange"+date+"@cbranch");
    change.start(1);
    Mrecord changeRider = CFile.opens("nbchangerider"+date+"@cbranch");
    Mrecord newCaseFy = CFile.opens("newcasefy255206@cbranch");
    
    // The loop ends at the first voucher outside the month, with payStatus other than 'N' or with
    // a non-blank fyPremium, so qualifying vouchers must come in one unbroken run.
    boolean b = sv.great(date);
    int count = 0;
    while(b && sv.get("submitDate").substring(0,6).equals(date)
          && sv.get("payStatus").charAt(0) == 'N'
          && sv.get("fyPremium").trim().length() == 0){
      // great positions dsubmit from the voucher's submitNo, and the equals check keeps only an
      // exact match; other vouchers are skipped without a row.
      if (submit.great(sv.get("submitNo"))) {
        if (submit.get("submitNo").equals(sv.get("submitNo"))) {
          String salesId = submit.get("ownerSalesID");
          String plan    = submit.get("planCode");
          String mode    = submit.get("mode");
          
          // Vouchers without an nbapplication record for the temporary policy number write no row
          // and are not counted.
          if(app.equal(submit.get("tempPolicyNo"))){
            // insuredName is set only when an insured record exists; otherwise it is cleared.
            String appRecordDate = app.get("recordDate").substring(0,6);

            if(insured.equal(submit.get("tempPolicyNo"))){
              newCaseFy.set("insuredName",insured.get("firstName")+" "+insured.get("lastName"));
            }else{
              newCaseFy.set("insuredName","");
            }
          
            newCaseFy.set("submitNo",sv.get("submitNo"));
            newCaseFy.set("branch",sv.get("forBranch"));
            newCaseFy.set("planCode",submit.get("planCode"));
            newCaseFy.set("mode",submit.get("mode"));
            newCaseFy.set("commission",sv.get("commission"));
            newCaseFy.set("performanceyymm",submit.get("performanceyymm"));
          
            GetSaleStruct gss = new GetSaleStruct();
            // saleName comes from GetSaleStruct for the temporary policy number.
            newCaseFy.set("saleName",gss.getSaleStruct(submit.get("tempPolicyNo")));
          
            // later submissions take their rider premiums from the change files
            if(M.cmps(sv.get("submitDate"),"25520410")>0){
              if(change.equal(submit.get("submitNo"))){
                String temp1 = "";
                String temp2 = "";
                String temp3 = "";
                String st = change.get("tempPolicyNo")+change.get("sequence");
                // The scan starts from tempPolicyNo + sequence + "1" and continues only while
                // records keep the same policy and sequence and flag '1'.
                boolean bc = changeRider.great(st+"1");
                while(bc && changeRider.get("tempPolicyNo").equals(change.get("tempPolicyNo"))
                  && changeRider.get("sequence").equals(change.get("sequence"))
                  && changeRider.get("flag").charAt(0)=='1'){
                  // A trimmed riderType shorter than two characters makes substring(0,2) throw
                  // StringIndexOutOfBoundsException, which ends the whole run.
                  String temp = changeRider.get("riderType").trim();
                  if(temp.substring(0,1).compareTo(M.stou("\u00be"))==0
                    || temp.compareTo(M.stou("\u00ca\u00c3"))==0
                    || temp.compareTo(M.stou("\u00cd03"))==0){
                    if(changeRider.get("changeType").charAt(0)=='N'){                      
                      temp1 = M.subnum(temp1,changeRider.get("premium"));
                    }else if(changeRider.get("changeType").charAt(0)=='N'){
                      temp1 = M.addnum(temp1,changeRider.get("premium"));
                    }
                  }               
                  // This test is separate from the one above, so one rider can count toward temp1
                  // and also toward temp2 or temp3.
                  if(temp.substring(0,2).compareTo(M.stou("\u00c7\u00be"))==0){
                    if(changeRider.get("changeType").charAt(0)=='N'){
                      temp2 = M.subnum(temp2,changeRider.get("premium"));
                    }else if(changeRider.get("changeType").charAt(0)=='N'){
                      temp2 = M.addnum(temp2,changeRider.get("premium"));
                    }
                  }else{
                    if(changeRider.get("changeType").charAt(0)=='N'){
                      temp3 = M.subnum(temp3,changeRider.get("premium"));
                    }else if(changeRider.get("changeType").charAt(0)=='N'){
                      temp3 = M.addnum(temp3,changeRider.get("premium"));
                    }
                  }
                  bc = changeRider.next();
                }
              }
            }else{
              String temp1 = "";
              String temp2 = "";
              String temp3 = "";
            
              // Reads every nbrider record of the temporary policy number and groups premiums by
              // rider type with the same two independent tests.
              boolean br = rider.great(submit.get("tempPolicyNo"));
              while(br && rider.get("tempPolicyNo").equals(submit.get("tempPolicyNo"))){
                String temp = rider.get("riderType").trim();
                if(temp.substring(0,1).compareTo(M.stou("\u00be"))==0
                  || temp.compareTo(M.stou("\u00ca\u00c3"))==0
                  || temp.compareTo(M.stou("\u00cd03"))==0){
                  temp1 = M.addnum(temp1,rider.get("premium"));
                }               
                if(temp.substring(0,2).compareTo(M.stou("\u00c7\u00be"))==0){
                  temp2 = M.addnum(temp2,rider.get("premium"));
                }else{
                  temp3 = M.addnum(temp3,rider.get("premium"));
                }                
                br = rider.next();
              }
            }
            newCaseFy.insert();
            // count grows after every insert call, whatever insert returns.
            count++;
          }
        }
      }
      b = sv.next();
    }
    // count holds the number of rows written; the method returns true when any were written.
    if(count!=0) return new Boolean(true);
    else return new Boolean(false);  
  }
}
