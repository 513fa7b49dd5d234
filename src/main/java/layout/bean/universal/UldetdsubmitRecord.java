/*
 * Converts UldetdsubmitBean to a Record of the uldetdsubmit@universal layout and back, with both
 * directions handed to BeanRecord.
 */
package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UldetdsubmitBean and a Record of uldetdsubmit@universal.
public class UldetdsubmitRecord {
	public static Record getRecord(UldetdsubmitBean bean) {
		return BeanRecord.toRecord(bean, "uldetdsubmit@universal");
	}

	/**
	 * The cast assumes toBean built an UldetdsubmitBean from the class it was given.
	 */
	public static UldetdsubmitBean getUldetdsubmitBean(Record record) {
		return (UldetdsubmitBean) BeanRecord.toBean(record, UldetdsubmitBean.class);
	}
}
