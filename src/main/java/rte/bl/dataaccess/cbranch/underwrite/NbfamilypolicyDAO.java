/*
 * Gives table access to nbfamilypolicy in cbranch, mapping rows to NbfamilypolicyBean; it defines
 * nothing beyond its constructor.
 */
package rte.bl.dataaccess.cbranch.underwrite;

import layout.bean.cbranch.underwrite.NbfamilypolicyBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to nbfamilypolicy@cbranch.
public class NbfamilypolicyDAO extends TableDAO {
	public NbfamilypolicyDAO(UserInfo userInfo) {
		super(userInfo, "nbfamilypolicy", "cbranch", NbfamilypolicyBean.class);
	}
}
