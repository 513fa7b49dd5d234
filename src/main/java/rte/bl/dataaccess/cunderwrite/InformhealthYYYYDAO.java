/*
 * Appends the caller's period unchecked to informhealth to name the table, so a null period gives
 * informhealthnull; all other behaviour is TableDAO's.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.InformhealthYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to informhealthYYYY@cunderwrite.
public class InformhealthYYYYDAO extends TableDAO {
	public InformhealthYYYYDAO(UserInfo userInfo, String period) {
		super(userInfo, "informhealth" + period, "cunderwrite", InformhealthYYYYBean.class);
	}
}
