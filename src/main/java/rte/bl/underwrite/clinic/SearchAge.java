/*
 * Looks up an insured clinic record by reference number and returns {age, sex, birthDate}. On no
 * match, all three elements stay null.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchAge extends Mrte
{
	public boolean paramOK(Object param) { return param instanceof String; }
	Mrecord fi;
	public Object result(Object param) throws Exception
	{
		String refno = (String)param;
		String[] ret = new String[3];
		fi = Masic.opens("clinic_insured@cunderwrite");
		if(fi.equal(refno))
		{
			ret[0] = fi.get("age");
			ret[1] = fi.get("sex");
			ret[2] = fi.get("birthDate");
		}
		return ret;
	}
}
