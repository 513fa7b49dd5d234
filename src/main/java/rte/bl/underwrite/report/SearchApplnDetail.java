/*
 * Builds a per-application detail report for a pay-date range and writes it to a text file. The
 * constructor walks every branch whose "opened" flag does not start with 'N'. For each one it
 * scans that branch's applications from date1 on index 4. Each application paid within [date1,
 * date2] becomes one TempFile record, joined from the insured, address, appln, medical, employee,
 * rider, job, policy master, refuse, person and book files. All records share the TempFile held in
 * tmp, and showFileoutput, called last by the constructor, reads that file back to write the
 * output.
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
import utility.support.TextUtility;
import utility.underwrite.MiscFnc;

public class SearchApplnDetail {
  /**
   * Output stream for the report; it is opened only in showFileoutput.
   */
  FileOutputStream fout = null;
  TempFile tmp;
  
  /**
   * Column names in the order they are written; showFileoutput treats positions 0, 7–11, 16 and 22
   * as date columns, so reordering this array changes which values get date formatting.
   */
  String[] field = { "payDate", "branch", "tempPolicyNo", "appNo", "appStatus",
                   "refuseNo", "bookNo", "sendDate", "inRegion", "inCen", "policyDate", "printDate",
                   "policyNo", "policyStatus", "insuredName", "sex", "birthDate", "age", "adr2", "adr1", "occ",
                   "class", "effDate", "planCode", "lifeSum", "riderSum", "medicalSum", "benefic",
                   "approveLocation", "empName", "position", "section", "approveName", "approvePosition" };
  /**
   * Width of each column, matched by position to field, so both arrays must keep the same length
   * and order; for example benefic at index 27 is 200 wide.
   */
  int[] length = { 8, 30, 8, 9, 1, 10, 6, 8, 8, 8, 8, 8, 8, 1, 90, 1, 8, 2, 30, 30, 1, 2, 8, 4, 9, 9, 10, 200,
                 1, 90, 3, 1, 90, 90 };
  /**
   * Single key for the temp file, so records are read back in policyNo order.
   */
  String[] key = { "policyNo" };

  /**
   * date1 and date2 are compared as strings with payDate, so they must share its fixed-width
   * format; they also form the output file name.
   */
  SearchApplnDetail(String date1, String date2) throws Exception {
    tmp = new TempFile(field, length);
    tmp.setNoOfKey(1);
    tmp.setKey(0, key);

    String s;
    boolean found;

    Mrecord file       = CFile.opens("brafile@commontable");
    Mrecord insured    = CFile.opens("nbinsured@cbranch");
    Mrecord application    = CFile.opens("nbapplication@cbranch");
    Mrecord medical    = CFile.opens("nbmedical@cbranch");
    Mrecord employee   = CFile.opens("employee@cunderwrite");
    Mrecord rider = CFile.opens("nbrider@cbranch");
    Mrecord refuse = CFile.opens("refuse@cunderwrite");
    Mrecord person= CFile.opens("nbperson@cbranch");

    // The seek on branch+date1 and the break on a changed caseOwnerBranch rely on index 4 ordering
    // applications by owner branch first.
    application.start(4);
    refuse.start(1);

    found = file.first();
    while (found) {
      s = file.get("opened");

      // Branches whose "opened" flag starts with 'N' are skipped entirely.
      if (s.charAt(0) != 'N') {
        System.out.println("branch " + file.get("branch"));

        boolean found2 = application.equalGreat(file.get("branch")+date1);

        while(found2) {
          if(M.cmps(file.get("branch"), application.get("caseOwnerBranch")) != 0)
            break;

          char c = application.get("applicationStatus").charAt(0);
          
          // Statuses N, E, F and X are left out; the cursor must advance before continue, or the
          // loop would keep reading the same row.
          if(c == 'N' || c == 'E' || c == 'F' || c == 'X') {
            found2 = application.next();
            continue;
          }

          // The seek bounds only the start, so the pay date is checked against both ends; rows
          // outside fall through to next() and add no record.
          if(M.cmps(application.get("payDate"), date1) >= 0 &&
             M.cmps(application.get("payDate"), date2) <= 0) {

            tmp.newRecord();
            // Blanks every column, so fields whose lookup fails are written as spaces.
            tmp.initRecord(' ');

            tmp.set("payDate", application.get("payDate"));
            tmp.set("branch", application.get("caseOwnerBranch"));
            tmp.set("tempPolicyNo", application.get("tempPolicyNo"));
            tmp.set("appNo", application.get("applicationNo"));
            tmp.set("appStatus", application.get("applicationStatus"));
            tmp.set("policyDate", application.get("policyDate"));
            tmp.set("printDate", "00000000");
            tmp.set("policyNo", application.get("policyNo"));
            tmp.set("approveLocation", application.get("approveLocation"));

            // found2 is reused for each lookup below; application.next() overwrites it at the end,
            // so the outer loop is not affected.
            found2 = insured.equal(application.get("tempPolicyNo"));

            if (found2) {
              tmp.set("insuredName", Prename.getFull(insured.get("preName")) +
                      insured.get("firstName") + " " + insured.get("lastName"));
              tmp.set("sex", insured.get("sex"));
              tmp.set("age", insured.get("age"));
              tmp.set("birthDate", insured.get("birthDate"));
            }

            tmp.set("occ", application.get("occupationType"));
            tmp.set("class", application.get("occupationCode"));
            tmp.set("effDate", application.get("effectiveDate"));
            tmp.set("planCode", application.get("planCode"));

            // yymm picks the monthly address, appln and job files; for example "5210" opens
            // "adr5210@cunderwrite".
            String yymm = application.get("yymm");
            Mrecord address = CFile.opens("adr" + yymm + "@cunderwrite");
            AdrFile adrFile = new AdrFile();
            
            // An I1 address fills both province columns; an I2 address, if present, then replaces
            // adr2 only.
            if(address.equal(application.get("applicationNo")+"I1")) {
              tmp.set("adr1", adrFile.provinceName(address.get("tumbon")));
              tmp.set("adr2", adrFile.provinceName(address.get("tumbon")));
            }
            if(address.equal(application.get("applicationNo")+"I2"))
              tmp.set("adr2", adrFile.provinceName(address.get("tumbon")));
            
            Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
            
            found2 = appln.equal(application.get("applicationNo"));
            if(found2)
              tmp.set("lifeSum", appln.get("lifeSum"));
            
            found2 = medical.equal(application.get("tempPolicyNo"));
            if(found2)
              tmp.set("medicalSum", medical.get("medicalSum"));
            
            // The underwriter recorded in the appln row selects the employee, whose name fills
            // both the employee and approver columns.
            found2 = employee.equal(appln.get("underwriter"));
            if(found2) {
              tmp.set("empName", employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
              tmp.set("section", MiscFnc.toUnderwrite(employee.get("section")));
              tmp.set("position", employee.get("position"));
              tmp.set("approveName", employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
              tmp.set("approvePosition", employee.get("position"));
            }
            
            // Sums rider amounts starting at the first key after tempPolicyNo and stopping when
            // tempPolicyNo changes; for example sums 100000 and 50000 give riderSum 150000.
            found2 = rider.great(application.get("tempPolicyNo")); 
            tmp.set("riderSum", "0");
            while(found2) {
              if(M.cmps(rider.get("tempPolicyNo"), application.get("tempPolicyNo")) != 0)
                break;
              tmp.set("riderSum", M.addnum(tmp.get("riderSum"), rider.get("sum")));
              found2 = rider.next();
            }
            
            // A blank attachment sets inRegion from sysDate and approveLocation "P". Otherwise
            // approveLocation is "H" and inCen comes from the job row with suffix "02". Either
            // way, the value copied from the application earlier is overwritten.
            if(appln.get("attachment").trim().length() == 0) {
              tmp.set("inRegion", appln.get("sysDate"));
              tmp.set("approveLocation", "P");
            }
            else {
              Mrecord job = CFile.opens("job"+yymm+"@cunderwrite");
              if(job.equal(appln.get("applicationNo")+"02"))
                tmp.set("inCen", job.get("psReceiveDate"));
              tmp.set("approveLocation", "H");
            }
            
            Mrecord policy;
            
            // The plan code decides which master file holds the status: industrial, then whole
            // life, otherwise ordinary.
            if(PlanType.isIndustrialPlan(application.get("planCode")))
              policy = CFile.opens("indmast@mstpolicy");
            else if(PlanType.isWholeLifePlan(application.get("planCode")))
              policy = CFile.opens("whlmast@mstpolicy");
            else
              policy = CFile.opens("ordmast@mstpolicy");

            if(policy.equal(application.get("policyNo")))
              tmp.set("policyStatus", policy.get("policyStatus1"));
            
            // The refusal number is looked up only when M.itis reports true for policyNo against
            // '0'.
            if(M.itis(application.get("policyNo"), '0')) {
              if(refuse.equal(application.get("applicationNo")))
                tmp.set("refuseNo", refuse.get("refuseId"));
            }
            
            // Scans person rows from tempPolicyNo+"B" until tempPolicyNo changes; only type 'B'
            // rows add a name, each ending in a comma.
            found2 = person.equalGreat(application.get("tempPolicyNo")+"B");
            String benefic = "";

            while(found2) {
              if(M.cmps(person.get("tempPolicyNo"), application.get("tempPolicyNo")) != 0)
                break;
              if(person.get("type").charAt(0) == 'B')
                benefic += Prename.getFull(person.get("preName"))+person.get("firstName")+" "+person.get("lastName")+",";
              found2 = person.next();
            }
            tmp.set("benefic", benefic);
            
            // Chain of three lookups: book detail by tempPolicyNo, then the book header by
            // bookReference, then the yearly book file. Its key is fromSection padded to 4,
            // bookType padded to 2, then bookNo. sendDate is set only if all three match.
            Mrecord bookDetail = CFile.opens("newcasebookdetail@cbranch");
            bookDetail.start(1);
            found2 = bookDetail.equal(application.get("tempPolicyNo"));
            if(found2) {
              Mrecord newCaseBook = CFile.opens("newcasebook@cbranch");
              newCaseBook.start(1);
              found2 = newCaseBook.equal(bookDetail.get("bookReference"));
              if(found2) {
                tmp.set("bookNo", newCaseBook.get("bookNo"));
                Mrecord book = CFile.opens("book"+newCaseBook.get("yyyy")+"@cbranch");
                found2 = book.equal(TextUtility.fillString(newCaseBook.get("fromSection"), 4, false)+
                                    TextUtility.fillString(newCaseBook.get("bookType"), 2, false)+newCaseBook.get("bookNo"));
                if(found2) {
                  tmp.set("sendDate", book.get("sendDate"));
                }
              }
            }
            
            tmp.add();
          }
          
          found2 = application.next();
        }
      }

      found =file.next();
    }

    // Runs once every branch has been scanned.
    showFileoutput(date1, date2);
  }

  /**
   * Writes each collected record as a colon-separated line; date fields are formatted.
   *
   * @throws Exception
   */
  void showFileoutput(String date1, String date2) throws Exception {
    System.out.println("----- showFileoutput -----");
    // The name joins both bounds, so arguments "A" and "B" give "appA_B.txt".
    fout = new FileOutputStream("app" +date1+ "_" +date2+ ".txt");

    boolean found = tmp.first();
    String s;
    
    while(found) {
      s = "";
      for(int i = 0; i < field.length; i++) {
        // Column 0 starts the line with no leading colon. Date columns are first set to 8
        // characters, then formatted. The 34 fields end up separated by 33 colons.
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
      // args[0] and args[1] are the date bounds; a missing argument throws an exception that the
      // catch below prints.
      SearchApplnDetail b = new SearchApplnDetail(args[0], args[1]);
    }
    catch(Exception e) {
      System.out.println("Error = "+e.getMessage());
    }
  }
}
