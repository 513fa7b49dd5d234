/*
 * Binds TableDAO to generalsuspense in schema adc, so key reads and writes carry
 * GeneralsuspenseBean rows.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.GeneralsuspenseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to generalsuspense@adc.
public class GeneralsuspenseDAO extends TableDAO {
	public GeneralsuspenseDAO(UserInfo userInfo) {
		super(userInfo, "generalsuspense", "adc", GeneralsuspenseBean.class);
	}
}
