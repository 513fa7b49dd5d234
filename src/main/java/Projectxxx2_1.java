/*
 * Does the same as the earlier-policy report, but for approveDate months "255501" through "255507"
 * inclusive. It lists other non-'9' policies of the same nameID whose effectiveDate is strictly
 * later than the master policy's. Each line shows both policies, the branch and the seller's name,
 * which is found through person and name.
 */
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class Projectxxx2_1
{
	public static void main(String[] argv)
	{
		Vector vect = null;
		Mrecord in = Masic.opens("dmmaster@cunderwrite");
		Mrecord mrecOrd = Masic.opens("ordmast@mstpolicy");
		Mrecord mrecInd = Masic.opens("indmast@mstpolicy");
		Mrecord person = Masic.opens("person@sales");
		Mrecord namesales = Masic.opens("name@sales");
		mrecOrd.start(1);
		for(boolean more = in.first(); more; more = in.next())
		{
			if(in.get("channelCode").compareTo("919") != 0) continue;
			if(M.cmps(in.get("approveDate").substring(0,6),"255501") < 0) continue;
			if(M.cmps(in.get("approveDate").substring(0,6),"255507") > 0) continue;
			String others = "";
			Mrecord mrec = null;
			if(PlanType.isDMINDPlan(in.get("planCode"))) mrec = mrecInd;
			else mrec = mrecOrd;
			// Looks up by policyNo on index 0, then switches to index 1 to read all records
			// sharing the nameID.
			mrec.start(0);
			if(mrec.equal(in.get("policyNo")) == false) continue;
			mrec.start(1);
			String nameID = mrec.get("nameID");
			vect = new Vector();
			// later non-'9' policies of the same insured
			for(boolean found = mrec.equal(nameID); found && mrec.get("nameID").compareTo(nameID) == 0; found = mrec.next())
			{
				if(in.get("policyNo").compareTo(mrec.get("policyNo")) == 0) continue;
				if(mrec.get("policyNo").charAt(0) == '9') continue;
				// Skips any policy whose effectiveDate is on or before the master policy's.
				if(M.cmps(in.get("effectiveDate"),mrec.get("effectiveDate")) >= 0) continue;
				String name = "";
				if(person.equal(mrec.get("salesID")) && namesales.equal(person.get("nameID"))) name = namesales.get("firstName")+" "+namesales.get("lastName");
				System.out.println(in.get("policyNo")+" "+in.get("effectiveDate")+" "+mrec.get("policyNo")+" "+mrec.get("effectiveDate")+" "+mrec.get("branch")+" "+name);
			}
		}
	}
}
