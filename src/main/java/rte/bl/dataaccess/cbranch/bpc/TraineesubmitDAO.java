/*
 * Binds TableDAO to the traineesubmit table in cbranch, typing its rows as TraineesubmitBean; only
 * the constructor is defined here.
 */
package rte.bl.dataaccess.cbranch.bpc;

import layout.bean.cbranch.bpc.TraineesubmitBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to traineesubmit@cbranch.
public class TraineesubmitDAO extends TableDAO {
	public TraineesubmitDAO(UserInfo userInfo) {
		super(userInfo, "traineesubmit", "cbranch", TraineesubmitBean.class);
	}
}
