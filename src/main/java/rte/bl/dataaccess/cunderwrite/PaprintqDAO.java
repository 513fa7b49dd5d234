/*
 * Configures TableDAO with table "paprintq" in "cunderwrite" and row class PaprintqBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PaprintqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to paprintq@cunderwrite.
public class PaprintqDAO extends TableDAO {
	public PaprintqDAO(UserInfo userInfo) {
		super(userInfo, "paprintq", "cunderwrite", PaprintqBean.class);
	}
}
