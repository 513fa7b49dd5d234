/*
 * Binds docborrow@srvservice to DocborrowBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.DocborrowBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to docborrow@srvservice.
public class DocborrowDAO extends TableDAO {
	public DocborrowDAO(UserInfo userInfo) {
		super(userInfo, "docborrow", "srvservice", DocborrowBean.class);
	}
}
