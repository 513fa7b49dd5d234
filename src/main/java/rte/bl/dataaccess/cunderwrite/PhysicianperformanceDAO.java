/*
 * Configures TableDAO with table "physicianperformance" in "cunderwrite" and row class
 * PhysicianperformanceBean, and adds no members of its own beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.PhysicianperformanceBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to physicianperformance@cunderwrite.
public class PhysicianperformanceDAO extends TableDAO {
	public PhysicianperformanceDAO(UserInfo userInfo) {
		super(userInfo, "physicianperformance", "cunderwrite", PhysicianperformanceBean.class);
	}
}
