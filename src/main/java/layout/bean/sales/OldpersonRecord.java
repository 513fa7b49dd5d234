package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OldpersonBean and a Record of oldperson@sales.
public class OldpersonRecord {
	public static Record getRecord(OldpersonBean bean) {
		// The layout name "oldperson@sales" is distinct from "person@sales". Mixing them up maps
		// the bean to the wrong table.
		return BeanRecord.toRecord(bean, "oldperson@sales");
	}

	public static OldpersonBean getOldpersonBean(Record record) {
		return (OldpersonBean) BeanRecord.toBean(record, OldpersonBean.class);
	}
}
