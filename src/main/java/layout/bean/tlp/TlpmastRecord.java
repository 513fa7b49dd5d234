package layout.bean.tlp;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TlpmastBean and a Record of tlpmast@tlp.
public class TlpmastRecord {
	public static Record getRecord(TlpmastBean bean) {
		// The layout name is a string literal, so a mismatch surfaces only at run time.
		return BeanRecord.toRecord(bean, "tlpmast@tlp");
	}

	public static TlpmastBean getTlpmastBean(Record record) {
		return (TlpmastBean) BeanRecord.toBean(record, TlpmastBean.class);
	}
}
