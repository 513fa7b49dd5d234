/*
 * Walks the daily file named by the first argument, after start(2), over records whose policyDate
 * equals the second argument. Each GIO-plan application is sent to ToReinsurance.reinsProcess with
 * its yymm.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.ToReinsurance;

class DailyRe
{
	public static void main(String args[])
	{
		Mrecord R = Masic.opens("daily" + args[0] + "@cunderwrite");
		R.start(2);
		Mrecord WR = Masic.opens("workreins@cunderwrite");
		for(boolean ok = R.equalGreat(args[1]);ok && R.get("policyDate").compareTo(args[1]) == 0;ok = R.next())
		{
			if(PlanType.isGIOPlan(R.get("planCode")))
			{
				// Prints the application and yymm when the workreins record reached by great has a
				// different applicationNo.
				if(WR.great(R.get("applicationNo")))
				{
					if(WR.get("applicationNo").compareTo(R.get("applicationNo")) != 0)
						System.out.println(R.get("applicationNo") + " " + R.get("yymm"));
				}
				// A failure for one application is printed, and the loop moves on to the next.
				try
				{
					(new ToReinsurance()).reinsProcess(R.get("yymm"),R.get("applicationNo"));
				}
				catch(Exception e)
				{
					System.out.println("Error - " + e.getMessage());
				}
			}
		}
		R.close();
	}
}
