/*
 * Command-line check over the endorsements dated on a given day. It first copies the policy,
 * endorsement number and request date of those endorsements into a temp file keyed by policy. It
 * then walks the endorsed riders of each copied entry. Where a rider's premium in the rider file
 * differs from the endorsed new premium, it prints the rider and updates that premium.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class CheckEndorsed
{
	TempFile tmp;
	
	public static void main (String []args)
	{
		try
		{
			new CheckEndorsed(args[0]);
		}
		catch (Exception e)
		{
			System.out.println("e="+e.getMessage());
		}
	}

	CheckEndorsed(String date) throws Exception
	{
		System.out.println("At date = "+date);
		
		Mrecord endorsed = Masic.opens("endorsed@cunderwrite");
		Mrecord endorsedRider = Masic.opens("endorsedrider@cunderwrite");	 
		Mrecord rider = Masic.opens("rider@mstpolicy");
		// The date scan runs on key index 2 and stops at the first record whose endorseDate
		// differs, so it depends on that index ordering by endorseDate; index 0 is set again
		// afterwards.
		endorsed.start(2);

		// Field widths are 8, 6 and 8 characters for policyNo, endorseNo and requestDate.
		tmp = new TempFile(new String[] { "policyNo", "endorseNo", "requestDate" }, new int[] { 8, 6, 8 });
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[] { "policyNo" });

		String str = "0";
		boolean b = endorsed.equal(date);
		while (b && endorsed.get("endorseDate").compareTo(date) == 0)
		{
			if (M.cmps(endorsed.get("endorseDate"), date) == 0)
			{
				tmp.newRecord();
				tmp.set("policyNo"	 , endorsed.get("policyNo"));
				tmp.set("endorseNo"	 , endorsed.get("endorseNo"));
				tmp.set("requestDate", endorsed.get("requestDate"));
				tmp.add();
			}
			b = endorsed.next();
		}

		endorsed.start(0);

		System.out.println("Start Endorsed Processing For total " + tmp.fileSize() + " recs");

		boolean a = tmp.first();
		while (a)
		{
			System.out.println("Hiiiiiiiiiiii ---------> " + tmp.get("policyNo"));
			// Starts at the policy plus endorsement number and stays only on riders of that exact
			// endorsement.
			b = endorsedRider.equalGreat(tmp.get("policyNo") + tmp.get("endorseNo"));
			while (b && endorsedRider.get("policyNo").compareTo(tmp.get("policyNo")) == 0 &&
						  endorsedRider.get("endorseNo").compareTo(tmp.get("endorseNo")) == 0)
			{
				// Riders for which M.itis reports '0' on the old or the new sum are left
				// untouched.
				if (M.itis(endorsedRider.get("oldSum"), '0') || M.itis(endorsedRider.get("newSum"), '0'))
				{
				}
				else
				{
					// The rider file key is the policy number followed by the rider type.
					if (rider.equal(tmp.get("policyNo") + endorsedRider.get("riderType")))
					{
						if (M.cmps(rider.get("riderPremium"), endorsedRider.get("newPrem")) != 0)
						{
							System.out.println
							(endorsedRider.get("policyNo")  + " " +
							 endorsedRider.get("riderType") + " " +
							 endorsedRider.get("oldSum")	 + " " +
							 endorsedRider.get("oldPrem")	 + " " +
							 endorsedRider.get("newSum")	 + " " +
							 endorsedRider.get("newPrem")	 + " " +
							 rider.get("riderPremium")		 );

							rider.set("riderPremium", endorsedRider.get("newPrem"));
							rider.update();
						}
					}
				}
				b = endorsedRider.next();
			}
			a = tmp.next();
		}
	}
}
