/*
 * Binds bttrfbank@srvservice to BttrfbankBean, passing the caller's UserInfo and both names to
 * TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.BttrfbankBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to bttrfbank@srvservice.
public class BttrfbankDAO extends TableDAO {
	public BttrfbankDAO(UserInfo userInfo) {
		super(userInfo, "bttrfbank", "srvservice", BttrfbankBean.class);
	}
}
