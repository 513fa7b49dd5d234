package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScdsaYYMMBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scdsaYYMM@salesco.
public class ScdsaYYMMDAO extends TableDAO {
	public ScdsaYYMMDAO(UserInfo userInfo, String period) {
		super(userInfo, "scdsa" + period, "salesco", ScdsaYYMMBean.class);
	}
}
