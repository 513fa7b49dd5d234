package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScdsaBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scdsaYYMM@salesco (a monthly copy of scdsa@salesco; rows are ScdsaBean).
public class ScdsaYYMMDAO extends TableDAO {
	/**
	 * Only the table name varies with period; a null period gives "scdsanull".
	 */
	public ScdsaYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "scdsa" + period, "salesco", ScdsaBean.class);
	}
}
