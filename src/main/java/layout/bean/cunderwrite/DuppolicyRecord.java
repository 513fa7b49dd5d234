/*
 * toRecord is given the layout name duppolicy@cunderwrite. toBean is given only
 * DuppolicyBean.class, and its result is cast to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DuppolicyBean and a Record of duppolicy@cunderwrite.
public class DuppolicyRecord {
	public static Record getRecord(DuppolicyBean bean) {
		return BeanRecord.toRecord(bean, "duppolicy@cunderwrite");
	}

	public static DuppolicyBean getDuppolicyBean(Record record) {
		return (DuppolicyBean) BeanRecord.toBean(record, DuppolicyBean.class);
	}
}
