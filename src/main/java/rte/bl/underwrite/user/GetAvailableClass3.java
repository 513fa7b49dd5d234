/*
 * Accepts a three-string array and returns ConsultPerson.getAvailableClass3 for branchCode,
 * productGroup and riskDate with the caller's user.
 */
package rte.bl.underwrite.user;

import rte.CheckParam;
import rte.MrteUsr;

public class GetAvailableClass3 extends MrteUsr {

  // parameter : branchCode, productGroup, riskDate
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 3);
  }

  /**
   * String[] {branchCode, productGroup, riskDate }
   */
  public Object result(Object param) throws Exception {
    String[] inData = (String[])param;
    // Array order must be branchCode, productGroup, riskDate.
    return getAvailableClass3(inData[0], inData[1], inData[2]);
  }

  public String[] getAvailableClass3(String branchCode, String productGroup, String riskDate) 
    throws Exception {
    return ConsultPerson.getAvailableClass3(branchCode, productGroup, riskDate, user);
  }

}
