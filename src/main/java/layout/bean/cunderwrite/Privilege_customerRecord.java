/*
 * Converts a Privilege_customerBean to a Record under privilege_customer@cunderwrite and back, the
 * reverse step casting the Object returned by BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_customerBean and a Record of privilege_customer@cunderwrite.
public class Privilege_customerRecord {
	public static Record getRecord(Privilege_customerBean bean) {
		return BeanRecord.toRecord(bean, "privilege_customer@cunderwrite");
	}

	public static Privilege_customerBean getPrivilege_customerBean(Record record) {
		return (Privilege_customerBean) BeanRecord.toBean(record, Privilege_customerBean.class);
	}
}
