/*
 * Returns the riskRate field of the riskrateperson record keyed by the given person ID, or an
 * empty string when no record matches.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * This class ( Rte Search RISK )
 */
public class RteSearchRisk extends Mrte {

  /**
   * Method paramOK(Object) : boolean
   */
  public boolean paramOK(Object _param) {
    // Only a plain String is accepted, because result casts the parameter straight to String.
    if (_param instanceof String) {
      return true;
    }    
    return false;
  }

  /**
   * Method result(Object) : Object
   */
  public Object result(Object _param) throws Exception {
    String personID = (String) _param;
    System.out.println("===== RteSearchRisk =====" + personID);
    
    Mrecord riskRate = Masic.opens("riskrateperson@amlo");
    String riskrate = "";
    boolean flag = riskRate.equal(personID);
    if(flag){
      riskrate = riskRate.get("riskRate");
      System.out.println("riskRate === " + riskrate);
    }
    
    return riskrate;
  }
}
