/*
 * Binds suitability_question@unitlink to Suitability_questionBean, passing the caller's UserInfo
 * together with the table and schema names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Suitability_questionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to suitability_question@unitlink.
public class Suitability_questionDAO extends TableDAO {
	public Suitability_questionDAO(UserInfo userInfo) {
		super(userInfo, "suitability_question", "unitlink", Suitability_questionBean.class);
	}
}
