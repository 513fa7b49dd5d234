/*
 * Hands TableDAO the caller's UserInfo, the table name pensionpolicy, the name mstpolicy and
 * PensionpolicyBean as bean class.
 */
package rte.bl.dataaccess.mstpolicy;

import layout.bean.mstpolicy.PensionpolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pensionpolicy@mstpolicy.
public class PensionpolicyDAO extends TableDAO {
	public PensionpolicyDAO(UserInfo userInfo) {
		super(userInfo, "pensionpolicy", "mstpolicy", PensionpolicyBean.class);
	}
}
