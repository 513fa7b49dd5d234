/*
 * Ties TableDAO to the backupstatus table under amlo using BackupstatusBean rows; it adds no
 * operations of its own.
 */
package rte.bl.dataaccess.amlo;

import layout.bean.amlo.BackupstatusBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to backupstatus@amlo.
public class BackupstatusDAO extends TableDAO {
	public BackupstatusDAO(UserInfo userInfo) {
		super(userInfo, "backupstatus", "amlo", BackupstatusBean.class);
	}
}
