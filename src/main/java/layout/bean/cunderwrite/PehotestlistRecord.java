/*
 * Sends a PehotestlistBean through BeanRecord under pehotestlist@cunderwrite to get a Record, and
 * casts BeanRecord's conversion of a Record back to PehotestlistBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PehotestlistBean and a Record of pehotestlist@cunderwrite.
public class PehotestlistRecord {
	public static Record getRecord(PehotestlistBean bean) {
		return BeanRecord.toRecord(bean, "pehotestlist@cunderwrite");
	}

	public static PehotestlistBean getPehotestlistBean(Record record) {
		return (PehotestlistBean) BeanRecord.toBean(record, PehotestlistBean.class);
	}
}
