/*
 * Binds risk_assessment@unitlink to Risk_assessmentBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Risk_assessmentBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to risk_assessment@unitlink.
public class Risk_assessmentDAO extends TableDAO {
	public Risk_assessmentDAO(UserInfo userInfo) {
		super(userInfo, "risk_assessment", "unitlink", Risk_assessmentBean.class);
	}
}
