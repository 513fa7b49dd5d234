/*
 * Builds the same report layout as SearchApplnDetail from one fixed set of underwrite files,
 * choosing applications by job receive date. It scans appln5210 from the first key after "PHO" and
 * keeps rows whose applicationNo starts with "WAP" or "PHO". A kept row also needs a job row with
 * suffix "01" whose psReceiveDate lies within fixed bounds. Each kept row fills one TempFile
 * record from appln, job, refuse, matchapp, book detail, address, employee, rider, policy master
 * and beneficiary files. The records accumulate in tmp, and showFileoutput then writes them to
 * app.txt.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;

public class SearchApplnDetail2 {
  FileOutputStream fout = null;
  TempFile tmp;
  
  String[] field = { "payDate", "branch", "tempPolicyNo", "appNo", "appStatus",
                   "refuseNo", "bookNo", "sendDate", "inRegion", "inCen", "policyDate", "printDate",
                   "policyNo", "policyStatus", "insuredName", "sex", "birthDate", "age", "adr2", "adr1", "occ",
                   "class", "effDate", "planCode", "lifeSum", "riderSum", "medicalSum", "benefic",
                   "approveLocation", "empName", "position", "section", "approveName", "approvePosition" };
  /**
   * Widths match field by position; benefic here is 500 wide.
   */
  int[] length = { 8, 30, 8, 9, 1, 10, 6, 8, 8, 8, 8, 8, 8, 1, 90, 1, 8, 2, 30, 30, 1, 2, 8, 4, 9, 9, 10, 500,
                 1, 90, 3, 1, 90, 90 };
  String[] key = { "policyNo" };

  /**
   * Takes no arguments: file names and date bounds are fixed in the code.
   */
  SearchApplnDetail2() throws Exception {
    tmp = new TempFile(field, length);
    tmp.setNoOfKey(1);
    tmp.setKey(0, key);

    boolean found;

    Mrecord appln = CFile.opens("appln5210@underwrite");

    CFile.opens("brafile@commontable");
    Mrecord employee   = CFile.opens("employee@cunderwrite");
    Mrecord refuse = CFile.opens("refuse@cunderwrite");

    refuse.start(1);

    // Non-matching prefixes are skipped with continue rather than ending the loop, so the scan
    // reads to the end of the file.
    for(found = appln.great("PHO"); found; found = appln.next()) {
      if(M.cmps(appln.get("applicationNo").substring(0,3), "WAP") != 0 &&
         M.cmps(appln.get("applicationNo").substring(0,3), "PHO") != 0)
        continue;
      
      // only applications whose job receive date lies in the reporting period
      Mrecord job = CFile.opens("job5210@underwrite");
      if(!job.equal(appln.get("applicationNo")+"01") ||
         !(M.cmps(job.get("psReceiveDate"), "25521016") >= 0 && M.cmps(job.get("psReceiveDate"), "25521030") <= 0))
        continue;
            
      tmp.newRecord();
      tmp.initRecord(' ');

      // The receive date fills both payDate and inCen, so the first output column shows the job
      // date.
      tmp.set("payDate", job.get("psReceiveDate"));
      tmp.set("branch", appln.get("branch"));
      tmp.set("appNo", appln.get("applicationNo"));
      tmp.set("lifeSum", appln.get("lifeSum"));
      tmp.set("policyNo", appln.get("policyNo"));
      tmp.set("tempPolicyNo", appln.get("tempPolicyNo"));
      tmp.set("effDate", appln.get("effectiveDate"));
      tmp.set("planCode", appln.get("planCode"));
      tmp.set("occ", appln.get("occupationType"));
      tmp.set("class", appln.get("occCode"));
      tmp.set("inCen", job.get("psReceiveDate"));
      tmp.set("insuredName", Prename.getFull(appln.get("preName")) +
              appln.get("firstName") + " " + appln.get("lastName"));
      tmp.set("sex", appln.get("sex"));
      tmp.set("age", appln.get("insureAge"));
      tmp.set("birthDate", appln.get("birthDate"));
      
      // appStatus is "R" when a refusal exists, "M" when matchapp holds the application, and
      // otherwise stays blank.
      if(refuse.equal(appln.get("applicationNo"))) {
        tmp.set("refuseNo", refuse.get("refuseId"));
        tmp.set("appStatus", "R");
      }
      else {
        Mrecord matchApp = CFile.opens("matchapp@cunderwrite");
        matchApp.start(1);
        if(matchApp.equal(appln.get("applicationNo")))
          tmp.set("appStatus", "M");
      }
      
      // policyDate takes sendDate when it equals "11". When it equals "10", it does so only if a
      // book detail row under the first six characters of remark has messageCode "C0023".
      if(M.cmps(job.get("sendDate"), "11") == 0)
        tmp.set("policyDate", job.get("sendDate"));
      else if(M.cmps(job.get("sendDate"), "10") == 0) {
        // The book detail file name uses the first four characters of sendDate; rows are read
        // until bookNo differs from that six-character value.
        Mrecord bookDetail = CFile.opens("bookdetail"+job.get("sendDate").substring(0,4)+"@underwrite");
        for(found = bookDetail.great(job.get("remark").substring(0, 6)); found;
          found = bookDetail.next()) {
          if(M.cmps(bookDetail.get("bookNo"), job.get("remark").substring(0, 6)) != 0)
            break;
          if(M.cmps(bookDetail.get("messageCode"), "C0023") == 0)
            tmp.set("policyDate", job.get("sendDate"));
        }
      }
      
      Mrecord address = CFile.opens("adr5210@cunderwrite");
      AdrFile adrFile = new AdrFile();
      
      // An I1 address fills both province columns, and an I2 address then replaces adr2.
      if(address.equal(appln.get("applicationNo")+"I1")) {
        tmp.set("adr1", adrFile.provinceName(address.get("tumbon")));
        tmp.set("adr2", adrFile.provinceName(address.get("tumbon")));
      }
      if(address.equal(appln.get("applicationNo")+"I2"))
        tmp.set("adr2", adrFile.provinceName(address.get("tumbon")));
      
      if(employee.equal(appln.get("underwriter"))) {
        tmp.set("empName", employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
        tmp.set("section", MiscFnc.toUnderwrite(employee.get("section")));
        tmp.set("position", employee.get("position"));
        tmp.set("approveName", employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
        tmp.set("approvePosition", employee.get("position"));
      }
      
      // Rider sums are keyed by applicationNo here and added to riderSum, which starts at "0".
      Mrecord rider = CFile.opens("hrid5210@cunderwrite");
      boolean found2 = rider.great(appln.get("applicationNo"));
      tmp.set("riderSum", "0");

      while(found2) {
        if(M.cmps(rider.get("applicationNo"), appln.get("applicationNo")) != 0)
          break;
        tmp.set("riderSum", M.addnum(tmp.get("riderSum"), rider.get("sum")));
        found2 = rider.next();
      }
      
      // Only the attachment decides approveLocation: blank gives "P", otherwise "H".
      if(appln.get("attachment").trim().length() == 0)
        tmp.set("approveLocation", "P");
      else
        tmp.set("approveLocation", "H");

      Mrecord policy;

      if(PlanType.isIndustrialPlan(appln.get("planCode")))
        policy = CFile.opens("indmast@mstpolicy");
      else if(PlanType.isWholeLifePlan(appln.get("planCode")))
        policy = CFile.opens("whlmast@mstpolicy");
      else
        policy = CFile.opens("ordmast@mstpolicy");

      if(policy.equal(appln.get("policyNo")))
        tmp.set("policyStatus", policy.get("policyStatus1"));
      
      // Each bnf row for the application selects the person file when bnfType starts with 'P',
      // else the organize file.
      Mrecord bnf = CFile.opens("bnf5210@cunderwrite");
      boolean found3 = bnf.great(appln.get("applicationNo"));
      String benefic = "";
      // These flags are declared inside the outer loop, so they reset for each application.
      boolean personDone = false, organizeDone = false;
      
      while(found3) {
        if(M.cmps(bnf.get("applicationNo"), appln.get("applicationNo")) != 0)
          break;
        
        Mrecord person; 
        if(bnf.get("bnfType").charAt(0) == 'P')
          person= CFile.opens("person5210@cunderwrite");
        else
          person= CFile.opens("organize5210@cunderwrite");

        System.out.println("bnfType = "+bnf.get("bnfType"));
        
        // The inner scan stops at the first row that is no longer this application or no longer
        // type B. It runs only once per source file for each application, so names are listed once.
        boolean isPerson = bnf.get("bnfType").charAt(0) == 'P';
        found2 = !(isPerson ? personDone : organizeDone) && person.great(bnf.get("applicationNo")+"B");
        if(isPerson) personDone = true; else organizeDone = true;
        while(found2) {
          if(M.cmps(person.get("applicationNo"), bnf.get("applicationNo")) != 0)
            break;
          if(M.cmps(person.get("type"), "B") != 0)
            break;
          // Person rows contribute prename, first and last name; organization rows contribute
          // organizationName; each entry ends with a comma.
          if(bnf.get("bnfType").charAt(0) == 'P')
            benefic += Prename.getFull(person.get("preName"))+person.get("firstName")+" "+person.get("lastName")+",";
          else
            benefic += person.get("organizationName")+",";
          found2 = person.next();
        }
        
        found3 = bnf.next();
          
      }
      
      tmp.set("benefic", benefic);
          
      tmp.add();
    }
    
    showFileoutput();
  }

  /**
   * Writes each collected record as a colon-separated line; date fields are formatted.
   *
   * @throws Exception
   */
  void showFileoutput() throws Exception {
    System.out.println("----- showFileoutput -----");
    // The file name is fixed, so each run replaces the previous app.txt.
    fout = new FileOutputStream("app.txt");

    boolean found = tmp.first();
    String s;
    
    while(found) {
      s = "";
      for(int i = 0; i < field.length; i++) {
        // Same layout as SearchApplnDetail: column 0 has no leading colon, and date columns are
        // set to 8 characters before formatting.
        if(i == 0)
          s = DateInfo.formatDate(1, tmp.get(field[i]));
        else if(i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 16 || i == 22) {
          s += ":"+DateInfo.formatDate(1, M.setlen(tmp.get(field[i]), 8));
        }
        else
          s += ":"+ tmp.get(field[i]);
      }
      // Each line ends with CR LF.
      fout.write(M.utos(s));
      fout.write(0x0d);
      fout.write(0x0a);

      found = tmp.next();
    }
  }

  /**
   * main
   *
   * @param args String[]
   */
  public static void main(String[] args) {
    try {
      // Any exception from the scan or the write is caught here and only its message is printed.
      SearchApplnDetail2 b = new SearchApplnDetail2();
    }
    catch(Exception e) {
      System.out.println("Error = "+e.getMessage());
    }
  }
}
