/*
 * Gives table access to newcasebook in cbranch, mapping rows to NewcasebookBean; all of its
 * behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NewcasebookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcasebook@cbranch.
public class NewcasebookDAO extends TableDAO {
	public NewcasebookDAO(UserInfo userInfo) {
		super(userInfo, "newcasebook", "cbranch", NewcasebookBean.class);
	}
}
