/*
 * Hands TableDAO the caller's UserInfo, the table name scbranchwds, the name salesco and
 * ScbranchwdsBean as bean class.
 */
package rte.bl.dataaccess.salesco;

import layout.bean.salesco.ScbranchwdsBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to scbranchwds@salesco.
public class ScbranchwdsDAO extends TableDAO {
	public ScbranchwdsDAO(UserInfo userInfo) {
		super(userInfo, "scbranchwds", "salesco", ScbranchwdsBean.class);
	}
}
