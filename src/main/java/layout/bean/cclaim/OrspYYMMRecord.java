package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrspYYMMBean and a Record of orspYYMM@cclaim.
public class OrspYYMMRecord {
	public static Record getRecord(OrspYYMMBean bean) {
		return BeanRecord.toRecord(bean, "orspYYMM@cclaim");
	}

	/**
	 * The cast throws ClassCastException if toBean returns anything other than an OrspYYMMBean.
	 */
	public static OrspYYMMBean getOrspYYMMBean(Record record) {
		return (OrspYYMMBean) BeanRecord.toBean(record, OrspYYMMBean.class);
	}
}
