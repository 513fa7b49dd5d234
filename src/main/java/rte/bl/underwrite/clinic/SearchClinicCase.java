/*
 * Returns the prefix, first name and last name of a clinic case from the name file. It does so
 * only when the reference number matches in both the insured and name files; otherwise it throws
 * "Not Clinic Case".
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchClinicCase extends Mrte
{
	public boolean paramOK(Object param) { return param instanceof String; }
	public Object result(Object param) throws Exception
	{
		String refno = (String)param;
		Mrecord fi = Masic.opens("clinic_insured@cunderwrite");
		Mrecord fn = Masic.opens("clinic_insuredname@cunderwrite");
		String[] res = {"","",""};
		if(fi.equal(refno) && fn.equal(refno))
		{	
			res[0]=fn.get("preName");
			res[1]=fn.get("firstName");
			res[2]=fn.get("lastName");
			return res;
		}
		throw new Exception("Not Clinic Case");
	}
}
