package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BnfYYMMBean and a Record of bnfYYMM@cunderwrite.
public class BnfYYMMRecord {
	public static Record getRecord(BnfYYMMBean bean) {
		return BeanRecord.toRecord(bean, "bnfYYMM@cunderwrite");
	}

	/**
	 * Throws ClassCastException if toBean returns something other than a BnfYYMMBean.
	 */
	public static BnfYYMMBean getBnfYYMMBean(Record record) {
		return (BnfYYMMBean) BeanRecord.toBean(record, BnfYYMMBean.class);
	}
}
