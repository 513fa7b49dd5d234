package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RiderBean and a Record of rider@mstpolicy.
public class RiderRecord {
	public static Record getRecord(RiderBean bean) {
		// The layout name literal is not checked at compile time.
		return BeanRecord.toRecord(bean, "rider@mstpolicy");
	}

	public static RiderBean getRiderBean(Record record) {
		return (RiderBean) BeanRecord.toBean(record, RiderBean.class);
	}
}
