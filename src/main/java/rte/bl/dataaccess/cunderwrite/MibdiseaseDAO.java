/*
 * Configures TableDAO with table "mibdisease" in "cunderwrite" and row class MibdiseaseBean, and
 * adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.MibdiseaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to mibdisease@cunderwrite.
public class MibdiseaseDAO extends TableDAO {
	public MibdiseaseDAO(UserInfo userInfo) {
		super(userInfo, "mibdisease", "cunderwrite", MibdiseaseBean.class);
	}
}
