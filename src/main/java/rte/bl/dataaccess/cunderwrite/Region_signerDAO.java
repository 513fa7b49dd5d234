/*
 * Only a constructor, passing TableDAO the user, table name region_signer, cunderwrite and
 * Region_signerBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.Region_signerBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to region_signer@cunderwrite.
public class Region_signerDAO extends TableDAO {
	public Region_signerDAO(UserInfo userInfo) {
		super(userInfo, "region_signer", "cunderwrite", Region_signerBean.class);
	}
}
