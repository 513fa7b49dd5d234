/*
 * Gives table access to logtlnotcomplete in cimb with LogtlnotcompleteBean rows; all reads and
 * writes are the inherited TableDAO behaviour.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.LogtlnotcompleteBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to logtlnotcomplete@cimb.
public class LogtlnotcompleteDAO extends TableDAO {
	public LogtlnotcompleteDAO(UserInfo userInfo) {
		super(userInfo, "logtlnotcomplete", "cimb", LogtlnotcompleteBean.class);
	}
}
