package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WhlmastBean and a Record of whlmast@mstpolicy.
public class WhlmastRecord {
	public static Record getRecord(WhlmastBean bean) {
		// Renaming the layout means editing this literal; nothing checks it at compile time.
		return BeanRecord.toRecord(bean, "whlmast@mstpolicy");
	}

	public static WhlmastBean getWhlmastBean(Record record) {
		return (WhlmastBean) BeanRecord.toBean(record, WhlmastBean.class);
	}
}
