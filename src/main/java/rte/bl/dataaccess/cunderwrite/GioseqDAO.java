/*
 * Adds no methods. It passes TableDAO the user, table gioseq, cunderwrite and the GioseqBean
 * class.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.GioseqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to gioseq@cunderwrite.
public class GioseqDAO extends TableDAO {
	public GioseqDAO(UserInfo userInfo) {
		super(userInfo, "gioseq", "cunderwrite", GioseqBean.class);
	}
}
