package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UnitlinkBean and a Record of unitlink@unitlink.
public class UnitlinkRecord {
	public static Record getRecord(UnitlinkBean bean) {
		return BeanRecord.toRecord(bean, "unitlink@unitlink");
	}

	public static UnitlinkBean getUnitlinkBean(Record record) {
		// The cast throws ClassCastException if toBean yields any other type.
		return (UnitlinkBean) BeanRecord.toBean(record, UnitlinkBean.class);
	}
}
