package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between StructBean and a Record of struct@sales.
public class StructRecord {
	public static Record getRecord(StructBean bean) {
		// The layout name "struct@sales" must match the layout of the record this bean is read
		// from.
		return BeanRecord.toRecord(bean, "struct@sales");
	}

	public static StructBean getStructBean(Record record) {
		return (StructBean) BeanRecord.toBean(record, StructBean.class);
	}
}
