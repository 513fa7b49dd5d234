/*
 * Binds TableDAO to the directdebit table in cimb, typing rows as DirectdebitBean; only the
 * constructor is declared here.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.DirectdebitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to directdebit@cimb.
public class DirectdebitDAO extends TableDAO {
	public DirectdebitDAO(UserInfo userInfo) {
		super(userInfo, "directdebit", "cimb", DirectdebitBean.class);
	}
}
