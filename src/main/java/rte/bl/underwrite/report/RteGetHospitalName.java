/*
 * Returns the hospitalName of each hivhospital record, in file order, from the given province code
 * until the first record with a different provinceCode. The Vector is empty when the first record
 * reached belongs to another province.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetHospitalName extends Mrte{
  public boolean paramOK(Object param){
    return param instanceof String;    
  }  

  public Object result(Object param) throws Exception{  
    String p = (String) param;
    Vector calVt = new Vector();
    Mrecord h = CFile.opens("hivhospital@cunderwrite");

    boolean b = h.great(p);
    while (b && h.get("provinceCode").equals(p)) {
      calVt.addElement(h.get("hospitalName"));
      b = h.next();
    }    
    return calVt;
  }  
}
