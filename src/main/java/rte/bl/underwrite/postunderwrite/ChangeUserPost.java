/*
 * Reassigns postunderwrt records to a new employee ID for a range of policy numbers under one
 * station. The four strings are station, new ID, and the start and end of the range. M.inc steps
 * the number until it passes the end, and the count of updated records is printed.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class ChangeUserPost extends Mrte
{
	public boolean paramOK(Object o)
	{
		return CheckParam.checkStringArray(o, 4);
	}

	public Object result(Object o) throws Exception
	{
		Mrecord rec = Masic.opens("postunderwrt@cunderwrite");
		String []str = (String[])o;
		String station = str[0];
		String pos = str[1];
		String last = str[2];
		String first = str[3];

		int cnt=0;
		while (last.compareTo(first) <= 0)
		{
			// equalGreat positions at the first key at or after station plus number, so the exact
			// key comparison skips numbers that have no record.
			if (rec.equalGreat(station + last) && (station + last).compareTo(rec.get("employeeID") + rec.get("policyNo")) == 0)
			{
				cnt++;
				
				rec.set("employeeID", pos);
				rec.update();
			}
			last = M.inc(last);
		}
		System.out.println("Total == " + cnt);
		return null;
	}
}
