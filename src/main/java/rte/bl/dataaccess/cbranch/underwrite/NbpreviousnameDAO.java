/*
 * Gives table access to nbpreviousname in cbranch, typing rows as NbpreviousnameBean; every query
 * and write is the inherited TableDAO behaviour.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbpreviousnameBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbpreviousname@cbranch.
public class NbpreviousnameDAO extends TableDAO {
	public NbpreviousnameDAO(UserInfo userInfo) {
		super(userInfo, "nbpreviousname", "cbranch", NbpreviousnameBean.class);
	}
}
