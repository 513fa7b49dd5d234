/*
 * Builds one row of twelve strings per requested application for a spreadsheet-style listing. Each
 * input String[] gives the application number in [0], and characters 2 to 5 of [1] name the appln
 * and job files to read. Only applications found in their appln file produce a row, so the result
 * can be shorter than the input. The lookups run in a fixed order because later keys come from
 * earlier results: job, then nbapplication, then distributor, then bankmovement.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchDetailForExcelFile extends Mrte
{
	public boolean paramOK(Object o)
	{
		return o instanceof Vector;
	}

	public Object result(Object o) throws Exception
	{
		Vector rv = new Vector();
		Vector v = null;
		v = (Vector) o;
		String[] s;
		String branchCode = "";
		String tempPolicyNo = "";
		String signDate = "00000000";
		String salesCode = "";
		String queueDate = "00000000";
		String sendDate = "00000000";
		String totalPremium = "000000000";
		String firstName = "";
		String remark = "";
		Mrecord ft = CFile.opens("bankmovement@adc");
		Mrecord fd = CFile.opens("distributor@cunderwrite");
		Mrecord fd_name = CFile.opens("distributor@cunderwrite");
		// fd_name reads distributor on key 3 so it can be searched by parentStrID, while fd is
		// searched by salesID.
		fd_name.start(3);
		Mrecord nba = CFile.opens("nbapplication@cbranch");
		for (int i = 0; i < v.size(); i++)
		{
			s = (String[]) v.get(i);
			Mrecord fp = CFile.opens("appln" + s[1].substring(2, 6) + "@cunderwrite");
			if(fp.equal(s[0]))
			{
				// Defaults are reset for each application so values from the previous row never
				// carry into this one.
				signDate = "00000000";
				queueDate = "00000000";
				branchCode = "";
				sendDate = "00000000";
				remark = "";
				totalPremium = "000000000";
				salesCode = "";
				firstName = "";
				Mrecord fj = CFile.opens("job" + s[1].substring(2, 6) + "@cunderwrite");
				boolean onj = fj.equalGreat(s[0]);
				// When several jobs have a processNo starting with 10, the last one read sets
				// sendDate and remark.
				while (onj && s[0].equals(fj.get("applicationNo")))
				{
					if(fj.get("processNo").startsWith("10"))
					{
						sendDate = fj.get("sendDate");
						remark = fj.get("remark").trim();
					}
					onj = fj.next();
				}
				if(nba.equal(fp.get("tempPolicyNo")) == true)
				{
					totalPremium = nba.get("totalPremium");
					if(fd.equal(nba.get("salesID")) == true)
					{
						// For example, a parentStrID of A12345678 gives branch 123 and sales code
						// 678.
						branchCode = fd.get("parentStrID").substring(1, 4);
						salesCode = fd.get("parentStrID").substring(6, 9);
						if(fd_name.equal(fd.get("parentStrID")) == true)
							firstName = fd_name.get("firstName");
					}
				}
				// If no distributor matched, branchCode is empty and the key is tempPolicyNo
				// alone.
				if(ft.equal(branchCode + fp.get("tempPolicyNo")) == true)
				{
					signDate = ft.get("signDate");
					queueDate =ft.get("queueDate");
				}
				rv.add(new String[]{s[0], signDate, queueDate, fp.get("tempPolicyNo"), fp.get("planCode"), salesCode, firstName, fp.get("lifeSum"), fp.get("lifePremium"), totalPremium, sendDate, remark});
			}
		}
		return rv;
	}
}
