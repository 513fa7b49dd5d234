/*
 * Sets rekpfile's reserve to the upper-cased third argument for every record whose policyDate
 * equals the second argument and whose branch belongs to the region given first; that region's
 * branches are collected from portbook by regionCode, and both files are read through key 1.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class RekByDay
{
	public static void main(String aguments[])
	{
		String region = aguments[0].toUpperCase();
		String policyDate = aguments[1];
		String reserve = aguments[2].toUpperCase();

		Mrecord rekpfile = Masic.opens("rekpfile@cunderwrite");
		Mrecord portfile = Masic.opens("portbook@cunderwrite");
		portfile.start(1);

		rekpfile.start(1);
		boolean found = false;
		Vector allow = new Vector();
		for (found = portfile.equal(region);
			 found && portfile.get("regionCode").compareTo(region) == 0;
			 found = portfile.next())
		{
			allow.add(portfile.get("branch"));
		}
		for (found = rekpfile.equal(policyDate);
			 found && rekpfile.get("policyDate").compareTo(policyDate) == 0;
			 found = rekpfile.next())
		{
			if (allow.contains(rekpfile.get("branch")))
			{
				rekpfile.set("reserve",reserve);
				rekpfile.update();
			}
		}
	}
}
