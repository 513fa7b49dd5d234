/*
 * Looks up one special-channel record by policyNo. It builds a one-field PrimaryKey and calls
 * equal on a new SpecialchannelDAO for the given user.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.receipt.SpecialchannelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.receipt.SpecialchannelDAO;

public class ReceiptCenter
{
	public SpecialchannelBean getSpecialchannelBeanByPolicyNo(UserInfo user, String policyNo)throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		return (SpecialchannelBean)(new SpecialchannelDAO(user)).equal(k);
	}
}
