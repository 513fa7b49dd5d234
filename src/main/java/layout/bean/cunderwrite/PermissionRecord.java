/*
 * Delegates both directions to BeanRecord: a PermissionBean becomes a Record of
 * permission@cunderwrite, and a Record becomes a PermissionBean through a cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PermissionBean and a Record of permission@cunderwrite.
public class PermissionRecord {
	public static Record getRecord(PermissionBean bean) {
		return BeanRecord.toRecord(bean, "permission@cunderwrite");
	}

	public static PermissionBean getPermissionBean(Record record) {
		return (PermissionBean) BeanRecord.toBean(record, PermissionBean.class);
	}
}
