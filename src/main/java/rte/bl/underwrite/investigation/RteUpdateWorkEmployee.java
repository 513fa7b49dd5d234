/*
 * Assigns an employee to an order by rewriting its work-employee record: the record found for the
 * order is deleted, then a fresh one is inserted with flagAlready N. The parameter is a String
 * array of order number then employee number; failures return code -1.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateWorkEmployee implements Task {
	
	Mrecord workemp;

	public Result execute(Object obj) {	
	
		System.out.println("------------------------------ttttttttttttttttttttttttttttttttttt-----------------");
		if(!(obj instanceof String[])) return new Result(M.stou("Parameter must be Array of String !!!!"),-1);
		
		String employeeNo,orderNo;
		
		try{
			
			String[] prm = (String[])obj;
			System.out.println("parameter == "+prm[0]+"   "+prm[1]);
			workemp = CFile.opens("invworkemployee@unwinvestigation");
			System.out.println("after parameter == "+prm[0]+"   "+prm[1]);
			orderNo = prm[0];		
			employeeNo = prm[1];
						
			System.out.println("equal work employee");
			// Only the order number is matched; the employee number plays no part in finding the
			// record to remove.
			if(workemp.equal(orderNo)){
				workemp.delete();
			}
				
			System.out.println("set work employee");
			workemp.set('0');
			workemp.set("flagAlready","N");
			workemp.set("employeeNo",employeeNo);
			workemp.set("orderNo",orderNo);
			System.out.println("insert employee");
			workemp.insert();			
		}
		catch(Exception e){
			return new Result(e.getMessage(), -1);
		}
		return new Result(" ", 0);
	}

}
