/*
 * Ties BeanRecord to the password@cunderwrite layout for typed conversion of PasswordBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PasswordBean and a Record of password@cunderwrite.
public class PasswordRecord {
	public static Record getRecord(PasswordBean bean) {
		return BeanRecord.toRecord(bean, "password@cunderwrite");
	}

	public static PasswordBean getPasswordBean(Record record) {
		// The cast throws ClassCastException if toBean yields any other class.
		return (PasswordBean) BeanRecord.toBean(record, PasswordBean.class);
	}
}
