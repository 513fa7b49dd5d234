/*
 * Configures TableDAO with table "orderno" in "cunderwrite" and row class OrdernoBean, and adds
 * nothing else.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.OrdernoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to orderno@cunderwrite.
public class OrdernoDAO extends TableDAO {
	public OrdernoDAO(UserInfo userInfo) {
		super(userInfo, "orderno", "cunderwrite", OrdernoBean.class);
	}
}
