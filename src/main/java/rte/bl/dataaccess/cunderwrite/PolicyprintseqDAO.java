/*
 * Configures TableDAO with table "policyprintseq" in "cunderwrite" and row class
 * PolicyprintseqBean, and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PolicyprintseqBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to policyprintseq@cunderwrite.
public class PolicyprintseqDAO extends TableDAO {
	public PolicyprintseqDAO(UserInfo userInfo) {
		super(userInfo, "policyprintseq", "cunderwrite", PolicyprintseqBean.class);
	}
}
