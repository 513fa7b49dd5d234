package rte.bl.underwrite.user;

import java.util.Vector;

import rte.CheckParam;
import rte.Mrte;

public class GetOriginalUNW extends Mrte {

  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 2);    
  }

  public Object result(Object param) throws Exception {
    String[] p = (String[]) param;
    return getOriginal(p[0], p[1]);
  }

  /**
   * Array element 0 is the application number and element 1 the month (yymm) of its job file.
   */
  public Vector getOriginal(String productGroup, String planCode) throws Exception {
    return ConsultPerson.getOriginalUNW(productGroup, planCode, manit.rte.UserInfo.getInstance());
  }
}
