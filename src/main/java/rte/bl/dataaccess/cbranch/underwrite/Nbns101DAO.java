/*
 * Binds TableDAO to the nbns101 table in cbranch with Nbns101Bean rows; every read and write is
 * inherited.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.Nbns101Bean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbns101@cbranch.
public class Nbns101DAO extends TableDAO {
	public Nbns101DAO(UserInfo userInfo) {
		super(userInfo, "nbns101", "cbranch", Nbns101Bean.class);
	}
}
