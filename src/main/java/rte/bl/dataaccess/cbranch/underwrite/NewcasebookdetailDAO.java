/*
 * Binds TableDAO to the newcasebookdetail table in cbranch with NewcasebookdetailBean rows; it
 * defines nothing beyond its constructor.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NewcasebookdetailBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcasebookdetail@cbranch.
public class NewcasebookdetailDAO extends TableDAO {
	public NewcasebookdetailDAO(UserInfo userInfo) {
		super(userInfo, "newcasebookdetail", "cbranch", NewcasebookdetailBean.class);
	}
}
