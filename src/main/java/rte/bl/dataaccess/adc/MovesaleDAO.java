/*
 * Binds TableDAO to the movesale table under adc with MovesaleBean rows; all operations are
 * inherited.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.MovesaleBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to movesale@adc.
public class MovesaleDAO extends TableDAO {
	public MovesaleDAO(UserInfo userInfo) {
		super(userInfo, "movesale", "adc", MovesaleBean.class);
	}
}
