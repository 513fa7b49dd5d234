package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CreditBean and a Record of credit@cbranch.
public class CreditRecord {
	public static Record getRecord(CreditBean bean) {
		// The layout is chosen by this name alone, so it must stay credit@cbranch for this bean.
		return BeanRecord.toRecord(bean, "credit@cbranch");
	}

	public static CreditBean getCreditBean(Record record) {
		return (CreditBean) BeanRecord.toBean(record, CreditBean.class);
	}
}
