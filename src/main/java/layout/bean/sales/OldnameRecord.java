package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OldnameBean and a Record of oldname@sales.
public class OldnameRecord {
	public static Record getRecord(OldnameBean bean) {
		// Uses the separate "oldname@sales" layout, not "name@sales".
		return BeanRecord.toRecord(bean, "oldname@sales");
	}

	public static OldnameBean getOldnameBean(Record record) {
		return (OldnameBean) BeanRecord.toBean(record, OldnameBean.class);
	}
}
