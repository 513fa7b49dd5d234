package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CertBean and a Record of cert@mortgage.
public class CertRecord {
	/**
	 * The layout is named only by this string, so the compiler does not check it.
	 */
	public static Record getRecord(CertBean bean) {
		return BeanRecord.toRecord(bean, "cert@mortgage");
	}

	public static CertBean getCertBean(Record record) {
		return (CertBean) BeanRecord.toBean(record, CertBean.class);
	}
}
