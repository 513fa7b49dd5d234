package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NameBean and a Record of name@sales.
public class NameRecord {
	public static Record getRecord(NameBean bean) {
		// The layout name "name@sales" must match the layout of the record being written.
		return BeanRecord.toRecord(bean, "name@sales");
	}

	public static NameBean getNameBean(Record record) {
		return (NameBean) BeanRecord.toBean(record, NameBean.class);
	}
}
