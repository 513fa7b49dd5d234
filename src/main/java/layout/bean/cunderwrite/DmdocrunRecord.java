/*
 * Holds two static calls into BeanRecord: one passes the bean with the layout name
 * "dmdocrun@cunderwrite", the other casts toBean's result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmdocrunBean and a Record of dmdocrun@cunderwrite.
public class DmdocrunRecord {
	public static Record getRecord(DmdocrunBean bean) {
		return BeanRecord.toRecord(bean, "dmdocrun@cunderwrite");
	}

	public static DmdocrunBean getDmdocrunBean(Record record) {
		return (DmdocrunBean) BeanRecord.toBean(record, DmdocrunBean.class);
	}
}
