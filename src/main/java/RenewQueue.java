/*
 * Collects the branches of the upper-cased second argument's region from portbook, then sets
 * reserve to 3 and updates every rekpfile record whose policyDate equals the first argument and
 * whose branch is among them.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class RenewQueue
{
	public static void main(String aguments[])
	{
		String policyDate = aguments[0];
		String region = aguments[1].toUpperCase();

		Mrecord portfile = Masic.opens("portbook@cunderwrite");
		portfile.start(1);

		Vector vBranch = new Vector();
		boolean found = false;
		for (found = portfile.equal(region);
			 found && portfile.get("regionCode").compareTo(region) == 0;
			 found = portfile.next())
		{
			vBranch.add(portfile.get("branch"));
		}

		int count = 0;
		Mrecord rekpfile = Masic.opens("rekpfile@cunderwrite");
		rekpfile.start(1);

		for (found = rekpfile.equal(policyDate);
			 found && rekpfile.get("policyDate").compareTo(policyDate) == 0;
			 found = rekpfile.next())
		{
			if (vBranch.contains(rekpfile.get("branch")))
			{
				// Each changed policyNo is printed, and the total follows at the end.
				System.out.println(rekpfile.get("policyNo"));
				rekpfile.set("reserve","3");
				rekpfile.update();
				count++;
			}
		}

		System.out.println("COUNT = " + count);
	}
}
