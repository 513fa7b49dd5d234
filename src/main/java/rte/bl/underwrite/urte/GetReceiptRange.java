package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetReceiptRange extends Mrte
{
	

	/**
	 * check that the parameter of this object is an array of two Strings
	 * as region code and policy type
	 *
	 * @return    boolean
	 */

	public boolean paramOK(Object p)
	{
		return CheckParam.checkStringArray(p, 2);
	}

	/**
	 * get returning result , override method in Mrte class
	 *
	 * @return    Object
	 */

	public Object result(Object p) throws Exception
	{
		System.out.println("** GetReceiptRange **");
		String[] pp = (String[]) p;
		return getReceiptRange(pp[0], pp[1]);
	}

	/**
	 * Returns {current start, max, current, reserve start, reserve max}; entries stay null when
	 * that range is absent.
	 */
	public String[] getReceiptRange(String regionCode, String policyType) throws Exception
	{
		System.out.println("- GetReceiptRange : for "+regionCode+" policyType = "+policyType);
		// Only ordinary ("O") and PA ("P") have receipt ranges; ordinary uses liferpng, PA uses
		// rprange.
		if(policyType.compareTo("O")!=0&&policyType.compareTo("P")!=0)
		{
			throw new UnwException(UT.INVALID_POLICYTYPE+"< O/P >",1);
		}
		// for ordinary and PA
		String[] rec =
		{
			null, null, null, null, null
		};

		String fileName = (policyType.compareTo("O") == 0) ? "liferpng" : "rprange";
		System.out.println("- GetReceiptRange : fileName = "+fileName);
		Mrecord fr = CFile.opens("cunderwrite", fileName);
		
		// Keys are region plus "*" for the current range and region plus "R" for the reserve
		// range.
		if(fr.equal(regionCode + "*"))
		{
			System.out.println("- GetReceiptRange : current range found");
			rec[0] = fr.get("start");
			rec[1] = fr.get("max");
			rec[2] = fr.get("current");
		}
		if(fr.equal(regionCode + "R"))
		{
			System.out.println("- GetReceiptRange : reserve range found");
			rec[3] = fr.get("start");
			rec[4] = fr.get("max");
		}
		fr.close();
		System.out.println("Get range = "+(rec==null));
		return rec;
	}
}
