package layout.bean.cusms;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ForsendBean and a Record of forsend@cusms.
public class ForsendRecord {
	public static Record getRecord(ForsendBean bean) {
		return BeanRecord.toRecord(bean, "forsend@cusms");
	}

	public static ForsendBean getForsendBean(Record record) {
		// The cast assumes toBean returns an instance of the class it is given.
		return (ForsendBean) BeanRecord.toBean(record, ForsendBean.class);
	}
}
