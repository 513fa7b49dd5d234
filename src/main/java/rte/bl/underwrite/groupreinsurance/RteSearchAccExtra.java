/*
 * Builds a temporary report of insured persons who carry an extra premium, over a range of monthly
 * group reinsurance files. result passes a search type and a two-month range to createReport.
 * createReport creates the temp file, walks each month's endorsement file and looks up each card's
 * transaction record. Depending on the card code, it then reads the nbrn or alter rows of the same
 * endorsement and transaction. Each row with a non-blank extra premium becomes one temp line, and
 * the temp name, field names and sizes are returned.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

public class RteSearchAccExtra extends Mrte {
 TempMasicFile tmpExtra;
 Mrecord endorse,trans,nbrn,alter;

 public boolean paramOK(Object x) {
  // The input is an object array checked with a count of 2. Element 0 is the search type and
  // element 1 is a String array holding the start and end months.
  return CheckParam.checkObjectArray(x,2);
  }
  
 public Object result(Object x) throws Exception {
  System.out.println("========================= class RteSearchAccExtra =========================");
  Object[] v = (Object[])x;
  return createReport((String)v[0],(String[])v[1]);
  }
  
 public Object createReport(String typeSearch,String[] yyyymm) throws Exception {
  System.out.println("************* yyyymm = "+yyyymm[0]+" "+yyyymm[1]);
  // ============ create temp ==============
  String[] nameT = {"polno","polyear","cardCode","benefitPlan","name"};
  // Widths match nameT by position. The name field, which holds benefit type, full name and extra
  // rate, has 120 characters.
  int[]    sizeT = {5,2,2,3,120};
    tmpExtra   = new TempMasicFile("rptcunw",nameT,sizeT);
    tmpExtra.keyField(true,true,new String[]{"polno","polyear","cardCode","benefitPlan"});
    tmpExtra.buildTemp();
  System.out.println("==> build temp");
  
  // ============ search ==============
  String yyyyLoop = yyyymm[0];
  String yyyyStop = yyyymm[1];
  int i = 0;
  // Months run from yyyymm[0] to yyyymm[1] inclusive, but the scan stops at the first month with
  // no endorsetrans file, so a gap ends the report early. A start month after the end month yields
  // an empty temp file.
  while(M.cmps(yyyyLoop,yyyyStop)<=0 && CFile.isFileExist("endorsetrans"+yyyyLoop+"@groupreinsurance")) {
   endorse  = CFile.opens("endorsetrans"+yyyyLoop+"@groupreinsurance");  
   trans    = CFile.opens("transaction"+yyyyLoop+"@groupreinsurance");
   nbrn     = CFile.opens("nbrn"+yyyyLoop+"@groupreinsurance");
   alter    = CFile.opens("alter"+yyyyLoop+"@groupreinsurance");
   System.out.println("==> open file : "+yyyyLoop);
   
   endorse.start(0);
   trans.start(0);
   nbrn.start(0);
   alter.start(1);
   System.out.println("==> start key");

   // Example for the range 202401 to 202403: with ALL, only rows of the 202403 file pass. With RE,
   // a 202401 row passes only if its effDate falls in 202403, and a 202403 row passes unless its
   // effDate is later than 202403. Any other search type keeps every row.
   for(boolean equalGreat = endorse.first();equalGreat;equalGreat = endorse.next()) {
    // ALL keeps only the last month. RE keeps cards in the last month, or cards
    // from earlier files whose effective month equals the last month.
    if( typeSearch.equals("ALL") && M.cmps(yyyymm[1],yyyyLoop)!=0)    continue;
    else if( typeSearch.equals("RE") && !(M.cmps(yyyymm[1],yyyyLoop)==0 || M.cmps(endorse.get("effDate").substring(0,6),yyyymm[1])==0) ) continue;
    else if( typeSearch.equals("RE") && M.cmps(yyyymm[1],yyyyLoop)==0 && M.cmps(endorse.get("effDate").substring(0,6),yyyymm[1])>0) continue; // last month: skip cards effective after it

    // Counts rows that pass the filter, whether or not anything is inserted. The count is only
    // printed.
    i++;
    System.out.println("==> open endorsetrans");
    // Rows without a transaction record add nothing; the person's name parts come from that
    // record.
    if(trans.equal(endorse.get("transactionID"))) {
     if(endorse.get("cardCode").equals("EN") || endorse.get("cardCode").equals("ER")) {
      System.out.println("==> card code : "+endorse.get("cardCode"));
      // nbrn rows are walked from endorseNo+transactionID while both fields still match, covering
      // every benefit type of the card. The reused equalGreat is reset by endorse.next() in the
      // outer loop.
      for(equalGreat = nbrn.equalGreat(endorse.get("endorseNo")+endorse.get("transactionID"));
          equalGreat && nbrn.get("endorseNo").equals(endorse.get("endorseNo")) && nbrn.get("transactionID").equals(endorse.get("transactionID"));
          equalGreat = nbrn.next()) {
       System.out.println("-- endorseNo : "+nbrn.get("endorseNo"));
       // Blankness is judged on the viewNum form. Only rows whose formatted extra premium is
       // non-blank are reported, and a blank formatted extra rate is shown as 0.
       if(GroupReins.viewNum(nbrn.get("extraPremium")).trim().length()!=0) {
        System.out.println("-- extraPremium : "+nbrn.get("extraPremium"));
        String extraRate = GroupReins.viewNum(nbrn.get("extraRate"));
        if(extraRate.trim().length()==0)
         extraRate  = "0";    
        tmpExtra.set("polno",endorse.get("polno"));
        tmpExtra.set("polyear",endorse.get("polyear"));
        // The card code is stored as returned by cardCodeToNumber, and that converted value is
        // part of the temp key.
        tmpExtra.set("cardCode",GroupReins.cardCodeToNumber(endorse.get("cardCode")));
        tmpExtra.set("benefitPlan",endorse.get("benefitPlan"));
        tmpExtra.set("name",GroupReins.getType(nbrn.get("benefitType"))+": "+trans.get("preName")+trans.get("firstName")+" "+trans.get("lastName")+": "+extraRate);
        tmpExtra.insert();
        System.out.println("insert : "+endorse.get("polno")+" "+endorse.get("polyear")+" "+GroupReins.cardCodeToNumber(endorse.get("cardCode"))+" "+endorse.get("benefitPlan"));
        }
       }
      }
     else if(endorse.get("cardCode").equals("EA")) {
      System.out.println("==> card code : "+endorse.get("cardCode"));
      // EA cards are read from the alter file, opened on key 1, with the same prefix walk and line
      // format. Any other card code adds nothing.
      for(equalGreat = alter.equalGreat(endorse.get("endorseNo")+endorse.get("transactionID"));
          equalGreat && alter.get("endorseNo").equals(endorse.get("endorseNo")) && alter.get("transactionID").equals(endorse.get("transactionID")); 
          equalGreat = alter.next()) {
       System.out.println("-- endorseNo : "+alter.get("endorseNo"));
       if(GroupReins.viewNum(alter.get("extraPremium")).trim().length()!=0) {
        System.out.println("-- extraPremium : "+alter.get("extraPremium"));
        String extraRate = GroupReins.viewNum(alter.get("extraRate"));
        if(extraRate.trim().length()==0)
         extraRate  = "0";        
        tmpExtra.set("polno",endorse.get("polno"));
        tmpExtra.set("polyear",endorse.get("polyear"));
        tmpExtra.set("cardCode",GroupReins.cardCodeToNumber(endorse.get("cardCode")));
        tmpExtra.set("benefitPlan",endorse.get("benefitPlan"));
        tmpExtra.set("name",GroupReins.getType(alter.get("benefitType"))+": "+trans.get("preName")+trans.get("firstName")+" "+trans.get("lastName")+": "+extraRate);
        tmpExtra.insert();
        System.out.println("insert : "+endorse.get("polno")+" "+endorse.get("polyear")+" "+GroupReins.cardCodeToNumber(endorse.get("cardCode"))+" "+endorse.get("benefitPlan"));
        }
       }
      }
     }
    }
   System.out.println("----- yyyymmLoop : "+yyyyLoop+" ----- "+i);
   // The four files are reopened for each month reached by nextMonth.
   yyyyLoop = DateInfo.nextMonth(yyyyLoop); // Next
   }
  // The caller receives the temp name together with the field names and sizes needed to read it
  // back.
  return new Object[]{tmpExtra.name(), nameT,sizeT};
  }  
}
