/*
 * Binds TableDAO to table controldistribute in cunderwrite with ControldistributeBean as bean
 * class, passing the caller's UserInfo through unchanged.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.ControldistributeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to controldistribute@cunderwrite.
public class ControldistributeDAO extends TableDAO {
	public ControldistributeDAO(UserInfo userInfo) {
		super(userInfo, "controldistribute", "cunderwrite", ControldistributeBean.class);
	}
}
