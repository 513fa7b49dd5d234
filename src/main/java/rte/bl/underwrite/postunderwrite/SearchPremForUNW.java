/*
 * Writes a colon-separated text report, premforunw.txt, of the receipt rows in premforunw@receipt
 * whose policy master holds a greater pay period than the receipt. All the work runs in the
 * constructor, started from main. For each receipt, the code looks the policy up by number in
 * indmast when policyType starts with 'I', and in ordmast otherwise.
 */
package rte.bl.underwrite.postunderwrite;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchPremForUNW
{
	FileOutputStream fout;

	SearchPremForUNW() throws Exception
	{
		Mrecord fpolicy;
		Mrecord fprem;
		Mrecord ordpolicy = CFile.opens("ordmast@mstpolicy");
		Mrecord indpolicy = null;
		fpolicy = ordpolicy;
		fprem = CFile.opens("premforunw@receipt");
		fout = new FileOutputStream("premforunw.txt");
		fout.write(M.utos("premType:policyNo:period:period(m):rpNo:endorsedNo"));
		fout.write(0x0D); fout.write(0x0A);

		for (boolean more1 = fprem.first(); more1; more1 = fprem.next())
		{
			if (fprem.get("policyType").charAt(0) == 'I')
			{
				// The indmast file is opened on first use only and is then reused.
				if (indpolicy == null)
					indpolicy = CFile.opens("indmast@mstpolicy");
				fpolicy = indpolicy;
			}
			else fpolicy = ordpolicy;
			if (fpolicy.equal(fprem.get("policyNo")))
			{
				// A line is written only when the master's payPeriod compares greater than the
				// receipt's; each line, like the header, ends in CR LF.
				if (M.cmps(fpolicy.get("payPeriod"), fprem.get("payPeriod")) > 0)
				{
					String str = fprem.get("premType") + ":" + fprem.get("policyNo") + ":" + fprem.get("payPeriod") + ":" + fpolicy.get("payPeriod") + ":" + fprem.get("rpNo") + ":" + fprem.get("endorsedNo");
					fout.write(M.utos(str));
					fout.write(0x0D); fout.write(0x0A);
				}
			}
		}
	}

	public static void main(String[] args)
	{
		try
		{
			new SearchPremForUNW();
		}catch (Exception ex)
		{
			System.out.println("Error = " + ex.getMessage());
		}
	}
}
