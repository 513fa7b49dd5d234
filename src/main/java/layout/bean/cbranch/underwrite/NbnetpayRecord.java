/*
 * A stateless pair of converters; each is a single BeanRecord call with the layout name or the
 * bean class fixed.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbnetpayBean and a Record of nbnetpay@cbranch.
public class NbnetpayRecord {
	public static Record getRecord(NbnetpayBean bean) {
		return BeanRecord.toRecord(bean, "nbnetpay@cbranch");
	}

	/**
	 * Non-matching results throw ClassCastException.
	 */
	public static NbnetpayBean getNbnetpayBean(Record record) {
		return (NbnetpayBean) BeanRecord.toBean(record, NbnetpayBean.class);
	}
}
