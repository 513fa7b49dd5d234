/*
 * Configures TableDAO with table "pedigree" in "cunderwrite" and row class PedigreeBean, and adds
 * nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PedigreeBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to pedigree@cunderwrite.
public class PedigreeDAO extends TableDAO {
	public PedigreeDAO(UserInfo userInfo) {
		super(userInfo, "pedigree", "cunderwrite", PedigreeBean.class);
	}
}
