/*
 * Answers a yes/no underwriting check picked by the first character of the first argument. '1'
 * runs a plan check through a policy master search. '2' asks ClientMoneyLaunder about the client.
 * '3' asks ClientYC.checkBankruptcy first and calls ClientYC.haveYC only when that returned false,
 * so true means either one matched. result returns a Boolean, and any other operation code gives
 * false; main runs it on the command-line arguments and prints the outcome.
 */
package rte.bl.underwrite.directmarketing.ecommerce;

import insure.PlanType;

import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.support.DateInfo;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.ClientYC;

public class RteEcommercePlanChecking extends MrteUsr {
  public static void main(String[] args) {
    try {
      System.out.println(" > start RteEcommercePlanChecking");
      RteEcommercePlanChecking chk = new RteEcommercePlanChecking();
      String resultCheck = chk.result(args).toString();
      System.out.println(" > " + resultCheck);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * CheckParam is asked for a 5-element or a 7-element string array; operation '1' reads indexes
   * up to 6, so it needs the 7-element form.
   */
  public boolean paramOK(Object param) {
    if (!CheckParam.checkStringArray(param, 5) && !CheckParam.checkStringArray(param, 7))
      return false; 
    return true;
  }
  
  public Object result(Object o) throws Exception {
    String[] arr = (String[])o;
    // The operation code must be non-empty, since charAt(0) on an empty string throws
    // StringIndexOutOfBoundsException.
    String op = arr[0].trim();
    boolean resultCheck = false;
    if (op.charAt(0) == '1') {
      String firstName = arr[1].trim();
      String lastName = arr[2].trim();
      String planCode = arr[3].trim();
      String idNo = arr[4].trim();
      String sum = arr[5].trim();
      String premium = arr[6].trim();
      resultCheck = checkEcommerce(firstName, lastName, planCode, idNo, sum, premium);
    } else if (op.charAt(0) == '2') {
      String firstName = arr[1].trim();
      String lastName = arr[2].trim();
      String birthDate = arr[3].trim();
      String idNo = arr[4].trim();
      resultCheck = ClientMoneyLaunder.isLaunderAndTerrorize(idNo, firstName, lastName, birthDate);
    } else if (op.charAt(0) == '3') {
      String firstName = arr[1].trim();
      String lastName = arr[2].trim();
      String birthDate = arr[3].trim();
      String idNo = arr[4].trim();
      resultCheck = ClientYC.checkBankruptcy(true, firstName, lastName);
      if (!resultCheck)
        resultCheck = ClientYC.haveYC(true, idNo, firstName, lastName, birthDate); 
    } 
    return Boolean.valueOf(resultCheck);
  }
  
  /**
   * Builds a positional request vector for PolicyService.mstSearch and loads the first returned
   * master row into an Ihistory. Only a GIO plan can pass: true when M.cmps of pmGIOEcommerce
   * combined with this premium through M.addnum, against 1000000, is zero or below. Every other
   * plan returns false.
   */
  private boolean checkEcommerce(String firstName, String lastName, String planCode, String idNo, String sum, String premium) throws Exception {
    char planType = 'O';
    Vector vIns = new Vector();
    vIns.add(Boolean.FALSE);
    vIns.add(Boolean.FALSE);
    vIns.add(new Character(planType));
    vIns.add(new Character('I'));
    vIns.add(planCode);
    vIns.add(idNo);
    vIns.add(DateInfo.sysDate());
    vIns.add("00000000");
    vIns.add(new String[] { "00000000", "0000000", "00000000" });
    vIns.add(new String[] { firstName, lastName });
    PolicyService polserv = new PolicyService();
    Object[] obj = polserv.mstSearch(vIns);
    // A reply whose first element does not start with '0' counts as failure, and its second
    // element becomes the exception message; otherwise the second element holds the master rows.
    if (obj[0].toString().charAt(0) != '0')
      throw new Exception(obj[1].toString()); 
    Object[] master = (Object[])obj[1];
    // Built with the same plan type and 'I' code that were placed in the request vector, so the
    // row is read with matching settings.
    Ihistory mhst = new Ihistory(true, planType, 'I');
    mhst.fromStrings((String[])master[0]);
    boolean resultCheck = false;
    System.out.println(">>>> : " + planCode + " " + PlanType.isGIOPlan(planCode));
    if (PlanType.isGIOPlan(planCode)) {
      System.out.println("pmGIOEcommerce : " + mhst.get("pmGIOEcommerce") + "  premium : " + premium);
      if (M.cmps(M.addnum(mhst.get("pmGIOEcommerce"), premium), "1000000") <= 0)
        resultCheck = true; 
    } 
    return resultCheck;
  }
}
