/*
 * Only a constructor, passing TableDAO the user, table name premmissingrider, cunderwrite and
 * PremmissingriderBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PremmissingriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to premmissingrider@cunderwrite.
public class PremmissingriderDAO extends TableDAO {
	public PremmissingriderDAO(UserInfo userInfo) {
		super(userInfo, "premmissingrider", "cunderwrite", PremmissingriderBean.class);
	}
}
