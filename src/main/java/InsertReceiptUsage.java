/*
 * Adds one receiptusage row for a single application, given yymm and the application number. The
 * row is not added if that application's receipt number is already recorded, or if the branch is
 * missing from portbook. Fields come from the application, with the region from portbook and, for
 * PA plans, the life sum from the DD rider.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.UNW;

public class InsertReceiptUsage {

	public static void main(String[] p)
	{
		String yymm =p[0],app =p[1];

		Mrecord rtu =Masic.opens("receiptusage@cunderwrite")
				,hp =Masic.opens("appln"+yymm+"@cunderwrite")
				,pb =Masic.opens("portbook@cunderwrite");		
		if (hp.equal(app))
		{
			String rc =hp.get("rpNo");
			// Index 2 is searched by receipt number; a match prints both policy numbers and ends
			// without inserting.
			rtu.start(2);
			if (rtu.equal(rc))
			{
				System.out.println("Duplicate : " + rc + " " + rtu.get("policyNo") +" " + hp.get("policyNo"));
				return;
			}
			if (pb.equal(hp.get("branch")))
			{
				rtu.set("regionCode",pb.get("regionCode"));
				rtu.set("policyType"
						,PlanType.isPAPlan(hp.get("planCode"))
							?"P"
						:PlanType.isIndustrialPlan(hp.get("planCode"))
							?"I"
						:"O");
				rtu.set("useDate",hp.get("policyDate"));
				rtu.set("receiptNo",rc);			
				rtu.set("policyNo",hp.get("policyNo"));
				rtu.set("branch",hp.get("branch"));
				rtu.set("planCode",hp.get("planCode"));
				rtu.set("insuredName"
						,UNW.getFullName(hp.copy()));
				rtu.set("lifeSum",hp.get("lifeSum"));
				// For PA policies the lifeSum copied from the application is replaced by the DD
				// rider's sum when that rider row exists.
				if (rtu.get("policyType").compareTo("P")==0)
				{
					Mrecord hrid =Masic.opens("hrid"+yymm+"@cunderwrite");
					if (hrid.equal(app+"DD"))
						rtu.set("lifeSum",hrid.get("sum"));
				}
				rtu.set("totalPrem",hp.get("totalPrem"));
				rtu.set("replaced",M.clears('0',12));
				rtu.set("latest",rc);
				rtu.insert();
			}
			
		}

	}
}
