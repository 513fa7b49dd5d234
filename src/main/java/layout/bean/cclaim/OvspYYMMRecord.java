package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OvspYYMMBean and a Record of ovspYYMM@cclaim.
public class OvspYYMMRecord {
	public static Record getRecord(OvspYYMMBean bean) {
		return BeanRecord.toRecord(bean, "ovspYYMM@cclaim");
	}

	public static OvspYYMMBean getOvspYYMMBean(Record record) {
		// The cast throws ClassCastException if toBean returns anything other than an
		// OvspYYMMBean.
		return (OvspYYMMBean) BeanRecord.toBean(record, OvspYYMMBean.class);
	}
}
