/*
 * Sets the remark on one row of region_forwardapp, found by region code, yymm, application number
 * and number concatenated in that order. The remark is trimmed and must be at most 200 characters,
 * otherwise UnwException status 1 is raised before the file is opened. If no row matches the key,
 * nothing is written and no error is raised.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class UpdateForwardRemark extends Mrte
{

	public boolean paramOK(Object param)
	{
		if (!CheckParam.checkStringArray(param, 5))
			return false;
		return true;
	}

	public Object result(Object param) throws Exception
	{
		System.out.println("** UpdateForwardRemark **");
		String[] med = (String[]) param;
		forwardApp(med[0], med[1], med[2], med[3], med[4]);
		return null;
	}

	public void forwardApp(
		String regionCode,
		String yymm,
		String appNo,
		String number,
		String remark)
		throws Exception
	{

		System.out.println(
			"- UpdateForwardRemark : "
				+ regionCode
				+ yymm
				+ appNo
				+ number
				+ " cause "
				+ remark);
		remark = remark.trim();
		if (remark.length() > 200)
			throw new UnwException(
				UT.TOO_LONG_TEXT + "remark <= 200",
				1);
		System.out.println("- UpdateForwardRemark : file update");
		Mrecord rcu =
			CFile.opens(
				"cunderwrite",
				"region_forwardapp");
		if (rcu.equal(regionCode + yymm + appNo + number))
		{
			rcu.set("remark", remark);
			CFile.update(rcu);
		}
	}
}
