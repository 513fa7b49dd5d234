package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DsubmitBean and a Record of dsubmit@cbranch.
public class DsubmitRecord {
	public static Record getRecord(DsubmitBean bean) {
		// The layout is selected only by this name, so it must match dsubmit@cbranch.
		return BeanRecord.toRecord(bean, "dsubmit@cbranch");
	}

	public static DsubmitBean getDsubmitBean(Record record) {
		return (DsubmitBean) BeanRecord.toBean(record, DsubmitBean.class);
	}
}
