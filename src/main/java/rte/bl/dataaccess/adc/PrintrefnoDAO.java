/*
 * Ties TableDAO to the printrefno table under adc using PrintrefnoBean rows; it adds no operations
 * of its own.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.PrintrefnoBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to printrefno@adc.
public class PrintrefnoDAO extends TableDAO {
	public PrintrefnoDAO(UserInfo userInfo) {
		super(userInfo, "printrefno", "adc", PrintrefnoBean.class);
	}
}
