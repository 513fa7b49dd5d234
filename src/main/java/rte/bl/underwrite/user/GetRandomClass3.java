/*
 * Accepts a two-string array and returns ConsultPerson.getRandomClass3 for it with the current
 * UserInfo.
 */
package rte.bl.underwrite.user;

import rte.CheckParam;
import rte.Mrte;

public class GetRandomClass3 extends Mrte {
  public boolean paramOK(Object p) {
    return CheckParam.checkStringArray(p, 2);
  }

  public Object result(Object p) throws Exception {
    String[] data = (String[])p;
    // data[0] is passed as productGroup and data[1] as section.
    return getRandomClass3(data[0], data[1]);
  }

  /**
   * Element 0 is the section and element 1 the position.
   */
  public String[] getRandomClass3(String productGroup, String section) throws Exception {
    return ConsultPerson.getRandomClass3(productGroup, section, manit.rte.UserInfo.getInstance());
	}
}
