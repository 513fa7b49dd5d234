/*
 * Finds the direct-marketing application number for a policy. The caller passes a String array
 * holding the policy number and then yymm. The policy is looked up in that month's application
 * data, and the applicationNo of the first match is returned, or "0" if there is none.
 */
package rte.bl.underwrite.directmarketing;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;

public class SearchPolicyByApplicationNo extends MrteUsr {
  public boolean paramOK(Object param) {
    return true;
  }

  @Override
  public Object result(Object param) throws Exception {
    String[] data = (String[])param;
    String appNo = "0";
    String policyNo = data[0].trim();
    String yymm = data[1].trim();

    SelectDmapplicationYYMMCunderwrite app = new SelectDmapplicationYYMMCunderwrite();
    XTempList vApp = app.selectByPolicyNo(yymm, policyNo);
    if (vApp.first()) appNo = vApp.get("applicationNo");

    return appNo;
  }
}
