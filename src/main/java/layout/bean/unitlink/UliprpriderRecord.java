/*
 * Converts UliprpriderBean to a Record of the uliprprider@unitlink layout and back, with both
 * directions handed to BeanRecord.
 */
package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UliprpriderBean and a Record of uliprprider@unitlink.
public class UliprpriderRecord {
	/**
	 * Bean fields that were never set reach BeanRecord as "" because of their initialisers, not as
	 * null.
	 */
	public static Record getRecord(UliprpriderBean bean) {
		return BeanRecord.toRecord(bean, "uliprprider@unitlink");
	}

	public static UliprpriderBean getUliprpriderBean(Record record) {
		return (UliprpriderBean) BeanRecord.toBean(record, UliprpriderBean.class);
	}
}
