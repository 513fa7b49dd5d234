package common.datarequest;

import utility.cfile.XTempList;

/**
 * The address tables (schema address): a sub-district (tambon) by its code, a district (amphur)
 * by its code, a province by its code; each a list positioned on the row found.
 */
public class AddressData
{
	public XTempList getTambonById(String id)
	{
		// The search lists keys starting with exactly this value, so a stray space would change
		// which rows match; hence the trim.
		return Select.list("tambon@address", 0, id.trim());
	}

	public XTempList getAmphurById(String id)
	{
		return Select.list("amphur@address", 0, id.trim());
	}

	public XTempList getProvinceById(String id)
	{
		return Select.list("province@address", 0, id.trim());
	}
}
