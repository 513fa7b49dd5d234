/*
 * Hands TableDAO the caller's UserInfo, the table name specialchannel, the name receipt and
 * SpecialchannelBean as bean class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.SpecialchannelBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to specialchannel@receipt.
public class SpecialchannelDAO extends TableDAO {
	public SpecialchannelDAO(UserInfo userInfo) {
		super(userInfo, "specialchannel", "receipt", SpecialchannelBean.class);
	}
}
