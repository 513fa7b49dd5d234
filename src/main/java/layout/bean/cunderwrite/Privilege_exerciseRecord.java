/*
 * Converts a Privilege_exerciseBean to a Record named privilege_exercise@cunderwrite, and back by
 * casting the Object that BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_exerciseBean and a Record of privilege_exercise@cunderwrite.
public class Privilege_exerciseRecord {
	public static Record getRecord(Privilege_exerciseBean bean) {
		return BeanRecord.toRecord(bean, "privilege_exercise@cunderwrite");
	}

	public static Privilege_exerciseBean getPrivilege_exerciseBean(Record record) {
		return (Privilege_exerciseBean) BeanRecord.toBean(record, Privilege_exerciseBean.class);
	}
}
