/*
 * Produces the same pending-review list as PendingQuery, but it opens the cunderwrite and cbranch
 * files directly and moves Mrecord cursors with equal and equalGreat. Rows are deleted through the
 * pendingapp cursor itself. Each row has 10 columns, with no pay date. The cut-off date day15
 * comes from M.nextdate(today, -25) rather than from a holiday-aware count. The filtering order
 * and the per-process rules otherwise follow the same sequence: missing application, section and
 * process match, the date skip, status, policy number, then the process-specific checks.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

/**
<pre>
 Business Logic   	: PendingQuery0407.java is a package
 Function         : a list of pending application to review
</pre>
*/

public class PendingQuery0407 extends Mrte {

  public PendingQuery0407() {
  }

  public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 0);
  }

  public static void main(String s[]) {
    try {
      // The command line gives the section in s[0] and the process in s[1], upper-cased, with the
      // last-date flag set to true.
      new PendingQuery0407().result(new Object[]{
		           true, s[0], s[1].toUpperCase()});
    }
    catch (Exception ex) {
      System.out.println("Exception = " + ex.getMessage());
    }
  }

  public Object result(Object param) throws Exception {
    Object paramArray[] = (Object[]) param;

    boolean fgLastDate = (Boolean) paramArray[0];
    String toSection = TextUtility.fillString(paramArray[1].toString(), 4,
        false);
    String processNo = paramArray[2].toString();
    String today = DateInfo.sysDate();
    String day15 = M.nextdate(today, -25);
    Vector v = new Vector();

    Mrecord pendingapp = CFile.opens("cunderwrite", "pendingapp");
    Mrecord info = CFile.opens("cbranch", "nbapplication");
    Mrecord insured = CFile.opens("cbranch", "nbinsured");
    Mrecord preunderwrt = CFile.opens("cunderwrite", "preunderwrt");
    Mrecord tempPreUnderwire = CFile.opens("cunderwrite", "tmppreunderwrt");
    Mrecord dsubmit = CFile.opens("cbranch", "dsubmit");

    // start(1) is called on preunderwrt, tmppreunderwrt and pendingapp before their keyed lookups;
    // the other files are used as opened.
    preunderwrt.start(1);

    tempPreUnderwire.start(1);

    pendingapp.start(1);

    String pendingKey = toSection + processNo + "00000000";
    System.out.println("Pending key = " + pendingKey);

    // The scan begins at section+process+"00000000" and advances with next() even after delete().
    // It ends when the file runs out or a row of another section or process is reached, which
    // returns the Vector.
    for (boolean fgd = pendingapp.equalGreat(pendingKey); fgd; fgd =
        pendingapp.next()) {
      System.out.println("x1 ");

      // equal positions the nbapplication cursor on the row's tempPolicyNo. Every later info.get
      // reads that application, and a failed lookup deletes the pending row.
      if (!info.equal(pendingapp.get("tempPolicyNo"))) {
        pendingapp.delete();
      }
      else {
        if (pendingapp.get("toSection").trim().compareTo(toSection.trim()) != 0) {
          return v;
        }
        System.out.println("x2 ");
        if (pendingapp.get("processNo").compareTo(processNo) != 0) {
          return v;
        }
        if ( (M.cmps(day15, info.get("payDate")) < 0) && !fgLastDate &&
            (M.cmps(pendingapp.get("lastDate"), today) > 0)) {
          continue;
        }
        System.out.println("x4 ");
        if (info.get("applicationStatus").compareTo("N") == 0
            || info.get("applicationStatus").compareTo("F") == 0) {
          pendingapp.delete();
          continue;
        }
        // The empty then-branch admits rows whose policyNo passes the M.itis test against '0' and
        // whose status is not R. Otherwise the row is deleted, unless the process is H01 and a
        // pre-underwriting record exists.
        if (M.itis(info.get("policyNo"), '0') &&
            info.get("applicationStatus").compareTo("R") != 0) {
        }
        else {
          if (processNo.compareTo("H01") != 0) {
            pendingapp.delete();
            continue;
          }
          else {
            if (!preunderwrt.equal(info.get("applicationNo")) &&
                !tempPreUnderwire.equal(info.get("applicationNo"))) {
              pendingapp.delete();
              continue;
            }
          }
        }
        if (processNo.compareTo("B01") == 0) {
          if (M.itis(info.get("applicationNo"), '0')) {
            // equalGreat alone could land on a later submit, so submitNo is also compared with
            // referenceKey. This makes the row survive only on an exact match.
            if (!dsubmit.equalGreat(pendingapp.get("referenceKey")) || dsubmit.get("submitNo").compareTo(pendingapp.get("referenceKey")) != 0) {
              pendingapp.delete();
              continue;
            }
          }
          else {
            continue;
          }
        }
        else if (processNo.compareTo("B02") == 0) {
          if (!M.itis(info.get("applicationNo"), '0')) {
            continue;
          }
        }
        else if (processNo.compareTo("B03") == 0) {
          if (!M.itis(info.get("applicationNo"), '0')) {
            continue;
          }
        }
        else if (processNo.compareTo("R02") == 0) {
          if (!M.itis(info.get("applicationNo"), '0')) {
            if (preunderwrt.equal(info.get("applicationNo")) ||
                tempPreUnderwire.equal(info.get("applicationNo"))) {
              continue;
            }
          }
        }
        else if (processNo.compareTo("R01") == 0) {
          if (!M.itis(info.get("applicationNo"), '0')) {
            if (preunderwrt.equal(info.get("applicationNo")) ||
                tempPreUnderwire.equal(info.get("applicationNo"))) {
              continue;
            }
          }
          // The book file is opened per row and named "book" plus the first four characters of
          // sendDate. A sendDate shorter than four characters makes substring throw.
          Mrecord book = CFile.opens("cbranch", "book" + pendingapp.get("sendDate").substring(0, 4));
          String sectionCode = TextUtility.fillString(pendingapp.get("fromSection"), 4, false);
          if (!book.equal(sectionCode + "B " + pendingapp.get("referenceKey"))) {
            continue;
          }
          else {
            if (!M.itis(book.get("receiveDate"), '0')) {
              continue;
            }
          }
        }
        else {
          if ((processNo.compareTo("B04") == 0 || processNo.compareTo("B05") == 0 || processNo.compareTo("R03") == 0)
              && !M.itis(info.get("applicationNo"), '0')) {
            continue;
          }
          String processNoOrder = "";
          if (processNo.compareTo("B04") == 0) {
            processNoOrder = "P ";
          }
          else if (processNo.compareTo("R01") == 0) {
            processNoOrder = "B ";
          }
          else if (processNo.compareTo("B05") == 0) {
            processNoOrder = "H ";
          }
          else if (processNo.compareTo("R03") == 0) {
            processNoOrder = "H ";
          }
          Mrecord book = CFile.opens("cbranch", "book" + pendingapp.get("sendDate").substring(0, 4));
          String sectionCode = TextUtility.fillString(pendingapp.get("fromSection"), 4, false);
          // The key is padded section, then order code, then referenceKey. Rows without a matching
          // book are kept. Rows whose book has a receiveDate or returnDate failing the M.itis test
          // are deleted.
          if (book.equal(sectionCode + processNoOrder + pendingapp.get("referenceKey"))) {
            if (!M.itis(book.get("receiveDate"), '0') ||
                !M.itis(book.get("returnDate"), '0')) {
              pendingapp.delete();
              continue;
            }
          }
        }
        // add general data
        System.out.println("GET INFO " + pendingapp.get("tempPolicyNo"));
        // insured.equal both tests for and positions on the insured record, so UNW.getFullName
        // reads the matched row. Column 9 is "*" when payDate ranks at or before day15.
        String obj[] = new String[10];
        obj[0] = pendingapp.get("tempPolicyNo");
        obj[1] = pendingapp.get("fromSection");
        obj[2] = pendingapp.get("sendDate");
        obj[3] = pendingapp.get("lastDate");
        obj[4] = pendingapp.get("referenceKey");
        obj[5] = insured.equal(pendingapp.get("tempPolicyNo")) ?
          UNW.getFullName(insured):"";
        obj[6] = pendingapp.get("processNo");
        obj[7] = info.get("planCode");
        obj[8] = info.get("caseOwnerBranch");
        obj[9] = (M.cmps(day15, info.get("payDate")) >= 0) ? "*" : "";
        v.addElement(obj);
      }
    }
    return v;
  }
}
