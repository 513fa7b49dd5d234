/*
 * A stateless pair of one-line converters that fix the layout name and the bean class for
 * BeanRecord.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbguardianBean and a Record of nbguardian@cbranch.
public class NbguardianRecord {
	public static Record getRecord(NbguardianBean bean) {
		return BeanRecord.toRecord(bean, "nbguardian@cbranch");
	}

	/**
	 * A result of another type raises ClassCastException.
	 */
	public static NbguardianBean getNbguardianBean(Record record) {
		return (NbguardianBean) BeanRecord.toBean(record, NbguardianBean.class);
	}
}
