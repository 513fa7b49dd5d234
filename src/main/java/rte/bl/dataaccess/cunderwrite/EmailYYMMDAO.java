/*
 * Appends the caller's period unchecked to email to name the table, so a null period gives
 * emailnull; TableDAO does the rest.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.EmailYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to emailYYMM@cunderwrite.
public class EmailYYMMDAO extends TableDAO {
	public EmailYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "email" + period, "cunderwrite", EmailYYMMBean.class);
	}
}
