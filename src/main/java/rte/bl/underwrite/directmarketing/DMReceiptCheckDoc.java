/*
 * Looks up direct-marketing details for one receipt. Given a policy number, pay period, pay date
 * and receipt number, it returns the holder's name, mobile phone, plan code, two address lines and
 * due date, or null when no matching receipt is found.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class DMReceiptCheckDoc extends Mrte {

  /**
   * Accepts only what CheckParam.checkStringArray passes with a count of 4, matching the four
   * elements result reads by index.
   */
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param,4);
  }

  public Object result(Object ob) throws Exception {
     String[] para = (String[]) ob;
     String policyNo = para[0];
     String payPeriod = para[1];
     String payDate   = para[2];
     String rpNo      = para[3];
     System.out.println("searchDoc " + policyNo +" " + payPeriod + " " +payDate+ " " +rpNo);
     String[] detail = searchDoc(policyNo,payPeriod,payDate,rpNo);
return detail;
  }
  String[] searchDoc(String policyNo,String payPeriod,String payDate,String rpNo) throws Exception {
     Mrecord orctrl = CFile.opens("orctrl@receipt");
     orctrl.start(1);
     Mrecord dmmaster   = CFile.opens("dmmaster@cunderwrite");
     System.out.println(policyNo + payPeriod + rpNo);
     // All three conditions must hold, or the method returns null. First, orctrl on key 1 has a
     // record keyed by policyNo, payPeriod and rpNo joined without separators. Second, that
     // record's gracePeriod is exactly "R". Third, dmmaster has the policy. Exceptions from
     // opening or reading the files propagate to the caller.
     if(orctrl.equal(policyNo + payPeriod+rpNo)
        && orctrl.get("gracePeriod").compareTo("R") == 0
        &&  dmmaster.equal(policyNo)){

      String name = dmmaster.get("firstName")+" "+ dmmaster.get("lastName");
      String phone = dmmaster.get("mobilePhone");
      String planCode = dmmaster.get("planCode");

  String[] address = DMUtility.getMasterAddress2Line(policyNo);

      // The due date is derived from the policy's mode and effective date for the requested pay
      // period.
      String dueDate = Insure.dueDate(dmmaster.get("mode"),dmmaster.get("effectiveDate"),payPeriod);

      return new String[]{name,phone,planCode,address[0],address[1],dueDate};

     } else return null;
  }
}
