/*
 * Converts a Privilege_subsaleBean to a Record named privilege_subsale@cunderwrite, and back by
 * casting the Object returned by BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_subsaleBean and a Record of privilege_subsale@cunderwrite.
public class Privilege_subsaleRecord {
	public static Record getRecord(Privilege_subsaleBean bean) {
		return BeanRecord.toRecord(bean, "privilege_subsale@cunderwrite");
	}

	public static Privilege_subsaleBean getPrivilege_subsaleBean(Record record) {
		return (Privilege_subsaleBean) BeanRecord.toBean(record, Privilege_subsaleBean.class);
	}
}
