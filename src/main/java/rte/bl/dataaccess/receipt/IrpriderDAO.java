/*
 * Hands TableDAO the caller's UserInfo, table irprider, name receipt and IrpriderBean as the bean
 * class.
 */
package rte.bl.dataaccess.receipt;

import layout.bean.receipt.IrpriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to irprider@receipt.
public class IrpriderDAO extends TableDAO {
	public IrpriderDAO(UserInfo userInfo) {
		super(userInfo, "irprider", "receipt", IrpriderBean.class);
	}
}
