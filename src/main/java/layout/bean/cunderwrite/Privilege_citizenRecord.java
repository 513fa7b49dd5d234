/*
 * Turns a Privilege_citizenBean into a Record of the privilege_citizen@cunderwrite layout, and a
 * Record back into the bean by casting BeanRecord.toBean's result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_citizenBean and a Record of privilege_citizen@cunderwrite.
public class Privilege_citizenRecord {
	public static Record getRecord(Privilege_citizenBean bean) {
		return BeanRecord.toRecord(bean, "privilege_citizen@cunderwrite");
	}

	public static Privilege_citizenBean getPrivilege_citizenBean(Record record) {
		return (Privilege_citizenBean) BeanRecord.toBean(record, Privilege_citizenBean.class);
	}
}
