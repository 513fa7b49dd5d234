package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EclmYYMMBean and a Record of eclmYYMM@cclaim.
public class EclmYYMMRecord {
	public static Record getRecord(EclmYYMMBean bean) {
		return BeanRecord.toRecord(bean, "eclmYYMM@cclaim");
	}

	/**
	 * The class literal passed to toBean and the cast must name the same type.
	 */
	public static EclmYYMMBean getEclmYYMMBean(Record record) {
		return (EclmYYMMBean) BeanRecord.toBean(record, EclmYYMMBean.class);
	}
}
