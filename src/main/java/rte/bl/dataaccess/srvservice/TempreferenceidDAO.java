/*
 * Binds tempreferenceid@srvservice to TempreferenceidBean, passing the caller's UserInfo together
 * with both names on to TableDAO.
 */
package rte.bl.dataaccess.srvservice;

import layout.bean.srvservice.TempreferenceidBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to tempreferenceid@srvservice.
public class TempreferenceidDAO extends TableDAO {
	public TempreferenceidDAO(UserInfo userInfo) {
		super(userInfo, "tempreferenceid", "srvservice", TempreferenceidBean.class);
	}
}
