/*
 * Returns the remarks of one policy and department as a Vector of {sequence, message} string pairs
 * read from remark@mstpolicy.
 */
package rte.bl.underwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchRemark extends Mrte{

	public boolean paramOK(Object o){
		return CheckParam.checkStringArray(o,2);
	}

	public Object result(Object o) throws Exception{
		String [] r = (String [])o;
		return searchRemark(r[0],r[1]);
	}

	public Vector  searchRemark(String policy, String department){
		Mrecord rec = Masic.opens("remark@mstpolicy");
		System.out.println(" ---------0 ");
		Vector data = new Vector();
		System.out.println(" ---------1 ");
		System.out.println("policy =" + policy);
		System.out.println("deparment =" +department);
		// Positions with great on policy number plus department, then reads forward only while
		// both fields still match. The Vector is empty when the first record reached belongs to
		// another policy or department.
		for (boolean b = rec.great(policy+department);b&&rec.get("policyNo").equals(policy)&&rec.get("department").equals(department);b = rec.next()) {
			System.out.println(" ---------2 ");
			data.addElement(new String []{rec.get("sequence"),rec.get("message")});			
		}
		System.out.println(" ---------3 ");
		return data;
	}
}
