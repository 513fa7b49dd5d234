/*
 * Binds TableDAO to the accountbranch table unwtoacc, so its key reads and writes carry
 * UnwtoaccBean rows.
 */
package rte.bl.dataaccess.accountbranch;

import layout.bean.accountbranch.UnwtoaccBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to unwtoacc@accountbranch.
public class UnwtoaccDAO extends TableDAO {
	public UnwtoaccDAO(UserInfo userInfo) {
		super(userInfo, "unwtoacc", "accountbranch", UnwtoaccBean.class);
	}
}
