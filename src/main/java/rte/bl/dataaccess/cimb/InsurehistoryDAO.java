/*
 * Gives access to the insurehistory table in cimb, mapping rows to InsurehistoryBean; it defines
 * nothing beyond its constructor.
 */
package rte.bl.dataaccess.cimb;

import layout.bean.cimb.InsurehistoryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to insurehistory@cimb.
public class InsurehistoryDAO extends TableDAO {
	public InsurehistoryDAO(UserInfo userInfo) {
		super(userInfo, "insurehistory", "cimb", InsurehistoryBean.class);
	}
}
