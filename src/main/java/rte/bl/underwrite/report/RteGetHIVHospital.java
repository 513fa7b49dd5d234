/*
 * Takes a province code and a hospital name. It scans the hivhospital records of that province for
 * a trimmed name equal to the given one and returns {phoneNo, status} of the first match, or two
 * empty strings when none matches.
 */
package rte.bl.underwrite.report;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGetHIVHospital extends Mrte{  
  public boolean paramOK(Object param){
    return CheckParam.checkStringArray(param,2);    
  }  

  public Object result(Object param) throws Exception{  
    String[] arg = (String[]) param; 
    Mrecord h = CFile.opens("hivhospital@underwrite");
    String[] calVt = new String[2];
    boolean exist = false;
    
    boolean b = h.great(arg[0]);
    
    String phoneNo = "0";
    
    // The scan ends at the first record of another province, so only consecutive records with this
    // provinceCode are compared.
    while (b && h.get("provinceCode").equals(arg[0])) {
      if (h.get("hospitalName").trim().compareTo(arg[1]) == 0) {
        exist = true;
        break;
      }
      b = h.next();
    }
    System.out.println ("exist - "+exist);
    if (exist) {
      calVt[0] = h.get("phoneNo");
      calVt[1] = h.get("status");  
    }else {
      calVt[0] = "";
      calVt[1] = "";
    }
    return calVt;
  }  
}
