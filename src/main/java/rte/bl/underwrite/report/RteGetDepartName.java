/*
 * Looks up a department code in the depart file and returns its departName, or an empty string
 * when no record matches that code.
 */
package rte.bl.underwrite.report;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteGetDepartName extends Mrte{
  public boolean paramOK(Object param){
    return param instanceof String;    
  }  
  
  public Object result(Object param) throws Exception {  
    String depart = (String) param;   
    String departName = "";    
    Mrecord m = Masic.opens("depart@cunderwrite");
    
    if (m.equal(depart)) departName = m.get("departName");
    
    return departName;
  }
}
