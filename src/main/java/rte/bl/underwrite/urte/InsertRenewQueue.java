/*
 * Sets the reserve field of an application's record in the unwrenewal file to a renewal reserve
 * derived from three flags, or throws an UnwException with code 2 when the application is absent.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.PolicyFnc;

public class InsertRenewQueue extends Mrte
{
	public boolean paramOK(Object obj) 
	{
		return (obj instanceof Vector);
	}

	public Object result(Object obj) throws Exception 
	{
		Vector v = (Vector) obj;
		// Element 0 must be the application number and element 1 a String array of at least three
		// flags, because paramOK checks only that a Vector arrived.
		insertToRenewQueue((String)v.elementAt(0), (String[]) v.elementAt(1));
		return null;
	}

	public void insertToRenewQueue(String applicationNo, String[] flag) throws Exception
	{
		String label[] = {"policyFlag", "insuredFlag", "taxFlag"};
		M.ctoi(flag[0] + flag[1] + flag[2]);	
		String newReserve = PolicyFnc.getRenewReserve(flag[0], flag[1], flag[2]);
		Mrecord m = CFile.opens("unwrenewal", "rekpfile");
		if (m.equal(applicationNo)){
			m.set("reserve", newReserve);
			CFile.update(m);
		} else throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8\u00ca\u00d1\u00ad\u00ad\u00d2"), 2);
	}
}
