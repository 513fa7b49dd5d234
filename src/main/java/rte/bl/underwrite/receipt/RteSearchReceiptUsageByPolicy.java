/*
 * Lists every receiptusage entry for a policy, read on key 1. Each entry becomes a seven-string
 * row: region, replaced receipt, use date, receipt number and latest flag. The row ends with a
 * cancel status and an employee name when the replaced receipt has a recorded employee in creceipt
 * or, failing that, in cancelrp. If any rows exist and the policy is in cancelnewpolicy, a final
 * String "CANCEL:" plus the application number is appended, so callers must check each element's
 * type.
 */
package rte.bl.underwrite.receipt;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.service.EmployeeInfo;

public class RteSearchReceiptUsageByPolicy extends Mrte {
  public boolean paramOK(Object data) {
    return data instanceof String;
  }

  public Object result(Object data) throws Exception {
    return searchReceiptUsageByPolicy( (String) data);
  }

  private Vector searchReceiptUsageByPolicy(String data) throws
      Exception {
    Vector result = new Vector();
    Mrecord recUsage = Masic.opens("receiptusage@cunderwrite");
    recUsage.start(1); //by policy
    Mrecord cancelPolicy = Masic.opens("cancelnewpolicy@cunderwrite");
    Mrecord cpayreceipt = Masic.opens("creceipt@cunderwrite");//creceipt
    cpayreceipt.start(1);
    Mrecord cancelrp = Masic.opens("cancelrp@cunderwrite");
    cancelrp.start(1);

    boolean showReceiptUsage = recUsage.equal(data);
    System.out.println("showReceiptUsage=" + showReceiptUsage);
    // next() walks key order past the policy's last entry, so the policyNo comparison is what ends
    // the loop.
    while (showReceiptUsage && M.cmps(recUsage.get("policyNo"), data) == 0) {

      // Both fields stay empty when neither receipt file names an employee for the replaced
      // receipt.
      String[] userID = new String[] {
          "", ""};
      if (cpayreceipt.equal(recUsage.get("replaced")) &&
          cpayreceipt.get("employeeID").trim().length() > 0) {
        userID[0] = cpayreceipt.get("cancelStatus");
        String[] emp = EmployeeInfo.searchEmployeeInfo(cpayreceipt.get(
            "employeeID"), true);
        // The name is built from elements 6 and 7 of the array returned by the employee lookup.
        userID[1] = emp[6] + " " + emp[7];
      }
      else if (cancelrp.equal(recUsage.get("replaced")) &&
               cancelrp.get("employeeID").trim().length() > 0) {
        userID[0] = cancelrp.get("cancelStatus");
        String[] emp = EmployeeInfo.searchEmployeeInfo(cancelrp.get("employeeID"),
            true);
        userID[1] = emp[6] + " " + emp[7];
      }

      result.addElement(new String[] {recUsage.get("regionCode"),
                        recUsage.get("replaced"), recUsage.get("useDate"),
                        recUsage.get("receiptNo"), recUsage.get("latest"),
                        userID[0], userID[1]});
      showReceiptUsage = recUsage.next();
    }
    // The cancellation marker is added only when at least one usage row exists.
    if(!result.isEmpty()) {
      if(cancelPolicy.equal(data)) {
        result.add("CANCEL:"+cancelPolicy.get("applicationNo"));
      }
    }
    return result;
  }
}
