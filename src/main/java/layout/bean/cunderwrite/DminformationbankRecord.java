/*
 * getRecord sends the bean with the dminformationbank layout name to BeanRecord.toRecord, and
 * getDminformationbankBean maps a Record back to the bean through BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DminformationbankBean and a Record of dminformationbank@cunderwrite.
public class DminformationbankRecord {
	public static Record getRecord(DminformationbankBean bean) {
		return BeanRecord.toRecord(bean, "dminformationbank@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns any other class.
	 */
	public static DminformationbankBean getDminformationbankBean(Record record) {
		return (DminformationbankBean) BeanRecord.toBean(record, DminformationbankBean.class);
	}
}
