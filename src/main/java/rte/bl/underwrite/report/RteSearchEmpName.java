/*
 * Returns the employee name built from preName, firstName and lastName for the given employee ID,
 * or an empty string when employee@cunderwrite has no such record.
 */
package rte.bl.underwrite.report;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchEmpName extends Mrte{

  public boolean paramOK(Object obj){ return obj instanceof String; }

  public Object result(Object param) throws Exception {

    String empID=(String)param;

    String empName="";
    Mrecord temp=Masic.opens("employee@cunderwrite");
    if(temp.equal(empID))
      empName=temp.get("preName")+temp.get("firstName")+" "+temp.get("lastName");

    return empName;
  }
}
