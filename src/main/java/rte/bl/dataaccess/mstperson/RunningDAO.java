package rte.bl.dataaccess.mstperson;

import layout.bean.mstperson.RunningBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to running@mstperson.
public class RunningDAO extends TableDAO {
	public RunningDAO(UserInfo userInfo) {
		super(userInfo, "running", "mstperson", RunningBean.class);
	}
}
