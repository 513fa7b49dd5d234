package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IndmastBean and a Record of indmast@mstpolicy.
public class IndmastRecord {
	public static Record getRecord(IndmastBean bean) {
		// Renaming the layout means editing this literal; nothing checks it at compile time.
		return BeanRecord.toRecord(bean, "indmast@mstpolicy");
	}

	public static IndmastBean getIndmastBean(Record record) {
		return (IndmastBean) BeanRecord.toBean(record, IndmastBean.class);
	}
}
