/*
 * Configures TableDAO with table "policyprintq" in "cunderwrite" and row class PolicyprintqBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PolicyprintqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policyprintq@cunderwrite.
public class PolicyprintqDAO extends TableDAO {
	public PolicyprintqDAO(UserInfo userInfo) {
		super(userInfo, "policyprintq", "cunderwrite", PolicyprintqBean.class);
	}
}
