/*
 * Turns a Privilege_nameBean into a Record of privilege_name@cunderwrite and back, the reverse
 * direction casting BeanRecord.toBean's result to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_nameBean and a Record of privilege_name@cunderwrite.
public class Privilege_nameRecord {
	public static Record getRecord(Privilege_nameBean bean) {
		return BeanRecord.toRecord(bean, "privilege_name@cunderwrite");
	}

	public static Privilege_nameBean getPrivilege_nameBean(Record record) {
		return (Privilege_nameBean) BeanRecord.toBean(record, Privilege_nameBean.class);
	}
}
