/*
 * Configures TableDAO with table "lastdecision" in "cunderwrite" and row class LastdecisionBean,
 * and adds nothing beyond the constructor.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.LastdecisionBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to lastdecision@cunderwrite.
public class LastdecisionDAO extends TableDAO {
	public LastdecisionDAO(UserInfo userInfo) {
		super(userInfo, "lastdecision", "cunderwrite", LastdecisionBean.class);
	}
}
