/*
 * Lists single-mode ("1") in-force ("I") policies whose numbers start with 9 and that have a
 * receipt with status P or E paid within the given date range. searchData joins each such receipt
 * with the name data from dmmaster and the address file, and keeps only addresses for which
 * AddressFnc reports Bangkok or its boundary area. It then takes the premium from DMUtility and
 * keeps the row only if that premium lies within the given premium bounds. createFile writes the
 * temp rows ordered by month and premium, largest last key first. Arguments are, in order, start
 * date, end date, start premium and end premium.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class ProjectDueDate {
  TempFile temp;
  /**
   * These defaults are always replaced by the constructor arguments before any search.
   */
  String startPremium = "999999999";
  String endPremium = "999999999";

  ProjectDueDate(String startDueDate,String endDueDate,String sp,String ep) {
    try {
    startPremium = sp;
    endPremium = ep;
    initTemp();
    searchData(startDueDate,endDueDate);
    System.out.println("temp size : "+temp.fileSize());
    createFile("ReportDueDate"+startDueDate+"-"+endDueDate+".csv");
    }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }

  void createFile(String fileName) throws Exception {
    FileOutputStream f = new FileOutputStream(fileName);
    // Key 1 is (month, premium); walking from last to previous emits rows in descending month,
    // then descending premium.
    temp.changeKey(1);
    boolean ok = temp.last();
    f.write(M.utos("MONTH:PREMIUM:POLICYNO:PLANCODE:PRENAME:FIRSTNAME:LASTNAME:MODE:DUEDATE:PAYDATE:MOBILEPHONE:ADDRESS1:ADDRESS2:\n"));
    while(ok) {
      String s = temp.get("month") +":"+
                 M.edits(temp.get("premium"))+":"+
                 temp.get("policyNo")+":"+
                 temp.get("planCode")+":"+
                 Prename.getFull(temp.get("preName"))+":"+
                 temp.get("firstName")+":"+
                 temp.get("lastName")+":"+
                 temp.get("mode")+":"+
                 DateInfo.formatDate(1,temp.get("dueDate"))+":"+
                 DateInfo.formatDate(1,temp.get("payDate"))+":"+
                 temp.get("mobilePhone")+":"+
                 temp.get("address1")+":"+
                 temp.get("address2");
      f.write(M.utos(s+"\n"));
      ok = temp.previous();
    }
    f.close();
  }

  void initTemp() throws Exception {
    String[] field = {"firstName","lastName","preName","mobilePhone","policyNo","dueDate","mode","payDate","address1","address2","premium","month","planCode"};
    // Lengths pair with field names by index, e.g. premium is 9 characters and month 2.
    int[] len = {30,30,6,20,8,8,1,8,200,200,9,2,4};
    temp = new TempFile(field,len);
    temp.setNoOfKey(2);
    temp.setKey(0,new String[]{"policyNo"});
    temp.setKey(1,new String[]{"month","premium"});
  }
  void searchData(String startDueDate,String endDueDate) throws Exception {
    System.out.println("startPremium "+startPremium+" endPremium : "+endPremium);
    Mrecord f = CFile.opens("ordmast@mstpolicy");
    Mrecord master = CFile.opens("dmmaster@cunderwrite");
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord rp = CFile.opens("orctrl@receipt");
    CFile.opens("temprppayment@dmapp");

    rp.start(1);
    // Starts at the first policy key not less than "90" and stops once policyNo no longer begins
    // with '9', so only 9-prefixed policies are visited.
    boolean ok = f.equalGreat("90");
    while(ok && f.get("policyNo").startsWith("9")) {
      if( f.get("mode").compareTo("1") == 0 &&
          f.get("policyStatus1").compareTo("I") == 0) {
        // Visits every receipt for the current policy: equalGreat lands on the first key at or
        // after the policy number, and the loop ends at the first receipt of another policy.
        for(boolean ok2 = rp.equalGreat(f.get("policyNo"));
            ok2 && rp.get("policyNo").equals(f.get("policyNo"));
            ok2 = rp.next()) {
          // payDate is checked inclusively against both bounds as a string; the master lookup is
          // done last, and only for receipts that pass the status and date tests.
          if( (rp.get("currentStatus").charAt(0) == 'P' ||
               rp.get("currentStatus").charAt(0) == 'E' )&&
              M.cmps(rp.get("payDate"),startDueDate) >= 0 &&
              M.cmps(rp.get("payDate"),endDueDate) <= 0 &&
              master.equal(f.get("policyNo"))) {
            temp.newRecord();
            temp.set("firstName",master.get("firstName"));
            temp.set("lastName",master.get("lastName"));
            temp.set("planCode",f.get("planCode"));
            temp.set("preName",master.get("preName"));
            temp.set("mobilePhone",master.get("mobilePhone"));
            temp.set("policyNo",master.get("policyNo"));
            temp.set("dueDate",f.get("dueDate"));
            temp.set("mode",f.get("mode"));
            temp.set("payDate",rp.get("payDate"));
            // When no address is found, or it is outside Bangkok and its boundary, the fields set
            // above are discarded because add is never reached.
            if(address.equal(f.get("contactAddressID")) &&
              (AddressFnc.itisBangkok(address.get("tumbon")) ||
               AddressFnc.itisBoundary(address.get("tumbon")))) {
               String[] ca = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
               temp.set("address1",ca[0]);
               temp.set("address2",ca[1]+" "+address.get("zipCode"));
               temp.set("premium",M.setlen(DMUtility.getMasterPremium(f.get("policyNo"),f.get("payPeriod")),9));
               // Characters 4 to 6 of the yyyymmdd due date give the month, e.g. "25560515" yields
               // "05".
               temp.set("month",f.get("dueDate").substring(4,6));
               if( f.get("planCode").compareTo("DB") == 0 ||
                   f.get("planCode").compareTo("DC") == 0) {
                   // For DB and DC plans the premium is multiplied by 12 only when the master mode
                   // is "1"; otherwise continue moves to the next receipt without adding.
                   if(master.get("mode").compareTo("1") == 0)
                     temp.set("premium",M.setlen(M.multiply(temp.get("premium"),"12",0),9));
                   else
                     continue;
               }
               // Both bounds are compared as strings against the 9-character premium, so they
               // order correctly only when given at the same width.
               if( M.cmps(temp.get("premium"),startPremium) >= 0 &&
                   M.cmps(temp.get("premium"),endPremium) <= 0)
                 temp.add();
            } // address
          }
        } // for rp
      } // active
      ok = f.next();
    }// while ord
  }

  public static void main(String[] args) {
    // Arguments are read outside any try block, so fewer than four of them ends the program with
    // an uncaught exception.
    new ProjectDueDate(args[0],args[1],args[2],args[3]);
  }
}
