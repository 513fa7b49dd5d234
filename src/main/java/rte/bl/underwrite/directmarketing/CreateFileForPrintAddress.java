/*
 * Collects the name and contact address of policies listed in the monthly dmapplication files,
 * filtered by a date range and a set of policy statuses, into a keyed temp file for printing.
 * makeReport calls addressProcess, which walks the month files, matches each application to an
 * ordmast or indmast record, filters it, and passes the survivors to insertFile. insertFile looks
 * up the name and contact address and inserts one temp row. The temp file and the open master
 * files are shared fields, so addressProcess must run before temp is read. makeReport records
 * status 2 when no row was inserted, otherwise copies the rows out and records status 1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

/**
 * CreateFileForPrintAddress
 * .. builds a temp file of names and contact addresses for the policies
 * .. found in the monthly dmapplication files
 */
public  class CreateFileForPrintAddress implements UnwRpt {
  /**
   * Master files opened by addressProcess and positioned by equal() lookups; insertFile reads
   * nmFile and addFile at whatever record the last lookup left them on.
   */
  Mrecord ordFile,benFile,addFile,dmFile,nmFile,dmMobile,indFile;
  /**
   * In-memory list of every first/last name pair that insertFile found; dupName scans it.
   */
  TempFile name = new TempFile(new String[]{"firstName","lastName"},new int[]{30,30});
  boolean addOK = true;
  /**
   * Output rows keyed by addrType, zipCode and policyNo; created fresh on each addressProcess
   * call.
   */
  TempMasicFile temp;

  /**
   * Expects args as appserv, report file name, start date, end date and a string of accepted
   * policyStatus1 codes.
   */
  public void makeReport(String[] args) throws Exception {
    String appserv =args[0];
    String filename = args[1];
    String startDate = args[2];
    String endDate = args[3];
    String polStatus = args[4];
    try {
       addressProcess(startDate,endDate,polStatus);
      // An empty temp file (for example when the first month file is missing) is reported as
      // status 2 and nothing is copied.
      if (temp.fileSize() == 0) {
        RteRpt.insertReportStatus(appserv,filename,2);
        return;
      }
      RteRpt.recToTemp(temp,filename);
      RteRpt.insertReportStatus(appserv,filename,1);
    } catch (Exception ex) {
      System.out.println("ERROR:" + ex.getMessage());
      throw ex;
    }
  }

  public void addressProcess(String startDate,String endDate,String polStatus) {
    String okYYMM;
    try {
      ordFile = Masic.opens("ordmast@mstpolicy");
      indFile = Masic.opens("indmast@mstpolicy");
      addFile = Masic.opens("address@mstperson");
      nmFile = Masic.opens("name@mstperson");
      dmFile = Masic.opens("dmmaster@cunderwrite");

      boolean tax = true;
      String[] tempF = {"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2","address3"};
      int[] tempL = {1,5,8,20,30,30,150,150,150};
      String[] key = {"addrType", "zipCode","policyNo"};
      temp = new TempMasicFile("rptcunw",tempF,tempL);
      temp.keyField(false,false,key);
      System.out.println("before---buildTemp--:");
      temp.buildTemp();
      System.out.println("after---buildTemp--:");
      int countPA = 0;
      int countORD = 0;
      int countIND = 0;
      // Months are compared as yyyymm strings; each month file is named from the last four digits,
      // e.g. 202401 opens dmapplication2401@cunderwrite.
      okYYMM = startDate.substring(0,6);
      String stopYYMM = DateInfo.nextMonth(endDate,1).substring(0,6);
      // The stop month is included, so the month after the one computed from endDate is also
      // scanned.
      while (okYYMM.compareTo(stopYYMM) <= 0) {
            Mrecord dmapp = null;
            // stop at the first month without an application file
            if (!CFile.isFileExist("dmapplication" + okYYMM.substring(2) + "@cunderwrite")) {
                return;
            }
            dmapp = CFile.opens("dmapplication" + okYYMM.substring(2) + "@cunderwrite");

        boolean ok = dmapp.first();
        while (ok) {
          Record mstFile = null;
        // ordmast is tried before indmast, so a number present in both is taken from ordmast.
        if (ordFile.equal(dmapp.get("policyNo"))) {
          mstFile = ordFile.copy();
        } else if (indFile.equal(dmapp.get("policyNo"))) {
          mstFile = indFile.copy();
        } else {
          ok = dmapp.next();
          continue;
        }
        // Keeps the policy when its status code occurs anywhere in polStatus, e.g. "IL" accepts
        // "I" and "L". An empty status also passes, because indexOf("") is 0.
        if (polStatus.indexOf( mstFile.get("policyStatus1") ) < 0) {
          ok = dmapp.next();
          continue;
        }
        // Both ends are inclusive, compared as date strings in the same format as startDate and
        // endDate.
        if ( mstFile.get("effectiveDate").compareTo(startDate) <0
             || mstFile.get("effectiveDate").compareTo(endDate) >0 ) {
             ok = dmapp.next();
             continue;
         }
         insertFile(mstFile);
         ok = dmapp.next();
       }
       okYYMM = DateInfo.nextMonth(okYYMM + "01",1).substring(0,6);
      }
    } catch (Exception ex) {
      System.out.println("ERROR:" + ex.getMessage());
      throw new RuntimeException(ex);
    }
  }

  void insertFile(Record masterFile) {
    String[] address;
    String province = "";
    byte[] bname = new byte[80];
    String policyNo = masterFile.get("policyNo");
    String pName = "";
    String fName = "";
    String lName = "";
    int i = 0;
    // blank-filled buffer: prename at 0, first name at 20, last name at 50
    while( i < bname.length) bname[i++] = 0x20;
    // Without a name record the policy is dropped and neither temp nor the name list changes.
    if (nmFile.equal(masterFile.get("nameID"))) {
      M.strmove(nmFile.get("preName").length(),nmFile.get("preName").getBytes(),0,bname,0);
      M.strmove(nmFile.get("firstName").length(),nmFile.get("firstName").getBytes(),0,bname,20);
      M.strmove(nmFile.get("lastName").length(),nmFile.get("lastName").getBytes(),0,bname,50);
      pName = nmFile.get("preName");
      fName = nmFile.get("firstName");
      lName = nmFile.get("lastName");
      name.set("firstName",fName);
      name.set("lastName",lName);
      name.add();
    } else {
      System.out.println("not found name--PolicyNo:" + masterFile.get("policyNo"));
      return;
    }
    address = new String[]{"","",""};
    // A missing contact address also drops the policy, although its name has already been added to
    // the name list.
    if (addFile.equal(masterFile.get("contactAddressID"))) {
            System.out.println("66666666666666666666666666 policyNo:" + ordFile.get("policyNo"));
            address = AddressFnc.format2MultiLineAddress(true,addFile.get("address"),
                                addFile.get("tumbon"),addFile.get("zipCode"));
           System.out.println("----end of address---" );
     }
     else {
       System.out.println("not--found address:" + masterFile.get("policyNo"));
       return;
    }
    // Bangkok and parcel-boundary areas get type 1 and all others type 2. Because addrType leads
    // the key, the two groups stay apart.
    if (!AddressFnc.itisBangkok(addFile.get("tumbon")) && !AddressFnc.itisBoundaryForParcel(addFile.get("tumbon")))
        temp.set("addrType","2");
    else temp.set("addrType","1");
    temp.set("zipCode",addFile.get("zipCode"));
    System.out.println("----address Type =" + temp.get("addrType") + " 0:" + address[0] + "  1:" + address[1] + " 2:" + address[2]);
    temp.set("policyNo",masterFile.get("policyNo"));
    System.out.println("----policyNo =" + temp.get("policyNo"));
    temp.set("preName",pName);
    temp.set("firstName",fName);
    temp.set("lastName",lName);
    temp.set("address1",address[0]);
    temp.set("address2",address[1]);
    temp.set("address3",address[2]);
    // A rejected insert, such as a repeated key when a policy appears in more than one month file,
    // is only logged.
    if (!temp.insert()) {
      System.out.println("Err Insert:" + temp.get("policyNo"));
    }
    System.out.println("----after insert policyNo =" + temp.get("policyNo") + "---2:" +  address[2].length());
    return ;
  }

  /**
   * Starts from the first stored name and stops at the first record whose last name differs, so
   * only that leading run is checked for a matching first name.
   */
  boolean dupName(String firstName,String lastName) {
    boolean st;
    for (st = name.first(); st && M.cmps(name.get("lastName"),lastName) == 0; st = name.next())
       if (M.cmps(name.get("firstName"),firstName) == 0)
           return true;
    return false;
  }

  /**
   * Runs only the extraction: args[0] and args[1] are the dates and args[3] the status codes. No
   * report status is written and temp is not copied.
   */
  public static void main(String[] args) {
    CreateFileForPrintAddress add = new CreateFileForPrintAddress();
    add.addressProcess(args[0],args[1],args[3]);
  }
}
