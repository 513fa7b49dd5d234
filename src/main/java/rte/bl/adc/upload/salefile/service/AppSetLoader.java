package rte.bl.adc.upload.salefile.service;

import java.io.File;

import manit.rte.UserInfo;
import utility.underwrite.AppSet;

/**
 * Loads an application set that the bank's sale file upload has written for a policy type,
 * sale type and branch on a date: the set stream salefile_<policyType><saleType><branch><date>
 * under the masic.data directory (as AppSet.send writes it). An empty set when there is none.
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
		File f = new File(System.getProperty("masic.data", "data"),
			"salefile_" + policyType.trim() + saleType.trim() + branchCode.trim() + date.trim());
		return f.isFile() ? new AppSet(f.getPath()) : new AppSet();
	}
}
