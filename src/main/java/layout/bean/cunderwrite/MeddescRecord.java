package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MeddescBean and a Record of meddesc@cunderwrite.
public class MeddescRecord {
	public static Record getRecord(MeddescBean bean) {
		return BeanRecord.toRecord(bean, "meddesc@cunderwrite");
	}

	public static MeddescBean getMeddescBean(Record record) {
		// The cast relies on toBean returning an instance of the given class.
		return (MeddescBean) BeanRecord.toBean(record, MeddescBean.class);
	}
}
