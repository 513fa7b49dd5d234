/*
 * Builds call lists of single-mode in-force policies starting with 9 whose premium falls due in
 * May or June 2556, split into one CSV for month 05 and one for 06. A policy whose master due date
 * lies in [25560501, 25560701) is taken as is. Its payDate is eight zeros and its premium comes
 * from DMUtility. Otherwise, a policy with a payDate in [25560301, 25560701) is kept only if its
 * temprppayment log entry and receipt exist for policyNo+payPeriod, the receipt status is "P" and
 * the logged due date lies in the same window. That path takes its dates from the log and its
 * premium from the receipt. Both paths require a Bangkok or boundary address.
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

class ProjectMajor560508 {
  TempFile temp;

  ProjectMajor560508() {
    try {
    initTemp();
    searchData();
    System.out.println("temp size : "+temp.fileSize());
    createFile("Report560509_05.csv","05");
    createFile("Report560509_06.csv","06");
    }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }

  void createFile(String fileName,String month) throws Exception {
    FileOutputStream f = new FileOutputStream(fileName);
    // Each call walks the whole temp file again from the last (month, premium) key, so the two
    // reports are filtered copies of one sorted pass order.
    temp.changeKey(1);
    boolean ok = temp.last();
    f.write(M.utos("MONTH:PREMIUM:POLICYNO:PLANCODE:PRENAME:FIRSTNAME:LASTNAME:MODE:DUEDATE:PAYDATE:MOBILEPHONE:ADDRESS1:ADDRESS2:\n"));
    while(ok) {
      // Rows for other months are skipped, but the header is written even when no row matches.
      if(temp.get("month").compareTo(month) == 0) {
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
      }
      ok = temp.previous();
    }
    f.close();
  }

  void initTemp() throws Exception {
    String[] field = {"firstName","lastName","preName","mobilePhone","policyNo","dueDate","mode","payDate","address1","address2","premium","month","planCode"};
    int[] len = {30,30,6,20,8,8,1,8,200,200,9,2,4};
    temp = new TempFile(field,len);
    temp.setNoOfKey(2);
    temp.setKey(0,new String[]{"policyNo"});
    temp.setKey(1,new String[]{"month","premium"});
  }
  void searchData() throws Exception {
    Mrecord f = CFile.opens("ordmast@mstpolicy");
    Mrecord master = CFile.opens("dmmaster@cunderwrite");
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord rp = CFile.opens("orctrl@receipt");
    Mrecord log = CFile.opens("temprppayment@dmapp");

    rp.start(1);
    for(boolean ok = f.equalGreat("90");
        ok && f.get("policyNo").startsWith("9");
        ok = f.next()) {
      if( f.get("mode").compareTo("1") == 0 &&
          f.get("policyStatus1").compareTo("I") == 0) {
        // The upper bound is exclusive, so only due dates in months 05 and 06 of 2556 qualify.
        if( M.cmps(f.get("dueDate"),"25560501") >= 0 &&
            M.cmps(f.get("dueDate"),"25560701") < 0) {
          if(master.equal(f.get("policyNo"))) {
            temp.newRecord();
            temp.set("firstName",master.get("firstName"));
            temp.set("lastName",master.get("lastName"));
            temp.set("planCode",f.get("planCode"));
            temp.set("preName",master.get("preName"));
            temp.set("mobilePhone",master.get("mobilePhone"));
            temp.set("policyNo",master.get("policyNo"));
            temp.set("dueDate",f.get("dueDate"));
            temp.set("mode",f.get("mode"));
            // This path takes no receipt, so payDate is eight zeros, and DateInfo.formatDate
            // receives that value when the report is written.
            temp.set("payDate",
            "00000000");

            if(address.equal(f.get("contactAddressID")) &&
              (AddressFnc.itisBangkok(address.get("tumbon")) ||
               AddressFnc.itisBoundary(address.get("tumbon")))) {
               String[] ca = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
               temp.set("address1",ca[0]);
               temp.set("address2",ca[1]+" "+address.get("zipCode"));
               temp.set("premium",M.setlen(DMUtility.getMasterPremium(f.get("policyNo"),f.get("payPeriod")),9));
               temp.set("month",f.get("dueDate").substring(4,6));
               if( f.get("planCode").compareTo("DB") == 0 ||
                   f.get("planCode").compareTo("DC") == 0) {
                   // In this for loop, continue jumps to f.next(), so a DB or DC policy whose
                   // master mode is not "1" is dropped entirely.
                   if(master.get("mode").compareTo("1") == 0)
                     temp.set("premium",M.setlen(M.multiply(temp.get("premium"),"12",0),9));
                   else
                     continue;
               }
               temp.add();
            } // address
          }
        } else if(  M.cmps(f.get("payDate"),"25560301") >= 0 &&
                    M.cmps(f.get("payDate"),"25560701") < 0 ) {
          // Both lookups use the same concatenated key of policy number followed by pay period,
          // and all five conditions must hold before the master is read.
          if( log.equal(f.get("policyNo")+f.get("payPeriod")) &&
              rp.equal(f.get("policyNo")+f.get("payPeriod")) &&
              rp.get("currentStatus").compareTo("P") == 0 &&
              M.cmps(log.get("dueDate"),"25560501") >= 0 &&
              M.cmps(log.get("dueDate"),"25560701") < 0) {
            if(master.equal(f.get("policyNo"))) {
              temp.newRecord();
              temp.set("firstName",master.get("firstName"));
              temp.set("lastName",master.get("lastName"));
              temp.set("preName",master.get("preName"));
              temp.set("planCode",f.get("planCode"));
              temp.set("mobilePhone",master.get("mobilePhone"));
              temp.set("policyNo",master.get("policyNo"));
              // Due and pay dates come from the log entry, because the master record's due date
              // has already moved outside the window.
              temp.set("dueDate",log.get("dueDate"));
              temp.set("mode",f.get("mode"));
              temp.set("payDate",log.get("payDate"));

              if(address.equal(f.get("contactAddressID")) &&
                (AddressFnc.itisBangkok(address.get("tumbon")) ||
                 AddressFnc.itisBoundary(address.get("tumbon")))) {
                 String[] ca = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
                 temp.set("address1",ca[0]);
                 temp.set("address2",ca[1]+" "+address.get("zipCode"));
                 // The premium is the amount on the receipt itself, not the DMUtility master
                 // premium used in the first path.
                 temp.set("premium",M.setlen(rp.get("premium"),9));
                 // The report month follows the logged due date, e.g. a logged "25560520" lands in
                 // the 05 file.
                 temp.set("month",log.get("dueDate").substring(4,6));
                 if( f.get("planCode").compareTo("DB") == 0 ||
                     f.get("planCode").compareTo("DC") == 0) {
                     if(master.get("mode").compareTo("1") == 0)
                       temp.set("premium",M.setlen(M.multiply(temp.get("premium"),"12",0),9));
                     else
                       continue;
                 }
                 temp.add();
              } // address
            }
          }
        }
      }
    }
  }


  public static void main(String[] args) {
    new ProjectMajor560508();
  }
}
