/*
 * Appends the caller's period unchecked to job to name the table, so a null period gives jobnull.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.JobYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to jobYYMM@cunderwrite.
public class JobYYMMDAO extends TableDAO {
	public JobYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "job" + period, "cunderwrite", JobYYMMBean.class);
	}
}
