/*
 * Appends the caller's period unchecked to jobcondition to name the table, so a null period gives
 * jobconditionnull; all other behaviour is TableDAO's.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.JobconditionYYYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to jobconditionYYYYMM@cunderwrite.
public class JobconditionYYYYMMDAO extends TableDAO {
	public JobconditionYYYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "jobcondition" + period, "cunderwrite", JobconditionYYYYMMBean.class);
	}
}
