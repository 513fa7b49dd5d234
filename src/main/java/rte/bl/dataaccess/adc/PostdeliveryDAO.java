/*
 * Ties TableDAO to the postdelivery table under adc using PostdeliveryBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PostdeliveryBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to postdelivery@adc.
public class PostdeliveryDAO extends TableDAO {
	public PostdeliveryDAO(UserInfo userInfo) {
		super(userInfo, "postdelivery", "adc", PostdeliveryBean.class);
	}
}
