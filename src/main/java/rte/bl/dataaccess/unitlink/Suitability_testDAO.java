/*
 * Binds suitability_test@unitlink to Suitability_testBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Suitability_testBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to suitability_test@unitlink.
public class Suitability_testDAO extends TableDAO {
	public Suitability_testDAO(UserInfo userInfo) {
		super(userInfo, "suitability_test", "unitlink", Suitability_testBean.class);
	}
}
