/*
 * Returns two vectors for a number range. The first holds cancelled new policy numbers, and the
 * second lists documents marked R with return status Y and an all-zero return date, with their
 * employee and borrow date.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteCancelNewPolicy extends Mrte {
	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
System.out.println("============  RteCancelNewPolicy  =============");
		String[] s = (String[])param;
		String start = s[0];
		String end = s[1];
		Vector res = new Vector();
		Mrecord cn = CFile.opens("cancelnewpolicy@cunderwrite");
		Vector v1 = new Vector();
		boolean b = cn.equalGreat(start);
		// Reading stops at the first number outside start to end, so the range is inclusive at
		// both ends.
		while (b && M.cmps(cn.get("policyNo"),start)>=0 && M.cmps(cn.get("policyNo"),end)<=0) {
System.out.println(cn.get("policyNo"));
			v1.addElement(cn.get("policyNo"));
			b = cn.next();
		}
System.out.println("v1 = "+v1.size());
System.out.println("-------------------------------------------------------------------");		
		Mrecord d = CFile.opens("document@cunderwrite");
		Vector v2 = new Vector();
		b = d.equalGreat(start);
		while (b && M.cmps(d.get("documentNo"),start)>=0 && M.cmps(d.get("documentNo"),end)<=0) {
			
			// M.itis tests the return date against '0', so only documents with a zero return date
			// qualify.
			if (d.get("status").charAt(0)=='R' && 
					d.get("returnStatus").charAt(0)=='Y' && 
						M.itis(d.get("docReturnDate"),'0')) {
				String empName = "";
				Mrecord emp = CFile.opens("employee@cunderwrite");
				if (emp.equal(d.get("employeeID")))
					empName = emp.get("preName")+emp.get("firstName")+" "+emp.get("lastName");
System.out.println(d.get("documentNo")+" "+empName+" "+d.get("borrowDate"));
				// The employee name stays empty when the employee is not found; the borrow date is
				// formatted with DateInfo.formatDate style 1.
				v2.addElement(d.get("documentNo")+" "+empName+" "+DateInfo.formatDate(1,d.get("borrowDate")));
			}
			b = d.next();
		}
System.out.println("v2 = "+v2.size());
		
		// Index 0 of the result holds the policy numbers and index 1 the document lines.
		res.addElement(v1);
		res.addElement(v2);

		return res;
	}

}
