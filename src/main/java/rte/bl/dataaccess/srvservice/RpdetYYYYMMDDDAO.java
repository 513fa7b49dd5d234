/*
 * Binds one period's srvservice table to RpdetYYYYMMDDBean, naming it rpdet with the period string
 * appended unchanged, one table per period.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.RpdetYYYYMMDDBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to rpdetYYYYMMDD@srvservice.
public class RpdetYYYYMMDDDAO extends TableDAO {
	public RpdetYYYYMMDDDAO(UserInfo userInfo, String period) {
		super(userInfo, "rpdet" + period, "srvservice", RpdetYYYYMMDDBean.class);
	}
}
