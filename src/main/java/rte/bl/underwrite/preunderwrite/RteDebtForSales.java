/*
 * Builds, for one application, a list of the applicant's existing policies that show a payment or
 * coverage problem, and returns it as a task result. execute splits its string argument into an
 * application number and a file suffix. isDebt then opens the monthly underwriting files and the
 * policy master files, finds when the application's documents arrived, walks the applicant's
 * policy history and adds one entry per finding to the shared forDisplay vector. getNoOfMonth
 * turns the yymmdd span from DateInfo.calyymmdd into a month count plus leftover days, so each
 * check can apply its limit.
 */
package rte.bl.underwrite.preunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteDebtForSales implements Task {

  Mrecord hrd, fhis, fdebt, fjob, ford, frid, fwhl;
  String yymm, applicationNo;
  Vector forDisplay;
  
  /**
   * The argument must be the 9-character application number followed directly by the file suffix,
   * e.g. "0071985201234" gives applicationNo "007198520" and yymm "1234"; a string shorter than
   * nine characters makes substring throw here, outside the try.
   */
  public Result execute(Object obj) {   
    String appYYMM = (String) obj;
    applicationNo = appYYMM.substring(0, 9); //รหัส application
    yymm = appYYMM.substring(9);       //yymm
    
    try{
      System.out.println("---->"+applicationNo+" | "+yymm);
      isDebt();
      System.out.println("after isDebt()");
    }catch(Exception e){
      return new Result(e.getMessage(), -1);
    }
    
    // Status 1 means at least one finding and 0 means none; an exception from isDebt is returned
    // instead as its message with status -1.
    if(forDisplay.size()!=0)
      return new Result(forDisplay, 1);
    else return new Result(forDisplay, 0);
  }
   
  void isDebt()throws Exception{
    System.out.println("yymm ----> "+yymm);
      
    hrd = Masic.opens("appln"+yymm+"@cunderwrite");
    fhis = Masic.opens("his"+yymm+"@cunderwrite");
    fdebt = Masic.opens("debt@cunderwrite");
    fjob = Masic.opens("job"+yymm+"@cunderwrite");
    ford = Masic.opens("ordmast@mstpolicy");
    frid = Masic.opens("rider@mstpolicy");
    fwhl = Masic.opens("whlmast@mstpolicy");

    System.out.println("is debt 1");
    boolean found=false;
    int howMany=0;
    // Keeps this default unless a job record for the application has the GOT_DOCUMENT process; the
    // loop below stops at the first such record and takes its sendDate.
    String docSendDate = "00000000";
    
    found = fjob.great(applicationNo);
    System.out.println("isdebt 2 > "+fjob.get("applicationNo")+"---"+applicationNo);
    while(found && M.cmps(fjob.get("applicationNo"), applicationNo)==0){
      if (M.cmps(fjob.get("processNo"), ProcessID.GOT_DOCUMENT) == 0) {
        docSendDate = fjob.get("sendDate");
        System.out.println("isdebt 3 > "+ fjob.get("processNo")+"---"+ProcessID.GOT_DOCUMENT
            +"=="+docSendDate+".."+fjob.get("sendDate"));
        break;
      }
      found = fjob.next();
    }

    System.out.println("is debt 4");
    // The loop ends at the first history record whose applicationNo differs. The first eight
    // characters of each record's index are the policy number.
    found = fhis.great(applicationNo+"O");
    
    forDisplay = new Vector(); //vector สำหรับแสดงผล
    while(found && (M.cmps(fhis.get("applicationNo"), applicationNo)==0)){
      if(fhis.get("index").endsWith("N")){
        found = fhis.next();
        continue;
      }
      int[] checkMonth ={0,0};
      String pno = fhis.get("index").substring(0, 8);
      int years;
      System.out.println("5555555");
      System.out.println("policy in debt="+pno);
      if(ford.equal(pno)){
        System.out.println("have ins master");
        // Policy age in whole years from its effective date to today; the E, U, S, I, L and O
        // checks only report policies younger than three years.
        years=M.ctoi(Insure.getAge(ford.get("effectiveDate"), DateInfo.sysDate()));
        switch(ford.get("policyStatus1").charAt(0)){
          case 'E'://หมดอายุ
          case 'U'://ยกเลิก
          case 'S'://สิ้นผล
            if(years<3)//3 ปี
              forDisplay.addElement(pno+(ford.get("policyStatus1").charAt(0)=='S'?"01":"02"));
            break;
          case 'I'://ขาดส่ง
            if(years<3){
              // A due date later than the document send date means nothing was overdue when the
              // documents came in, so the policy is not reported.
              if(M.cmps(ford.get("dueDate"), docSendDate)> 0) break;               
              checkMonth = getNoOfMonth(DateInfo.calyymmdd(ford.get("dueDate"),DateInfo.sysDate()));
              // Reports when the span is at most exactly 12 months: {11,20} and {12,0} pass,
              // {12,1} does not.
              if(checkMonth[0]< 12||(checkMonth[0]==12 && checkMonth[1]==0))
                forDisplay.addElement(pno+"05");
            }            
            break;
          case 'L':
          case 'O': //ยังไม่ชำระเบี้ยงเดือนแรก
            if(years<3){ //3 ปี
              if(M.cmps(ford.get("dueDate"), docSendDate)> 0) break;
              checkMonth = getNoOfMonth(DateInfo.calyymmdd(ford.get("dueDate"),docSendDate));
              if(checkMonth[0]< 12||(checkMonth[0]==12 && checkMonth[1]==0))
                forDisplay.addElement(pno+"05");
            }
            break;
          case '#':
            // Reports only when the application record exists, counting from its policyDate to the
            // master's policyStatusDate1 and keeping spans of at most 3 months and 0 days.
            if(!hrd.equal(applicationNo)) break;
            checkMonth = getNoOfMonth(DateInfo.calyymmdd(
                hrd.get("policyDate"), ford.get("policyStatusDate1")));
            if(checkMonth[0]< 3||(checkMonth[0]==3 && checkMonth[1]==0))
              forDisplay.addElement(pno+"07");   	    
        }
          
        //Rider
        System.out.println("check rider");
        boolean foundInRider = frid.great(pno);
        // Every rider of the policy with status T is checked, and each qualifying one adds its own
        // 04 entry, so one policy can produce several.
        while(foundInRider && (M.cmps(frid.get("policyNo"),pno)==0)){
            if(frid.get("riderStatus").charAt(0) == 'T'){
              //ข้ามสัญญาเพิ่มเติมที่หยุดชำระหลังเริ่มสัญญาตั้งแต่ 60 ปีขึ้นไป
              if(M.match(2, frid.get("riderType"), 0, M.stou("\u00b7\u00be"), 0) && (M.ctoi(frid.get("statusDate").substring(0,4))
                  - M.ctoi(ford.get("effectiveDate").substring(0,4)) >= 60)){
                foundInRider = frid.next();
                continue;
              }
             
              //นับเดือนตั้งแต่หยุดชำระ ถ้าไม่เกิน 12 เดือนให้แสดง
              System.out.println("getNo");
              checkMonth = getNoOfMonth(
                  DateInfo.calyymmdd(frid.get("riderStatusDate"), docSendDate));
              System.out.println("ssdd"+checkMonth[0]+checkMonth[1]);
              if(checkMonth[0]< 12||(checkMonth[0]==12 && checkMonth[1]==0))
                forDisplay.addElement(pno+"04");
              System.out.println("insert rider");
            }
            foundInRider = frid.next();
          }                             
        
          //ลดความคุ้มครอง Decrease Sum Insured
          System.out.println("Decrease sum");
          System.out.println("policy b4 ");
          // A failure from the decrease-sum service is only printed, so the remaining history
          // records are still processed.
          try{
            CheckServiceForDebt chk = new CheckServiceForDebt();
            if(chk.haveDecreaseSum(pno)){
              System.out.println("have decrease sum");
              forDisplay.addElement(pno+"03");
            }
          }catch(Exception e){
            System.out.println("Error ServiceServer "+e.getMessage());
          }
          System.out.println("after ");
      }
      // Whole-life policies are checked on their own master file and add the bare policy number
      // with no code; here age is measured to the document send date, not today.
      if(fwhl.equal(pno)){
    	  years=M.ctoi(Insure.getAge(fwhl.get("effectiveDate"), docSendDate));
          switch(fwhl.get("policyStatus1").charAt(0)){
      	    case 'I'://ขาดส่ง
                if(years<3){
                  if(M.cmps(fwhl.get("dueDate"), docSendDate)> 0) break;               
                  checkMonth = getNoOfMonth(DateInfo.calyymmdd(fwhl.get("dueDate"),docSendDate));
                  if(checkMonth[0]< 12||(checkMonth[0]==12 && checkMonth[1]==0))
                    forDisplay.addElement(pno);
                }            
                break;
      	    case 'S'://สิ้น
                if(years<3){
                  forDisplay.addElement(pno); 
                }            
                break;
          }    	  
      }
      found = fhis.next();
    }
    hrd.close();
    fhis.close();
    fdebt.close();
    fjob.close();
    ford.close();
    frid.close();
    fwhl.close();
    System.out.println("vsize="+forDisplay.size());
  }

  /**
   * Reads the string as yymmdd and returns {12*yy+mm, dd}; for "011005" that is {22,5}.
   */
  int[] getNoOfMonth(String months)
  {
    System.out.println("month="+months); 
    int yy = M.ctoi(months.substring(0,2));//yymmdd
    int mm = M.ctoi(months.substring(2,4));
    int dd = M.ctoi(months.substring(4,6));
    return new int[]{12*yy+mm,dd};
  }
}
