/*
 * Binds TableDAO to table dmrecuringnewcase in database cunderwrite, with DmrecuringnewcaseBean as
 * the row class; all behaviour comes from TableDAO.
 */
package rte.bl.dataaccess.cunderwrite;

import layout.bean.cunderwrite.DmrecuringnewcaseBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to dmrecuringnewcase@cunderwrite.
public class DmrecuringnewcaseDAO extends TableDAO {
	public DmrecuringnewcaseDAO(UserInfo userInfo) {
		super(userInfo, "dmrecuringnewcase", "cunderwrite", DmrecuringnewcaseBean.class);
	}
}
