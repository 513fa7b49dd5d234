package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between StrYYMMBean and a Record of strYYMM@sales.
public class StrYYMMRecord {
	public static Record getRecord(StrYYMMBean bean) {
		// "YYMM" is literal text in the layout name. No period is filled in here.
		return BeanRecord.toRecord(bean, "strYYMM@sales");
	}

	public static StrYYMMBean getStrYYMMBean(Record record) {
		return (StrYYMMBean) BeanRecord.toBean(record, StrYYMMBean.class);
	}
}
