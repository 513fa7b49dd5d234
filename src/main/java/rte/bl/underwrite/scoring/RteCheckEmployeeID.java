/*
 * Looks up an employee number in employee@cunderwrite and reports whether that employee's position
 * starts with 'M'.
 */
package rte.bl.underwrite.scoring;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

public class RteCheckEmployeeID extends Mrte {
  public boolean paramOK(Object obj) {
	return ( obj instanceof String );
  }
  public Object result(Object obj) throws Exception {
    String employeeNo = (String) obj;
	// The result is {"t", section mapped by MiscFnc.toUnderwrite} for such employees, otherwise
	// {"f", ""}, including when the number is not found.
	String str[] = new String[2];
	Mrecord file;
	file = CFile.opens("employee@cunderwrite");
	if ( file.equal(employeeNo) ) {
	  if ( file.get("position").charAt(0) == 'M' ) {
		str[0] = "t";
		str[1] = MiscFnc.toUnderwrite(file.get("section"));
	  } else {
	  	str[0] = "f";
		str[1] = "";
	  }
	} else {
	  str[0] = "f";
	  str[1] = "";
	}
  	return str;
  }
}
