/*
 * Configures TableDAO with table "newcasejob" in "cunderwrite" and row class NewcasejobBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.NewcasejobBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcasejob@cunderwrite.
public class NewcasejobDAO extends TableDAO {
	public NewcasejobDAO(UserInfo userInfo) {
		super(userInfo, "newcasejob", "cunderwrite", NewcasejobBean.class);
	}
}
