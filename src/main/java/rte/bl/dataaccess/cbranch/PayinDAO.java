/*
 * Binds TableDAO to the cbranch payin table with the cbranch PayinBean; all operations are
 * inherited.
 */
package rte.bl.dataaccess.cbranch;

import layout.bean.cbranch.PayinBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to payin@cbranch.
public class PayinDAO extends TableDAO {
	public PayinDAO(UserInfo userInfo) {
		super(userInfo, "payin", "cbranch", PayinBean.class);
	}
}
