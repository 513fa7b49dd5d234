/*
 * Ties TableDAO to the riskrateperson table under amlo using RiskratepersonBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.RiskratepersonBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to riskrateperson@amlo.
public class RiskratepersonDAO extends TableDAO {
	public RiskratepersonDAO(UserInfo userInfo) {
		super(userInfo, "riskrateperson", "amlo", RiskratepersonBean.class);
	}
}
