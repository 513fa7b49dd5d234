/*
 * Binds bttrfmaster@srvservice to BttrfmasterBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.BttrfmasterBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bttrfmaster@srvservice.
public class BttrfmasterDAO extends TableDAO {
	public BttrfmasterDAO(UserInfo userInfo) {
		super(userInfo, "bttrfmaster", "srvservice", BttrfmasterBean.class);
	}
}
