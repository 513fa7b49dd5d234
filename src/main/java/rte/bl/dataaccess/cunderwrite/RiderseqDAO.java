/*
 * Only a constructor, passing TableDAO the user, table name riderseq, cunderwrite and
 * RiderseqBean.class; every operation is inherited.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.RiderseqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to riderseq@cunderwrite.
public class RiderseqDAO extends TableDAO {
	public RiderseqDAO(UserInfo userInfo) {
		super(userInfo, "riderseq", "cunderwrite", RiderseqBean.class);
	}
}
