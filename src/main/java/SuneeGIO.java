/*
 * Collects policies on GIO plans from each month's daily underwriting file, from a fixed starting
 * month up to the current month, and prints them as colon-separated lines in key order. main
 * creates and keys the shared static temp file, then builds one SuneeGIO per month. Each
 * constructor walks that month's daily records and looks up the policy, then its name record, then
 * its person record. It adds a row keyed by effective date, computed endowment date and policy
 * number. A key already present is skipped, so a policy seen in several months is kept once. After
 * the last month, main walks the temp file from first to last.
 */
import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class SuneeGIO {
   /**
    * Shared by every constructor call, so main must create and key it before the first SuneeGIO is
    * built.
    */
   static TempFile tmp;
   public static void main(String[] args) {
     String previousMonth = "255409";
     String currentMonth = DateInfo.sysDate().substring(0,6);
     // Widths pair with the field names by position: for example policyNo is 8 characters, idNo 13
     // and sum 9.
     tmp = new TempFile(new String[] { "effectiveDate","endowmentDate","policyNo","idNo","planCode","sum" },new int[] { 8,8,8,13,4,9 });
     tmp.setNoOfKey(1);
     // The single key joins these three fields in this order, matching the string passed to
     // tmp.equal in the constructor.
     tmp.setKey(0,new String[] { "effectiveDate","endowmentDate","policyNo" });
     while(M.cmps(previousMonth,currentMonth) <= 0) {
       new SuneeGIO(previousMonth);
       previousMonth = DateInfo.nextMonth(previousMonth);
     }
     boolean h = tmp.first();
     while(h) {
       System.out.println("" + tmp.get("effectiveDate") + ":" + tmp.get("endowmentDate") + ":" + tmp.get("policyNo") + ":" +
          tmp.get("idNo") + ":" + tmp.get("planCode") + ":" + tmp.get("sum"));
       h = tmp.next();
     }
   }
   /**
    * Adds to the effective date a number of years taken from the first two characters of the
    * policy age that Insure.calPolicyAge returns for the two dates.
    */
   String calEndowmentDate(String effectiveDate,String date2) {
     return(DateInfo.nextYear(effectiveDate,M.ctoi(Insure.calPolicyAge(effectiveDate,
       date2).substring(0,2))));
   }
   /**
    * Scans one month's daily file; any exception in the scan is printed, not thrown, so main still
    * moves on to the next month.
    */
   SuneeGIO(String date) {
     System.out.println(" YYYYMM - " + date);
     Mrecord msDaily = Masic.opens("daily" + date + "@cunderwrite");
     Mrecord ru = Masic.opens("ordmast@mstpolicy");
     Mrecord mstname = Masic.opens("name@mstperson");
     Mrecord mstperson = Masic.opens("person@mstperson");
     Mrecord mstcomp = Masic.opens("compensateid@mstperson");
     try {
       Vector planCodes = new Vector();
       String idNo="";
       String today = DateInfo.sysDate();
       boolean h = msDaily.first();
       while(h) {
         if(ru.equal(msDaily.get("policyNo"))) {
           if(PlanType.isGIOPlan(ru.get("planCode"))) {
             idNo = "";
             if(mstname.equal(ru.get("nameID"))) {
               if(mstperson.equal(mstname.get("personID"))) {
                 // Only a person whose referenceID equals this fixed 13-character literal is
                 // added.
                 if("1234567890123".compareTo(mstperson.get("referenceID")) == 0) {
                   idNo = mstperson.get("referenceID");
                   if(idNo.substring(0,4).compareTo("COMP") == 0) {
                    if(mstcomp.equal(idNo)) {
                      idNo = mstcomp.get("referenceID");
                    }
                   }
                   System.out.println("idNo - " + idNo);
                   String policyUse = Insure.calPolicyAge(ru.get("effectiveDate"),today);
                   // The second date is the effective date's month and day placed in the current
                   // year, so the endowment date depends on the day the program runs.
                   String endowmentDate = calEndowmentDate(ru.get("effectiveDate"),today.substring(0,4) + ru.get("effectiveDate").substring(4,8));
                     // Skips a row whose key is already stored, so duplicates across months or
                     // within a month are dropped.
                     if(!tmp.equal(ru.get("effectiveDate") + endowmentDate + ru.get("policyNo"))) {
                       tmp.newRecord();
                       tmp.set("effectiveDate",ru.get("effectiveDate")); 
                       tmp.set("endowmentDate",endowmentDate); 
                       tmp.set("policyNo",ru.get("policyNo"));
                       tmp.set("idNo",idNo); 
                       tmp.set("planCode",ru.get("planCode")); 
                       tmp.set("sum",ru.get("sum"));
                       tmp.add();
                     }
                 }
               }
             }
           }
         }
         h = msDaily.next();
       }
     }
     catch(Exception e) {
       System.out.println("e - " + e.getMessage());
     }
   }
}
