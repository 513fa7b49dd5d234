package rte.bl.adc.upload.salefile.service;

import manit.Masic;
import manit.rte.UserInfo;
import utility.underwrite.AppSet;

/**
 * Loads an application set that the bank's sale file upload has written for a policy type,
 * sale type and branch on a date: the set stream salefile_<policyType><saleType><branch><date>
 * (a temp stream, as AppSet.send writes it). Null when there is none.
 */
public class AppSetLoader
{
	UserInfo user;

	public AppSetLoader(UserInfo user)
	{
		this.user = user;
	}

	public AppSet loadSaleDataToAppSetBySeqNo(String policyType, String saleType, String branchCode, String date) throws Exception
	{
		// Each part is trimmed and joined with no separator.
		String name = "salefile_" + policyType.trim() + saleType.trim() + branchCode.trim() + date.trim();
		// Only a file status of 2 loads the set; any other status gives null.
		return Masic.fileStatus(name) == 2 ? new AppSet(name) : null;
	}
}
