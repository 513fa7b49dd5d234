/*
 * Adds no methods. It gives TableDAO the user, table freelook, cunderwrite and the FreelookBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.FreelookBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to freelook@cunderwrite.
public class FreelookDAO extends TableDAO {
	public FreelookDAO(UserInfo userInfo) {
		super(userInfo, "freelook", "cunderwrite", FreelookBean.class);
	}
}
