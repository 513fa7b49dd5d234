package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IndriderBean and a Record of indrider@mstpolicy.
public class IndriderRecord {
	public static Record getRecord(IndriderBean bean) {
		return BeanRecord.toRecord(bean, "indrider@mstpolicy");
	}

	public static IndriderBean getIndriderBean(Record record) {
		// The cast holds only while toBean builds an instance of the class passed to it.
		return (IndriderBean) BeanRecord.toBean(record, IndriderBean.class);
	}
}
