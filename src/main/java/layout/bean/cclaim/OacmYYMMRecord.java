package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OacmYYMMBean and a Record of oacmYYMM@cclaim.
public class OacmYYMMRecord {
	public static Record getRecord(OacmYYMMBean bean) {
		return BeanRecord.toRecord(bean, "oacmYYMM@cclaim");
	}

	/**
	 * Keep the class literal and the cast on the same bean type.
	 */
	public static OacmYYMMBean getOacmYYMMBean(Record record) {
		return (OacmYYMMBean) BeanRecord.toBean(record, OacmYYMMBean.class);
	}
}
