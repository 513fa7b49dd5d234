/*
 * Binds TableDAO to seizefund in cbranch with rows typed as SeizefundBean; only the constructor is
 * defined here.
 */
package rte.bl.dataaccess.cbranch.salesbenefit;

import layout.bean.cbranch.salesbenefit.SeizefundBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to seizefund@cbranch.
public class SeizefundDAO extends TableDAO {
	public SeizefundDAO(UserInfo userInfo) {
		super(userInfo, "seizefund", "cbranch", SeizefundBean.class);
	}
}
