/*
 * Binds statusue@srvservice to StatusueBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.StatusueBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to statusue@srvservice.
public class StatusueDAO extends TableDAO {
	public StatusueDAO(UserInfo userInfo) {
		super(userInfo, "statusue", "srvservice", StatusueBean.class);
	}
}
