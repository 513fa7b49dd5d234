package rte.bl.dataaccess.cumis;

import layout.bean.cumis.RunningBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to running@cumis.
public class RunningDAO extends TableDAO {
	public RunningDAO(UserInfo userInfo) {
		super(userInfo, "running", "cumis", RunningBean.class);
	}
}
