/*
 * Static BeanRecord wrappers for certlinker rows. getCertlinkerBean casts the returned object, so
 * a mismatched type surfaces as ClassCastException.
 */
package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CertlinkerBean and a Record of certlinker@mortgage.
public class CertlinkerRecord {
	public static Record getRecord(CertlinkerBean bean) {
		return BeanRecord.toRecord(bean, "certlinker@mortgage");
	}

	public static CertlinkerBean getCertlinkerBean(Record record) {
		return (CertlinkerBean) BeanRecord.toBean(record, CertlinkerBean.class);
	}
}
