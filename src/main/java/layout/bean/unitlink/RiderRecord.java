package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RiderBean and a Record of rider@unitlink.
public class RiderRecord {
	public static Record getRecord(RiderBean bean) {
		return BeanRecord.toRecord(bean, "rider@unitlink");
	}

	public static RiderBean getRiderBean(Record record) {
		// The cast throws ClassCastException if toBean yields any other type.
		return (RiderBean) BeanRecord.toBean(record, RiderBean.class);
	}
}
