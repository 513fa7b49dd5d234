/*
 * Appends the caller's period unchecked to dmtsrstruct to name the table, so a null period gives
 * dmtsrstructnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmtsrstructYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmtsrstructYYMM@cunderwrite.
public class DmtsrstructYYMMDAO extends TableDAO {
	public DmtsrstructYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "dmtsrstruct" + period, "cunderwrite", DmtsrstructYYMMBean.class);
	}
}
