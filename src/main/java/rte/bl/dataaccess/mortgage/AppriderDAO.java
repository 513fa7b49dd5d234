/*
 * Maps table apprider of mortgage to AppriderBean rows through TableDAO with the caller's
 * UserInfo.
 */
package rte.bl.dataaccess.mortgage;

import layout.bean.mortgage.AppriderBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to apprider@mortgage.
public class AppriderDAO extends TableDAO {
	public AppriderDAO(UserInfo userInfo) {
		super(userInfo, "apprider", "mortgage", AppriderBean.class);
	}
}
