/*
 * Builds the review list of pending applications for one destination section and one process
 * number. result reads pendingapp rows for that section and process, then looks up each row's
 * application, insured, pre-underwriting, submit and book data through the data-request classes.
 * Depending on that data, it deletes stale pending rows, skips rows not yet due, or adds an
 * 11-string row to the returned Vector. The helper nextDate supplies the cut-off date that both
 * the skip test and the "*" flag use.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPendingappCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

/**
<pre>
 Business Logic   	: PendingQuery.java is a package
 Function         : a list of pending application to review
</pre>
*/

public class PendingQuery extends MrteUsr {

  /**
   * Instance fields are set anew at the start of each result call, and this.today is also read by
   * checkDate.
   */
  private String today;
  private CunderwriteCenter cunderwriteCenter;
  private BillingCollectionData billingCollectionData;
  private CbranchCenter cbranchCenter;

  public PendingQuery() {
  }

  public boolean paramOK(Object param) {
    return CheckParam.checkObjectArray(param, 0);
  }

  public static void main(String s[]) {
    try {
      String param[] = new String[3];
      param[1] = "656";
      param[2] = "H01".toUpperCase();
      new PendingQuery().result(new Object[] {
							true, param[1], param[2]});
    }
    catch (Exception ex) {
      System.out.println("Exception = " + ex.getMessage());
    }
  }

  public Object result(Object param) throws Exception {
    Object paramArray[] = (Object[]) param;

    // Index 0 must be a Boolean because it is unboxed; index 1 is the section and index 2 the
    // process number.
    boolean fgLastDate = (Boolean) paramArray[0];
    String toSection = TextUtility.fillString(paramArray[1].toString(), 4, false);
    String processNo = paramArray[2].toString();
    today = DateInfo.sysDate();
    // day15 is 15 non-holiday days before today; it gates both the skip below and the "*"
    // flag.
    String day15 = nextDate(today);
    Vector v = new Vector();

    cunderwriteCenter = new CunderwriteCenter();
    billingCollectionData = new BillingCollectionData();
    cbranchCenter = new CbranchCenter();    

    System.out.println("PARAM : "+paramArray[0]+" : "+paramArray[1]+" : "+paramArray[2]);
    // pendingKey is only printed; the query itself receives the three key parts separately.
    String pendingKey = toSection + processNo + "00000000";
    System.out.println("toSection=" + toSection + "  processNo=" + processNo + "  today=" + today + "  day15=" + day15);
    System.out.println("Pending key = " + pendingKey);

    // The loop below returns the Vector at the first row whose section or process differs from the
    // request. Any rows after that row are never examined.
    XTempList pendingApp = new SelectPendingappCunderwrite().searchByKey1(toSection,processNo,"00000000");

    SelectPreunderwrtCunderwrite selectPreunderwrt = new SelectPreunderwrtCunderwrite();

    System.out.println("SelectPendingapp.searchByKey1 >>>>> " + pendingApp.recordSize());
    for (boolean fg = pendingApp.first(); fg; fg = pendingApp.next()) {
      System.out.println("x1 ");

           // A missing application removes the pending row. This check runs before the section and
           // process match, so it applies to whatever row the list holds at this point.
           Record nbapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,pendingApp.get("tempPolicyNo"));
           if (nbapplication == null) {
	       cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
             continue;
           }

      if (pendingApp.get("toSection").trim().compareTo(toSection.trim()) != 0) {
        return v;
      }
      System.out.println("x2 ");
      if (pendingApp.get("processNo").compareTo(processNo) != 0) {
        return v;
      }
      // Skips this record when payDate is after day15, lastDate is still after today and the
      // caller did not ask for last-date records.
      if ( (M.cmps(day15, nbapplication.get("payDate")) < 0) && !fgLastDate &&
          (M.cmps(pendingApp.get("lastDate"), today) > 0)) {
        continue;
      }
      System.out.println("x4 ");
      if (nbapplication.get("applicationStatus").compareTo("N") == 0
          || nbapplication.get("applicationStatus").compareTo("F") == 0) {
          cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
        continue;
      }
      // The empty then-branch lets rows through when policyNo passes the M.itis test against '0'
      // and the status is not R. Otherwise the row is deleted, except for H01. For H01 it is
      // deleted only when neither preunderwrt nor tmppreunderwrt holds the application number.
      if (M.itis(nbapplication.get("policyNo"), '0') &&
          nbapplication.get("applicationStatus").compareTo("R") != 0) {
        } else {
          if (processNo.compareTo("H01") != 0) {
	       cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
            continue;
          }else {
            if (!selectPreunderwrt.selectByApplicationNo(nbapplication.get("applicationNo")).first() &&
                cunderwriteCenter.getTmppreunderwrtRecordByApplicationNo(user,nbapplication.get("applicationNo")) == null)  {
		              	       cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
              continue;
            }
          }
        }
        // For B01, a row whose applicationNo passes the M.itis test is deleted unless dsubmit
        // holds a record for its referenceKey. A row that fails the test is skipped but kept. B02
        // and B03 simply skip rows that fail the test.
        if (processNo.compareTo("B01") == 0) {
          if (M.itis(nbapplication.get("applicationNo"), '0')) {
            if (!billingCollectionData.selectDsubmitBySubmitNo(pendingApp.get("referenceKey")).last()) {
	              	       cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
              continue;
            }
          }
          else {
            continue;
          }
        }
        else if (processNo.compareTo("B02") == 0) {
          if (!M.itis(nbapplication.get("applicationNo"), '0')) {
            continue;
          }
        }
        else if (processNo.compareTo("B03") == 0) {
          if (!M.itis(nbapplication.get("applicationNo"), '0')) {
            continue;
          }
        }
        else if (processNo.compareTo("R02") == 0) {
          // For R02, the row is skipped, not deleted, when applicationNo fails the M.itis test and
          // a pre-underwriting record exists in either file.
          if (!M.itis(nbapplication.get("applicationNo"), '0')) {
            if (selectPreunderwrt.selectByApplicationNo(nbapplication.get("applicationNo")).first() ||
                cunderwriteCenter.getTmppreunderwrtRecordByApplicationNo(user,nbapplication.get("applicationNo")) != null) {
              continue;

            }
          }
        }
        else if (processNo.compareTo("R01") == 0) {
          // For R01, the row is kept only when a book record keyed by the send year, padded
          // fromSection, order "B " and referenceKey exists and its receiveDate passes the M.itis
          // test. A missing book skips the row without deleting it.
          if (!M.itis(nbapplication.get("applicationNo"), '0')) {
            if (selectPreunderwrt.selectByApplicationNo(nbapplication.get("applicationNo")).first() ||
                cunderwriteCenter.getTmppreunderwrtRecordByApplicationNo(user,nbapplication.get("applicationNo")) != null) {
              continue;

            }
          }
          String sectionCode = TextUtility.fillString(pendingApp.get("fromSection"), 4, false);
          Record book = cbranchCenter.getBookYYYYRecordBookNo(user,pendingApp.get("sendDate").substring(0, 4),sectionCode,"B",pendingApp.get("referenceKey"));

          if (book == null || !M.itis(book.get("receiveDate"), '0')) {
            continue;
          }

        }
        else {
          // This branch handles B04, B05, R03 and every other process, such as H01. The book order
          // code is "P " for B04, "H " for B05 and R03, and empty otherwise. A found book whose
          // receiveDate or returnDate fails the M.itis test deletes the row. A missing book keeps
          // the row.
          if ((processNo.compareTo("B04") == 0 || processNo.compareTo("B05") == 0 || processNo.compareTo("R03") == 0)
              && !M.itis(nbapplication.get("applicationNo"), '0')) {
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
          String sectionCode = TextUtility.fillString(pendingApp.get("fromSection"), 4, false);
          Record book = cbranchCenter.getBookYYYYRecordBookNo(user,pendingApp.get("sendDate").substring(0, 4),sectionCode,processNoOrder,pendingApp.get("referenceKey"));

          if (book != null) {
            if (!M.itis(book.get("receiveDate"), '0') ||
                !M.itis(book.get("returnDate"), '0')) {
              cunderwriteCenter.deletePendingapp(user,pendingApp.get("tempPolicyNo"),pendingApp.get("processNo"),pendingApp.get("referenceKey"));
              continue;
            }
          }
        }
      // add general data
      System.out.println("GET INFO " + pendingApp.get("tempPolicyNo")+"   day15="+day15+"   payDate="+nbapplication.get("payDate"));

      Record nbinsured = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user,pendingApp.get("tempPolicyNo"));

      // Each row has 11 columns: policy, from section, send date, last date, reference key,
      // insured name ("" when no nbinsured record), process, plan, owner branch, due flag and pay
      // date.
      String obj[] = new String[11];
      obj[0] = pendingApp.get("tempPolicyNo");
      obj[1] = pendingApp.get("fromSection");
      obj[2] = pendingApp.get("sendDate");
      obj[3] = pendingApp.get("lastDate");
      obj[4] = pendingApp.get("referenceKey");
      obj[5] = nbinsured != null ? UNW.getFullName(nbinsured):"";
      obj[6] = pendingApp.get("processNo");
      obj[7] = nbapplication.get("planCode");
      obj[8] = nbapplication.get("caseOwnerBranch");
      // "*" marks payDate ranked at or before day15. Such a row can never have met the skip test
      // above, which needs payDate after day15.
      obj[9] = (M.cmps(day15, nbapplication.get("payDate")) >= 0) ? "*" : "";
      obj[10] = nbapplication.get("payDate");
      System.out.println("checkDate "+obj[9]);

      v.addElement(obj);
    }
    return v;
  }

  // steps back 15 business days, then past any holidays
  String lastDate(String toDate) {
    System.out.println("DATE : "+toDate);
    int i = 0;
    String date = toDate;
    while (i < 15) {
      if (!DateInfo.isHoliday(date))
        i++;
      date = DateInfo.nextDay(date, -1);
    }
    while (DateInfo.isHoliday(date))
      date = DateInfo.nextDay(date, -1);
    System.out.println("DATE : "+date);
    return date;
  }

  boolean checkDate(String toDate, String payDate) {
    System.out.println("checkDate : "+toDate+"  "+payDate);
    int i = 0;
    String date = toDate;
    while (M.cmps(date, payDate) < 0) {
      if (!DateInfo.isHoliday(date))
        i++;
      date = DateInfo.nextDay(date, 1);
    }
    if ( (i == 15) && (M.cmps(today, payDate) >= 0))
      return true;
    return false;
  }

  // steps back 15 business days from the given date
  String nextDate(String toDate) {
    // today counts as the first day when it is not a holiday, and the date steps back once more
    // after the fifteenth counted day. With no holidays, the result is therefore today minus 15
    // days, and it may itself be a holiday.
    System.out.println("previous date 15 : "+toDate);
    int i = 0;    
    String date = toDate;
    while (i < 15) {
      if (!DateInfo.isHoliday(date))
        i++;
      date = DateInfo.nextDay(date, -1);
    }
    System.out.println("anwser   date 15 : "+date); 
    return date;
  }

}
