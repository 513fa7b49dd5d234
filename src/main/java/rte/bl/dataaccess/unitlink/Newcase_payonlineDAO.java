/*
 * Binds newcase_payonline@unitlink to Newcase_payonlineBean, passing the caller's UserInfo
 * together with the table and schema names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Newcase_payonlineBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to newcase_payonline@unitlink.
public class Newcase_payonlineDAO extends TableDAO {
	public Newcase_payonlineDAO(UserInfo userInfo) {
		super(userInfo, "newcase_payonline", "unitlink", Newcase_payonlineBean.class);
	}
}
