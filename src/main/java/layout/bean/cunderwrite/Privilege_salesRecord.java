/*
 * Maps a Privilege_salesBean to a Record of the privilege_sales@cunderwrite layout and back, each
 * direction being one static BeanRecord call.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Privilege_salesBean and a Record of privilege_sales@cunderwrite.
public class Privilege_salesRecord {
	public static Record getRecord(Privilege_salesBean bean) {
		return BeanRecord.toRecord(bean, "privilege_sales@cunderwrite");
	}

	public static Privilege_salesBean getPrivilege_salesBean(Record record) {
		return (Privilege_salesBean) BeanRecord.toBean(record, Privilege_salesBean.class);
	}
}
