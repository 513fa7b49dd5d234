/*
 * Binds suitability_choice@unitlink to Suitability_choiceBean, passing the caller's UserInfo
 * together with the table and schema names to TableDAO.
 */
package rte.bl.dataaccess.unitlink;

import layout.bean.unitlink.Suitability_choiceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to suitability_choice@unitlink.
public class Suitability_choiceDAO extends TableDAO {
	public Suitability_choiceDAO(UserInfo userInfo) {
		super(userInfo, "suitability_choice", "unitlink", Suitability_choiceBean.class);
	}
}
