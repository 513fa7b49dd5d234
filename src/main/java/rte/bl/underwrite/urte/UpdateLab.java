/*
 * Renames an HIV lab entry in region_hivlab by inserting the new province-and-name row and then
 * deleting the original one. Either region code may be given as a non-numeric value, which is
 * converted with Province.getProvinceCode. Both codes must end up as two digits, otherwise
 * UnwException status 1 is raised before any change.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Province;

public class UpdateLab extends Mrte
{

	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		String[] med = (String[]) param;
		updateLab(med[0], med[1], med[2], med[3]);
		return null;
	}

	public void updateLab(
		String regionCode,
		String name,
		String oriRegionCode,
		String oriName)
		throws Exception
	{
		
		System.out.println(
			"- UpdateLab : from "
				+ oriName
				+ " in "
				+ oriRegionCode
				+ " to "
				+ name
				+ " in "
				+ regionCode);
		Mrecord rcu =
			CFile.opens(
				"cunderwrite",
				"region_hivlab");
		if (!M.numeric(regionCode))
			regionCode = Province.getProvinceCode(regionCode);
		if (!(M.numeric(regionCode) && regionCode.length() == 2))
			throw new UnwException(
				UT.INVALID_PARAMETER,
				1);
		if (!M.numeric(oriRegionCode))
			oriRegionCode = Province.getProvinceCode(oriRegionCode);
		if (!(M.numeric(oriRegionCode) && oriRegionCode.length() == 2))
			throw new UnwException(
				UT.INVALID_PARAMETER,
				1);
		// Checked before inserting, so an existing new key leaves the file unchanged and gives
		// status 2.
		if (rcu.equal(regionCode + name))
		{
			rcu.close();
			throw new UnwException(
				UT.HAVE_THIS_LAB_ALREADY,
				2);
		}
		rcu.set(' ');
		rcu.set("province", regionCode);
		rcu.set("labName", name);
		CFile.insert(rcu);
		// The original row is removed only after the new one is inserted; a missing original is
		// ignored.
		if (rcu.equal(oriRegionCode + oriName))
			CFile.delete(rcu);
		rcu.close();
	}

}
