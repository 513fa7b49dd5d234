/*
 * Lists the investigators recorded for one arrival date. It walks invworkemployee on key 3 from
 * the first record at or after the date and stops when arrivalDate changes. Each entry is the
 * employee name followed by the orderNo, minus its first four characters, in parentheses.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;

public class RteGetInvestigatorInOffice implements Task {
	Mrecord invemp ;
	public Result execute(Object object) {

		if(!(object instanceof String))
		return new Result
			("Parameter is not String !",-1);
		String arrivalDate = (String) object;
		
		try{
			EmployeePosition employeeName;
			employeeName = new EmployeePosition();
			
			
			invemp = CFile.opens("invworkemployee@unwinvestigation");
			invemp.start(3);
			Vector vec = new Vector();
			String st = "";
			boolean flag = invemp.equalGreat(arrivalDate);
			while(flag && arrivalDate.compareTo(invemp.get("arrivalDate")) == 0)
			{
				System.out.println("arrDate == " + arrivalDate);
				System.out.println("emp      == " + invemp.get("employeeNo") + invemp.get("orderNo"));
				// The two true flags are passed straight to EmployeePosition.getEmployeeName;
				// their effect is set by that method.
				st = EmployeePosition.getEmployeeName(invemp.get("employeeNo"),true,true) + " (" + invemp.get("orderNo").substring(4) + ")";
				vec.addElement(st);
				flag = invemp.next();
			}
			return new Result(vec, 0);
			}catch (Exception e) {
				return new Result(e.getMessage(), -1);
			}
		
		
		
	}
}
